package com.obdara.app.modes;

/**
 * A pay request from the page: paytype "wx" or "alipay", the order string and the page callback.
 */
public class PayModel {
    private String paytype;
    /**
     * Carries the order string from the class comment, whatever its name suggests.
     */
    private String forwardurl;
    private String callbackMethod;

    public String getPaytype() {
        return paytype;
    }

    public String getForwardurl() {
        return forwardurl;
    }

    public String getCallbackMethod() {
        return callbackMethod;
    }
}
