package com.obdara.app.modes;

import androidx.lifecycle.MutableLiveData;

public class SendLiveData {
    /**
     * A single static instance, shared by every caller in the process.
     */
    public static MutableLiveData<JsMessage> liveData = new MutableLiveData<>();

    public static class JsMessage{
        public String json;
        public String callback;
    }
}
