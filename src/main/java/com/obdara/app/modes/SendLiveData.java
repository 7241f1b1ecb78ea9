package com.obdara.app.modes;

import androidx.lifecycle.MutableLiveData;

public class SendLiveData {
    /**
     * A single static instance, shared by every caller in the process.
     */
    public static MutableLiveData<JsMessage> liveData = new MutableLiveData<>();

    /**
     * Sends json to the page's callback, from any thread; nothing when the page named none.
     */
    public static void send(String callback, String json) {
        if (callback == null || callback.isEmpty()) {
            return;
        }
        JsMessage message = new JsMessage();
        message.callback = callback;
        message.json = json;
        liveData.postValue(message);
    }

    public static class JsMessage{
        public String json;
        public String callback;
    }
}
