/*
 * Callback asked to load more content for the given RefreshLayout.
 */
package app.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LoadListener {
    /**
     * 加载更多
     */
    void loadMore(RefreshLayout refreshLayout);
}
