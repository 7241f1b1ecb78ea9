package org.greenrobot.eventbus.android;

import app.bus.ComponentsBase;
import app.bus.MainThreadSupportImpl;

/**
 * The Android components that EventBus and app.bus.ComponentsLoader load by this name: the
 * library's logger with the app's main-thread support.
 */
public class AndroidComponentsImpl extends ComponentsBase {

    /**
     * Keep a public no-argument constructor, since this class is loaded by its name.
     */
    public AndroidComponentsImpl() {
        super(new AndroidLogger("EventBus"), new MainThreadSupportImpl());
    }
}
