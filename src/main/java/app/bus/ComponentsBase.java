package app.bus;

import events.EventLogger;
import events.MainThreadChecker;

public abstract class ComponentsBase {

    public final EventLogger logger;
    public final MainThreadChecker mainThreadSupport;
    /**
     * Assigned once in the static block. It is null when there is no main looper or when creation
     * fails.
     */
    private static final ComponentsBase instance;

    public ComponentsBase(EventLogger logger, MainThreadChecker mainThreadSupport) {
        this.logger = logger;
        this.mainThreadSupport = mainThreadSupport;
    }

    /**
     * Check this before calling getInstance, which may return null.
     */
    public static boolean isAvailable() {
        return instance != null;
    }

    public static ComponentsBase getInstance() {
        return instance;
    }
    static {
        if (ComponentsLoader.isMainLooperAvailable()) {
            instance = ComponentsLoader.createInstance();
        } else {
            instance = null;
        }

    }
}
