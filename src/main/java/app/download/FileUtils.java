package app.download;

import java.util.Locale;

/**
 * 文件名与大小的工具方法
 */
public class FileUtils {

    /**
     * True when the path ends in "." and one of the extensions, in any case.
     */
    public static boolean hasExtension(String path, String[] extensions) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            // The dot is required: "a.apng" does not match "png". Locale.ROOT keeps the case
            // mapping independent of the device language.
            if (lower.endsWith("." + extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A byte count as B, KB, MB or GB with one decimal above bytes, e.g. 1536 gives "1.5KB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Stops at GB, so larger sizes stay in GB: 2 TB gives "2048.0GB". Negative sizes fall into
        // the bytes branch.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f%s", value, units[unit]);
    }
}
