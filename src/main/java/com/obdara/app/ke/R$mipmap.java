package com.obdara.app.ke;

/**
 * Mipmap resource IDs, type byte 0x0e, starting at index 0. Names are used as they stand.
 */
public final class R$mipmap {
    public static int bsl5a8365 = 0x7f0e0000;
    public static int bsl7aef6d = 0x7f0e0001;
    public static int bslc62e36 = 0x7f0e0002;
    public static int bslceab6c = 0x7f0e0003;
    public static int bslf33d37 = 0x7f0e0004;
    public static int dft_wm9ce9 = 0x7f0e0005;
    public static int float_bt = 0x7f0e0006;
    public static int guide = 0x7f0e0007;
    public static int ic_launcher = 0x7f0e0008;
    public static int loaderror = 0x7f0e0009;

    /**
     * Private so the holder cannot be instantiated.
     */
    private R$mipmap() {
    }
}
