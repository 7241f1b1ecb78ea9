/*
 * Picks one shared components instance when the class is first loaded. If ComponentsLoader reports
 * a main looper, the instance comes from ComponentsLoader.createInstance; otherwise it stays null.
 * isAvailable and getInstance both read that one field, so callers should check availability
 * before using the instance.
 */
package app.bus;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.android.AndroidComponents;

public abstract class ComponentsBase extends AndroidComponents {

    public final Logger logger;
    public final MainThreadSupport mainThreadSupport;
    /**
     * Final and assigned once in the static block below; createInstance can also return null, so a
     * main looper alone does not make the instance available.
     */
    private static final ComponentsBase instance;

    public ComponentsBase(Logger logger, MainThreadSupport mainThreadSupport) {
        super(logger, mainThreadSupport);
        this.logger = logger;
        this.mainThreadSupport = mainThreadSupport;
    }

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
