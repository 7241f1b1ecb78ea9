package com.obdara.app.modes;

import java.util.List;

/**
 * Push tags the page asks to set, and the page callback for the answer.
 */
public class TagPushModel {
    /**
     * A list, so one request can set several tags.
     */
    private List<String> tag;
    private String callbackMethod;

    public List<String> getTag() {
        return tag;
    }

    public String getCallbackMethod() {
        return callbackMethod;
    }
}
