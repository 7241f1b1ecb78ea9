package com.heytap.msp.push;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for OPPO push (its SDK and server are not served): the tags are kept in memory.
 */
public class HeytapPushManager {

    private static final List<String> tags = new ArrayList<>();

    public static void setTags(List<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
    }

    public static List<String> getTags() {
        return new ArrayList<>(tags);
    }
}
