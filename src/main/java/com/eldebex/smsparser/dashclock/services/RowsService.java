/*
 * Subclasses RowQueue unchanged, adding only NO_ID, whose value is zero.
 */
package com.eldebex.smsparser.dashclock.services;

import rows.RowQueue;

public final class RowsService extends RowQueue {

    public static final int NO_ID = 0;
}
