/*
 * Callback receiving a RefreshLayout together with its previous and new RefreshState whenever the
 * state changes.
 */
package app.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface ItemsChangeListener {
    void onItemsChanged(RefreshLayout refreshLayout,
                        RefreshState oldState,
                        RefreshState newState);
}
