/*
 * Callback receiving two flags: an overall enabled flag and a view-operation enabled flag.
 */
package app.listener;

public interface EnabledChangeListener {
    void onEnabledChanged(boolean enabled, boolean viewOperationEnabled);
}
