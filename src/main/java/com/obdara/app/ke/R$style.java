package com.obdara.app.ke;

/**
 * Style and theme resource IDs, type byte 0x12. They are applied through setTheme or the manifest;
 * setTheme must run before setContentView to affect inflated views.
 */
public final class R$style {
    public static int AppTheme = 0x7f12000d;
    public static int DialogFullScreen = 0x7f120143;
    public static int MainActivityTheme = 0x7f12015e;
    public static int MainStyle = 0x7f12015f;
    public static int MainStyleNoSateBar = 0x7f120160;
    public static int MyDialogStyle = 0x7f120178;
    public static int SplashTheme = 0x7f1201ea;
    public static int Theme_Transparent = 0x7f1202e1;
    public static int Transparent = 0x7f120355;
    public static int fadeAnimation = 0x7f1204ec;
    public static int mystyle = 0x7f1204ed;
    public static int popuwindow_style = 0x7f1204f0;
    public static int pullBottomPushTopAnimation = 0x7f1204f1;
    public static int pullLeftPushRightAnimation = 0x7f1204f2;
    public static int pullRightPushLeftAnimation = 0x7f1204f3;
    public static int pullTopPushBottomAnimation = 0x7f1204f4;

    /**
     * Private so the holder cannot be instantiated.
     */
    private R$style() {
    }
}
