package com.obdara.app.ke;

/**
 * Attribute IDs for the custom view attributes. The arrays in R$styleable reference these same
 * numbers, so a change here must be matched there.
 */
public final class R$attr {
    public static int BouncingDuration = 0x7f040002;
    public static int BouncingInterpolator = 0x7f040003;
    public static int BouncingType = 0x7f040004;
    /**
     * banner_pageChangeDuration through banner_transitionEffect are consecutive, 0x7f04008f to
     * 0x7f04009a. That is the order in which they appear in R$styleable.BGABanner.
     */
    public static int banner_pageChangeDuration = 0x7f04008f;
    public static int banner_pointAutoPlayAble = 0x7f040090;
    public static int banner_pointAutoPlayInterval = 0x7f040091;
    public static int banner_pointContainerBackground = 0x7f040092;
    public static int banner_pointContainerLeftRightPadding = 0x7f040093;
    public static int banner_pointDrawable = 0x7f040094;
    public static int banner_pointGravity = 0x7f040095;
    public static int banner_pointLeftRightMargin = 0x7f040096;
    public static int banner_pointTopBottomMargin = 0x7f040097;
    public static int banner_tipTextColor = 0x7f040098;
    public static int banner_tipTextSize = 0x7f040099;
    public static int banner_transitionEffect = 0x7f04009a;
    public static int border_color = 0x7f0400de;
    public static int border_width = 0x7f0400df;
    public static int cache = 0x7f040152;
    public static int is_custom = 0x7f040373;

    /**
     * Private so the holder cannot be instantiated.
     */
    private R$attr() {
    }
}
