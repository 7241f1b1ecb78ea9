package constants;

import com.obdara.app.modes.HongbaoMode;

import app.download.PatternMap;

/**
 * Values shared across the app while it runs.
 */
public class AppConstants {
    /**
     * The red-packet ad the server last answered with.
     */
    public static HongbaoMode hongbaoMode;
    /**
     * Address of the red-packet ad request.
     */
    public static String hongbaoUrl;
    /**
     * Page callback that gets the answer of the last push tag request.
     */
    public static String tagCallbackMethod;
    /**
     * URL replace rules: a regex of the URL to replace, and the URL that loads instead.
     */
    public static PatternMap<String> replaceConfig;
}
