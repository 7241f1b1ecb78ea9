package com.obdara.app.ke;

/**
 * Animation resource IDs. Every value here has 0x7f in the top byte, the application package, and
 * 0x01 in the next byte, the type shared by all entries in this class. The low 16 bits are the
 * entry index. For example, fade_in = 0x7f010026 is entry 0x26 of type 0x01.
 */
public final class R$anim {
    public static int fade_in = 0x7f010026;
    public static int fade_out = 0x7f010027;
    public static int h_fragment_enter = 0x7f01002b;
    public static int h_fragment_exit = 0x7f01002c;
    public static int h_fragment_pop_enter = 0x7f01002d;
    public static int h_fragment_pop_exit = 0x7f01002e;
    public static int popuwindow_in = 0x7f01005a;
    public static int pull_in_left = 0x7f01006b;
    public static int pull_in_right = 0x7f01006c;
    public static int pull_in_top = 0x7f01006d;
    public static int push_in_bottom = 0x7f01006e;
    public static int push_out_bottom = 0x7f01006f;
    public static int push_out_left = 0x7f010070;
    public static int push_out_right = 0x7f010071;
    public static int push_out_top = 0x7f010072;

    /**
     * Private so the holder cannot be instantiated; callers only read the static fields.
     */
    private R$anim() {
    }
}
