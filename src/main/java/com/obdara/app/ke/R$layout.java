package com.obdara.app.ke;

/**
 * Layout resource IDs, type byte 0x0c, for setContentView or LayoutInflater.inflate. The index
 * skips from 0x36 to 0x47 and from 0x5e to 0x74, so entries from other layouts sit in between.
 */
public final class R$layout {
    public static int action_bar_menu = 0x7f0c001c;
    public static int action_menu_item = 0x7f0c001d;
    public static int activity_about = 0x7f0c001e;
    public static int activity_ad_container = 0x7f0c001f;
    public static int activity_file_select = 0x7f0c0020;
    public static int activity_guide = 0x7f0c0021;
    public static int activity_html_open_app = 0x7f0c0022;
    public static int activity_main = 0x7f0c0023;
    /**
     * Each *_full layout is a separate resource from its counterpart without the suffix. Code
     * chooses between them by ID, and one never stands in for the other.
     */
    public static int activity_main_full = 0x7f0c0024;
    public static int activity_main_nav_alpha = 0x7f0c0025;
    public static int activity_main_tab_alpha = 0x7f0c0026;
    public static int activity_splash = 0x7f0c0027;
    public static int activity_view_pager = 0x7f0c0028;
    public static int activity_web = 0x7f0c0029;
    public static int activity_web_full = 0x7f0c002a;
    public static int activity_web_local = 0x7f0c002b;
    public static int activity_web_local_full = 0x7f0c002c;
    public static int activity_x5_open_file = 0x7f0c002d;
    public static int activity_x5_open_file_full = 0x7f0c002e;
    public static int ad_dialog_view = 0x7f0c002f;
    public static int adapter_folder_data_rv_item = 0x7f0c0030;
    public static int alert_dialog = 0x7f0c0031;
    public static int banner_item = 0x7f0c0032;
    public static int bottom_sheet_dialog = 0x7f0c0033;
    public static int browser_list_item = 0x7f0c0034;
    public static int browser_list_layout = 0x7f0c0035;
    public static int container_fragment = 0x7f0c0036;
    public static int dialog_permission_detailed = 0x7f0c0047;
    public static int dialog_privacy_statement = 0x7f0c0048;
    public static int error_layout = 0x7f0c0049;
    public static int float_menu_item = 0x7f0c004a;
    public static int folder_item = 0x7f0c004b;
    public static int fragment_doc = 0x7f0c004c;
    public static int fragment_local_web = 0x7f0c004d;
    public static int fragment_local_web_full = 0x7f0c004e;
    public static int fragment_native_linkage_list = 0x7f0c004f;
    public static int fragment_native_main = 0x7f0c0050;
    public static int fragment_native_member = 0x7f0c0051;
    public static int fragment_splash = 0x7f0c0052;
    public static int fragment_x5_web = 0x7f0c0053;
    public static int fragment_x5_web_full = 0x7f0c0054;
    public static int gride_item = 0x7f0c0057;
    public static int item_image_grid = 0x7f0c0058;
    public static int jpush_popwin_layout = 0x7f0c0059;
    public static int jpush_webview_layout = 0x7f0c005a;
    public static int layout_left_menu = 0x7f0c005b;
    public static int left_item = 0x7f0c005c;
    public static int loading_layout = 0x7f0c005d;
    public static int longclick_dialog = 0x7f0c005e;
    public static int member_header_view = 0x7f0c0074;
    public static int member_item = 0x7f0c0075;
    public static int native_banner_view = 0x7f0c009b;
    public static int native_item_bottons = 0x7f0c009c;
    /**
     * native_item_style_1..6 and native_item_view_1..8 have consecutive IDs. Still, refer to each
     * one by name rather than by arithmetic on the first, because the ordering is not part of any
     * contract.
     */
    public static int native_item_style_1 = 0x7f0c009d;
    public static int native_item_style_2 = 0x7f0c009e;
    public static int native_item_style_3 = 0x7f0c009f;
    public static int native_item_style_4 = 0x7f0c00a0;
    public static int native_item_style_5 = 0x7f0c00a1;
    public static int native_item_style_6 = 0x7f0c00a2;
    public static int native_item_surplus = 0x7f0c00a3;
    public static int native_item_view_1 = 0x7f0c00a4;
    public static int native_item_view_2 = 0x7f0c00a5;
    public static int native_item_view_3 = 0x7f0c00a6;
    public static int native_item_view_4 = 0x7f0c00a7;
    public static int native_item_view_5 = 0x7f0c00a8;
    public static int native_item_view_6 = 0x7f0c00a9;
    public static int native_item_view_7 = 0x7f0c00aa;
    public static int native_item_view_8 = 0x7f0c00ab;
    public static int native_item_view_linkage_left = 0x7f0c00ac;
    public static int notification_view = 0x7f0c00b3;
    public static int pay_result = 0x7f0c00b4;
    public static int select_folder_dialog = 0x7f0c00d1;
    public static int share_item = 0x7f0c00d2;
    public static int single_alert_dialog = 0x7f0c00d3;
    public static int story_view_middle_ad_reader = 0x7f0c00d6;
    public static int story_view_reader_banner = 0x7f0c00d7;
    public static int tab_indicator = 0x7f0c00d9;
    public static int title_bar_fixup = 0x7f0c00da;
    public static int top_menu_item = 0x7f0c00db;
    public static int top_menu_view = 0x7f0c00dc;
    public static int upload_dialog = 0x7f0c00dd;
    public static int upload_item = 0x7f0c00de;
    public static int user_selected_image_dialog = 0x7f0c00df;
    public static int viewpager_item = 0x7f0c00e0;

    /**
     * Private so the holder cannot be instantiated.
     */
    private R$layout() {
    }
}
