package app.bus;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

public class MainThreadSupportImpl implements MainThreadSupport {

    @Override
    public Poster createPoster(EventBus eventBus) {
        // Events are posted on the main looper. The 10 is passed straight through to
        // HandlerPoster.
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }

    @Override
    public boolean isMainThread() {
        // True only on the thread that owns the main looper.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
