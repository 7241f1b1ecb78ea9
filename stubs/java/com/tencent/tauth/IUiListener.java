package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's answer listener (the QQ SDK is not served).
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(String message);

    void onCancel();
}
