package com.obdara.app.ke;

/**
 * Color resource IDs, type byte 0x06. The fields are not final, so their values are not
 * compile-time constants and cannot serve as switch case labels.
 */
public final class R$color {
    public static int bg_btn = 0x7f060021;
    public static int colorAccent = 0x7f060034;
    public static int colorPrimary = 0x7f060035;
    public static int colorPrimaryDark = 0x7f060036;
    public static int dialogBackgroundColor = 0x7f060073;
    public static int downLoadbackgroundColor = 0x7f060078;
    public static int downLoadbackgroundColorPress = 0x7f060079;
    public static int loading_bg_color = 0x7f060080;
    /**
     * The index jumps from 0x80 to 0x313 here because IDs are assigned across all colors in the
     * package, not only the ones listed in this class.
     */
    public static int native_bg_color = 0x7f060313;
    public static int privacy_statement_clauseText_color = 0x7f060320;
    public static int privacy_statement_refuseText_color = 0x7f060321;
    public static int privacy_statement_sureBt_bg_color = 0x7f060322;
    public static int privacy_statement_sureText_color = 0x7f060323;
    public static int privacy_txt_color = 0x7f060324;
    public static int progressbar_bg_color = 0x7f060325;
    public static int select_text_color = 0x7f060359;
    public static int tab_unselect = 0x7f06036a;
    public static int top_bg = 0x7f060373;
    public static int white = 0x7f060374;
    public static int white_alpha10 = 0x7f060375;

    /**
     * Private so the holder cannot be instantiated.
     */
    private R$color() {
    }
}
