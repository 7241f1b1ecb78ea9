package com.obdara.app.component;

/**
 * Gets the answer of a third-party login for the page's callback: the user data as JSON, or
 * null when the login failed.
 */
public interface LoginListener {
    /**
     * callbackMethod is passed through as the page gave it. json is null on failure or cancel.
     */
    void onLoginResult(String callbackMethod, String json);
}
