package com.obdara.app.ke;

/**
 * XML resource IDs, type byte 0x14. file_paths and filepaths are separate resources with different
 * IDs.
 */
public final class R$xml {
    public static int file_paths = 0x7f140000;
    public static int filepaths = 0x7f140001;
    public static int layout_config = 0x7f140002;
    public static int part_config = 0x7f140003;

    /**
     * Private so the holder cannot be instantiated.
     */
    private R$xml() {
    }
}
