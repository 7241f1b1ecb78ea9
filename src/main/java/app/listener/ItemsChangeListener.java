package app.listener;

import refresh.RefreshLayout;
import state.RefreshState;

/**
 * Receives the layout with both its previous and its new RefreshState.
 */
public interface ItemsChangeListener {
    void onItemsChanged(RefreshLayout bottomSheetRoot,
                        RefreshState oldItems,
                        RefreshState newItems);
}
