package app.bus;

import android.os.Looper;

import events.EventHub;
import events.EventPoster;
import events.HandlerEventPoster;
import events.MainThreadChecker;

public class MainThreadSupportImpl implements MainThreadChecker {

    @Override
    public EventPoster createPoster(EventHub eventBus) {
        // Events are posted on the main looper. The 10 is passed straight through to
        // HandlerEventPoster.
        return new HandlerEventPoster(eventBus, Looper.getMainLooper(), 10);
    }

    @Override
    public boolean isMainThread() {
        // True only on the thread that owns the main looper.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
