/*
 * Uses reflection to probe for the Android runtime and its main looper, and builds the components
 * instance. Every method turns failure into false or null instead of throwing, so the static setup
 * in ComponentsBase cannot fail.
 */
package app.bus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public class ComponentsLoader {

    public static boolean isAndroidPresent() {
        try {
            Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static ComponentsBase createInstance() {
        try {
            // Any Throwable from the constructor lookup, the call or the cast to ComponentsBase is
            // caught and returns null, which ComponentsBase then reports as unavailable.
            return (ComponentsBase) AndroidComponentsImpl.class.getConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isMainLooperAvailable() {
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            Method getMainLooper = looperClass.getDeclaredMethod("getMainLooper");
            // getMainLooper is static, so it is invoked with a null receiver. A null looper counts
            // as unavailable in the same way as a missing class or method.
            Object mainLooper = getMainLooper.invoke(null);
            return mainLooper != null;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (NoSuchMethodException e) {
            return false;
        } catch (IllegalAccessException e) {
            return false;
        } catch (InvocationTargetException e) {
            return false;
        }
    }
}
