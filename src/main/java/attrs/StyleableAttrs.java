/*
 * Holds a fixed set of int arrays as public static constants, built once when the class is
 * initialised and never changed by the code here. ATTR_INSET is filled by its own initializer,
 * which runs before the static block that fills every other array. Every array lists its values in
 * ascending order, with any values below 17 million ahead of the ten-digit ones. Several values
 * appear in more than one array, so an edit to a shared value touches each array that holds it;
 * callers read the arrays directly, as the class declares no methods.
 */
package attrs;

/**
 * Being abstract with only static members, the class cannot be instantiated directly; its arrays
 * are reached through the class name.
 */
public abstract class StyleableAttrs {
    /**
     * A blank final, like every array declared up to ATTR_DIVIDER, so the compiler requires the
     * static block to assign each of them exactly once; final fixes only the reference, so a write
     * to an element is seen by every reader.
     */
    public static final int[] FIELD_GROUP_A;
    public static final int[] ATTR_COLOR;
    public static final int[] ATTR_ENABLED;
    public static final int[] ATTR_PADDING;
    public static final int[] ATTR_LAYOUT;
    public static final int[] ATTR_DRAWABLE;
    public static final int[] ATTR_TEXT;
    public static final int[] ATTR_MARGIN;
    public static final int[] ATTR_SIZE;
    public static final int[] ATTR_THEME;
    public static final int[] ATTR_ICON;
    public static final int[] ATTR_STATE;
    public static final int[] ATTR_BACKGROUND;
    public static final int[] ATTR_GRAVITY;
    public static final int[] ATTR_ORIENTATION;
    public static final int[] ATTR_WIDTH;
    public static final int[] ATTR_HEIGHT;
    public static final int[] ATTR_SHADOW;
    public static final int[] ATTR_SCROLL;
    public static final int[] ATTR_ALPHA;
    public static final int[] ATTR_ITEM;
    public static final int[] ATTR_CORNER;
    public static final int[] ATTR_BORDER;
    public static final int[] ATTR_FONT;
    public static final int[] ATTR_VISIBILITY;
    public static final int[] ATTR_ANIMATION;
    public static final int[] ATTR_DIVIDER;


    /**
     * Set at its declaration rather than in the static block; two of its three values reappear
     * elsewhere, 16842960 in ATTR_WIDTH and ATTR_HEIGHT and 16842994 as the first entry of
     * ATTR_LAYOUT.
     */
    public static final int[] ATTR_INSET = new int[]{
            16842960,
            16842994,
            16842995
    };

    static {
        // Holds 29 values, all of them ten-digit; the assignments in this block can be reordered
        // freely, as each array is built from literals and none refers to another.
        FIELD_GROUP_A = new int[]{
                2130903114,
                2130903121,
                2130903122,
                2130903341,
                2130903342,
                2130903343,
                2130903344,
                2130903345,
                2130903346,
                2130903387,
                2130903413,
                2130903414,
                2130903448,
                2130903574,
                2130903582,
                2130903588,
                2130903589,
                2130903593,
                2130903605,
                2130903629,
                2130903754,
                2130903879,
                2130903932,
                2130903952,
                2130903953,
                2130904069,
                2130904073,
                2130904206,
                2130904220
        };
        // One of three single-element arrays, with ATTR_ENABLED and ATTR_ICON, so index 0 is its
        // only valid index.
        ATTR_COLOR = new int[] {
                16842931
        };
        ATTR_ENABLED = new int[] {
                16843071
        };
        // Five of its six values also appear in FIELD_GROUP_A; 2130903259 is the only one that
        // does not.
        ATTR_PADDING = new int[] {
                2130903114,
                2130903121,
                2130903259,
                2130903574,
                2130904073,
                2130904220
        };
        // Eight values, one below 17 million followed by seven ten-digit ones; the first,
        // 16842994, is shared with ATTR_INSET.
        ATTR_LAYOUT = new int[] {
                16842994,
                2130903188,
                2130903191,
                2130903742,
                2130903743,
                2130903873,
                2130904013,
                2130904021
        };
        ATTR_DRAWABLE = new int[] {
                16843033,
                2130904039,
                2130904203,
                2130904204
        };
        ATTR_TEXT = new int[] {
                16843074,
                2130904197,
                2130904198,
                2130904199
        };
        // All seven values are below 17 million; its first, 16842804, is also the first entry of
        // ATTR_SIZE and ATTR_ITEM.
        ATTR_MARGIN = new int[] {
                16842804,
                16843117,
                16843118,
                16843119,
                16843120,
                16843666,
                16843667
        };
        // Holds 22 values; its last four, 2130903552, 2130903561, 2130904123 and 2130904178, are
        // the same as the last four of ATTR_FONT.
        ATTR_SIZE = new int[] {
                16842804,
                2130903107,
                2130903108,
                2130903109,
                2130903110,
                2130903111,
                2130903426,
                2130903427,
                2130903428,
                2130903429,
                2130903431,
                2130903432,
                2130903433,
                2130903434,
                2130903452,
                2130903516,
                2130903552,
                2130903561,
                2130903658,
                2130903734,
                2130904123,
                2130904178
        };
        // With 127 values this is the largest array; its runs have gaps, for example 2130903052 is
        // followed by 2130903054, so an entry's index must be counted rather than worked out from
        // its value, e.g. 2130903040 sits at index 2 after the two smaller values.
        ATTR_THEME = new int[] {
                16842839,
                16842926,
                2130903040,
                2130903041,
                2130903042,
                2130903043,
                2130903044,
                2130903045,
                2130903046,
                2130903047,
                2130903048,
                2130903049,
                2130903050,
                2130903051,
                2130903052,
                2130903054,
                2130903055,
                2130903056,
                2130903057,
                2130903058,
                2130903059,
                2130903060,
                2130903061,
                2130903062,
                2130903063,
                2130903064,
                2130903065,
                2130903066,
                2130903067,
                2130903068,
                2130903069,
                2130903070,
                2130903071,
                2130903072,
                2130903078,
                2130903082,
                2130903083,
                2130903084,
                2130903085,
                2130903105,
                2130903159,
                2130903180,
                2130903181,
                2130903182,
                2130903183,
                2130903184,
                2130903192,
                2130903193,
                2130903212,
                2130903223,
                2130903272,
                2130903273,
                2130903274,
                2130903276,
                2130903277,
                2130903278,
                2130903279,
                2130903304,
                2130903306,
                2130903327,
                2130903356,
                2130903404,
                2130903409,
                2130903410,
                2130903416,
                2130903421,
                2130903439,
                2130903440,
                2130903444,
                2130903445,
                2130903447,
                2130903588,
                2130903603,
                2130903737,
                2130903738,
                2130903739,
                2130903740,
                2130903744,
                2130903745,
                2130903746,
                2130903747,
                2130903748,
                2130903749,
                2130903750,
                2130903751,
                2130903752,
                2130903908,
                2130903909,
                2130903910,
                2130903931,
                2130903933,
                2130903957,
                2130903959,
                2130903960,
                2130903961,
                2130903980,
                2130903985,
                2130903987,
                2130903988,
                2130904032,
                2130904033,
                2130904086,
                2130904146,
                2130904148,
                2130904149,
                2130904150,
                2130904152,
                2130904153,
                2130904154,
                2130904155,
                2130904161,
                2130904165,
                2130904225,
                2130904226,
                2130904228,
                2130904229,
                2130904265,
                2130904275,
                2130904276,
                2130904277,
                2130904279,
                2130904280,
                2130904281,
                2130904282,
                2130904283,
                2130904284,
                2130904285
        };
        ATTR_ICON = new int[] {
                2130903089
        };
        // Like ATTR_BACKGROUND, four values: one below 17 million at index 0, then three ten-digit
        // ones.
        ATTR_STATE = new int[] {
                16843016,
                2130903209,
                2130903210,
                2130903211
        };
        ATTR_BACKGROUND = new int[] {
                16843015,
                2130903185,
                2130903194,
                2130903195
        };
        // Nine values; 16842927 is shared with ATTR_VISIBILITY and 2130903414 with FIELD_GROUP_A.
        ATTR_GRAVITY = new int[] {
                16842927,
                16842948,
                16843046,
                16843047,
                16843048,
                2130903414,
                2130903419,
                2130903819,
                2130904008
        };
        // Two consecutive values, 16843436 and 16843437.
        ATTR_ORIENTATION = new int[] {
                16843436,
                16843437
        };
        // All six values are below 17 million, and five of them, all but 16843232, also appear in
        // ATTR_HEIGHT.
        ATTR_WIDTH = new int[] {
                16842766,
                16842960,
                16843156,
                16843230,
                16843231,
                16843232
        };
        // Holds 23 values, thirteen below 17 million followed by ten ten-digit ones; its first,
        // 16842754, is the second smallest value in the class.
        ATTR_HEIGHT = new int[] {
                16842754,
                16842766,
                16842960,
                16843014,
                16843156,
                16843230,
                16843231,
                16843233,
                16843234,
                16843235,
                16843236,
                16843237,
                16843375,
                2130903053,
                2130903073,
                2130903075,
                2130903091,
                2130903340,
                2130903600,
                2130903601,
                2130903887,
                2130904006,
                2130904231
        };
        // Nine values, including the unbroken run 16843052 to 16843057; 16842926 is shared with
        // ATTR_THEME, where it is the second entry.
        ATTR_SHADOW = new int[] {
                16842926,
                16843052,
                16843053,
                16843054,
                16843055,
                16843056,
                16843057,
                2130903948,
                2130904063
        };
        // Three values; 16843126 is shared with ATTR_CORNER.
        ATTR_SCROLL = new int[] {
                16843126,
                16843465,
                2130903897
        };
        // Two values, both ten-digit and shared with no other array.
        ATTR_ALPHA = new int[] {
                2130903899,
                2130903906
        };
        // Holds 29 values, seven below 17 million then twenty-two ten-digit ones; 16842970 also
        // appears in ATTR_ANIMATION and 2130903123 in ATTR_DIVIDER.
        ATTR_ITEM = new int[] {
                16842804,
                16842970,
                16843039,
                16843087,
                16843088,
                16843296,
                16843364,
                2130903094,
                2130903095,
                2130903106,
                2130903113,
                2130903123,
                2130903252,
                2130903332,
                2130903396,
                2130903570,
                2130903573,
                2130903581,
                2130903602,
                2130903660,
                2130903954,
                2130903955,
                2130903977,
                2130903978,
                2130903979,
                2130904068,
                2130904077,
                2130904259,
                2130904267
        };
        // Five values; the last, 2130903932, also appears in FIELD_GROUP_A and ATTR_VISIBILITY.
        ATTR_CORNER = new int[] {
                16842930,
                16843126,
                16843131,
                16843362,
                2130903932
        };
        // Holds 14 values; 16843074 is shared with ATTR_TEXT, where it is the first entry.
        ATTR_BORDER = new int[] {
                16843044,
                16843045,
                16843074,
                2130904012,
                2130904038,
                2130904082,
                2130904083,
                2130904087,
                2130904191,
                2130904192,
                2130904193,
                2130904236,
                2130904246,
                2130904247
        };
        // Holds 16 values: twelve below 17 million, then the four ten-digit values that also close
        // ATTR_SIZE.
        ATTR_FONT = new int[] {
                16842901,
                16842902,
                16842903,
                16842904,
                16842906,
                16842907,
                16843105,
                16843106,
                16843107,
                16843108,
                16843692,
                16844165,
                2130903552,
                2130903561,
                2130904123,
                2130904178
        };
        // Holds 30 values and shares many with FIELD_GROUP_A, including the run 2130903341 to
        // 2130903346 and 2130903754, 2130903932, 2130904069 and 2130904206.
        ATTR_VISIBILITY = new int[] {
                16842927,
                16843072,
                2130903186,
                2130903260,
                2130903261,
                2130903341,
                2130903342,
                2130903343,
                2130903344,
                2130903345,
                2130903346,
                2130903754,
                2130903756,
                2130903811,
                2130903820,
                2130903876,
                2130903877,
                2130903932,
                2130904069,
                2130904071,
                2130904072,
                2130904206,
                2130904210,
                2130904211,
                2130904212,
                2130904213,
                2130904214,
                2130904215,
                2130904217,
                2130904218
        };
        // Five values; its first, 16842752, is the smallest value in the class.
        ATTR_ANIMATION = new int[] {
                16842752,
                16842970,
                2130903901,
                2130903904,
                2130904180
        };
        // Three values, the last two consecutive; 2130903123 is shared with ATTR_ITEM.
        ATTR_DIVIDER = new int[] {
                16842964,
                2130903123,
                2130903124
        };
    }
}
