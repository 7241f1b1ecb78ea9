package com.obdara.app.ke;

/**
 * Dimension resource IDs, type byte 0x07. Pass them to Resources.getDimension or
 * getDimensionPixelSize to get the actual size, because the int is only a lookup key.
 */
public final class R$dimen {
    public static int activity_horizontal_margin = 0x7f070051;
    public static int activity_vertical_margin = 0x7f070052;
    public static int alert_dialog_heigh = 0x7f070053;
    public static int alert_dialog_width = 0x7f070054;
    public static int goodsItemPadding = 0x7f070121;
    public static int item_bg_radius = 0x7f070129;
    public static int left_width = 0x7f07012d;
    public static int native_item_decoration = 0x7f0703b0;
    public static int native_item_icon_size = 0x7f0703b1;
    public static int slidingmenu_offset = 0x7f0703c3;
    public static int sp_common_first = 0x7f0703c4;
    public static int sp_common_five = 0x7f0703c5;
    public static int sp_common_fourth = 0x7f0703c6;
    public static int sp_common_second = 0x7f0703c7;
    public static int sp_common_third = 0x7f0703c8;
    public static int sp_common_zero = 0x7f0703c9;
    public static int title_height = 0x7f0703d2;

    /**
     * Private so the holder cannot be instantiated.
     */
    private R$dimen() {
    }
}
