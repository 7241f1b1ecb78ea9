package app.listener;

import refresh.RefreshLayout;

/**
 * Callback for load-more requests coming from a RefreshLayout.
 */
public interface LoadListener {
    /**
     * 加载更多
     */
    void loadMore(RefreshLayout refreshLayout);
}
