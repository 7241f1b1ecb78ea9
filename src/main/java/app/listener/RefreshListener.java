package app.listener;

import refresh.RefreshLayout;

/**
 * 刷新
 */
public interface RefreshListener {

    /**
     * 刷新
     */
    void onRefresh(RefreshLayout refreshLayout);
}
