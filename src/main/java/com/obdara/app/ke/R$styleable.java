package com.obdara.app.ke;

/**
 * Each int[] lists the attribute IDs a view reads through obtainStyledAttributes. The matching
 * Name_attr int is that attribute's index into the returned TypedArray. For example,
 * BGABanner_banner_pointGravity = 6 selects BGABanner[6] = 0x7f040095, which is
 * R$attr.banner_pointGravity.
 */
public final class R$styleable {
    /**
     * The entries are in ascending ID order, and the index constants below depend on that order.
     * Reordering the array without renumbering the indices would read the wrong attribute.
     */
    public static int[] BGABanner = {0x7f04008f, 0x7f040090, 0x7f040091, 0x7f040092, 0x7f040093, 0x7f040094, 0x7f040095, 0x7f040096, 0x7f040097, 0x7f040098, 0x7f040099, 0x7f04009a};
    public static int BGABanner_banner_pageChangeDuration = 0;
    public static int BGABanner_banner_pointAutoPlayAble = 1;
    public static int BGABanner_banner_pointAutoPlayInterval = 2;
    public static int BGABanner_banner_pointContainerBackground = 3;
    public static int BGABanner_banner_pointContainerLeftRightPadding = 4;
    public static int BGABanner_banner_pointDrawable = 5;
    public static int BGABanner_banner_pointGravity = 6;
    public static int BGABanner_banner_pointLeftRightMargin = 7;
    public static int BGABanner_banner_pointTopBottomMargin = 8;
    public static int BGABanner_banner_tipTextColor = 9;
    public static int BGABanner_banner_tipTextSize = 10;
    public static int BGABanner_banner_transitionEffect = 11;
    /**
     * The three IDs match R$attr.BouncingDuration, BouncingInterpolator and BouncingType, at
     * indices 0 to 2.
     */
    public static int[] BouncingJellyView = {0x7f040002, 0x7f040003, 0x7f040004};
    public static int BouncingJellyView_BouncingDuration = 0;
    public static int BouncingJellyView_BouncingInterpolator = 1;
    public static int BouncingJellyView_BouncingType = 2;
    public static int[] CircleImageView = {0x7f0400de, 0x7f0400df};
    public static int CircleImageView_border_color = 0;
    public static int CircleImageView_border_width = 1;
    /**
     * A single-element array, so drawer_is_custom is always index 0.
     */
    public static int[] drawer = {0x7f040373};
    public static int drawer_is_custom = 0;
    public static int[] my_brower = {0x7f040152};
    public static int my_brower_cache = 0;

    /**
     * Private so the holder cannot be instantiated.
     */
    private R$styleable() {
    }
}
