/*
 * Plain holder with no equals override, so lists compare items by identity.
 */
package model;

/**
 * a row of a parser: its id, its caption and its parser's caption.
 */
public final class RowItem {
    public String id;
    public String caption;
    public String parserCaption;
}
