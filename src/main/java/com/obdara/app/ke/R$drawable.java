package com.obdara.app.ke;

/**
 * Drawable resource IDs, type byte 0x08. Gaps between values, such as 0x80 to 0x89, are entries
 * that belong to the package but are not listed here. IDs must therefore not be computed by offset
 * from a neighbour.
 */
public final class R$drawable {
    public static int adve_skip_selector = 0x7f080077;
    public static int albm = 0x7f080078;
    public static int alert_dialog_bg_bottom = 0x7f080079;
    public static int alert_dialog_bg_top = 0x7f08007a;
    public static int background_leftmenu = 0x7f08007d;
    public static int bg_msg_bubble = 0x7f08007e;
    public static int browser_item_selector = 0x7f08007f;
    /**
     * The name is used as it stands. Look it up by this field, not by its number.
     */
    public static int bsl4b6b14 = 0x7f080080;
    public static int camera = 0x7f080089;
    public static int cancel_btn_select = 0x7f08008a;
    public static int confirm_btn_select = 0x7f08008b;
    public static int confirm_btn_select2 = 0x7f08008c;
    public static int dialog_bg = 0x7f080094;
    public static int error_reload = 0x7f080095;
    public static int file = 0x7f080096;
    public static int folder = 0x7f080097;
    public static int ic_file = 0x7f08009b;
    public static int ic_richpush_actionbar_back = 0x7f0800a4;
    public static int ic_richpush_actionbar_divider = 0x7f0800a5;
    public static int icon_header = 0x7f0800a7;
    public static int imgs = 0x7f0800a8;
    public static int item_bg = 0x7f0800a9;
    public static int item_selector = 0x7f0800aa;
    public static int js_about = 0x7f0800ab;
    public static int js_back = 0x7f0800ac;
    public static int js_clear = 0x7f0800ad;
    public static int js_close = 0x7f0800ae;
    public static int js_go = 0x7f0800af;
    public static int js_link = 0x7f0800b0;
    public static int js_qr = 0x7f0800b1;
    public static int js_refresh = 0x7f0800b2;
    public static int js_share = 0x7f0800b3;
    public static int js_slide = 0x7f0800b4;
    public static int left_menu_item_selector = 0x7f0800b5;
    public static int notification_icon = 0x7f080108;
    public static int place = 0x7f080112;
    public static int progressbar_color = 0x7f080113;
    public static int richpush_btn_selector = 0x7f080156;
    public static int selector_banner_point = 0x7f080157;
    public static int selector_bgabanner_point = 0x7f080158;
    public static int share_circle = 0x7f08015b;
    public static int share_copy = 0x7f08015c;
    public static int share_qq = 0x7f08015d;
    public static int share_qzone = 0x7f08015e;
    public static int share_sina = 0x7f08015f;
    public static int share_wechat = 0x7f080160;
    public static int user_selected_image_dialog_bg = 0x7f080172;
    public static int video = 0x7f080176;
    public static int yuan = 0x7f0801c5;
    /**
     * This is the highest drawable index listed, 0x1c5.
     */
    public static int yw_1222_baichuan = 0x7f0801c6;

    /**
     * Private so the holder cannot be instantiated.
     */
    private R$drawable() {
    }
}
