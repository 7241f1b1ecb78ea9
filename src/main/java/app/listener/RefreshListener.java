package app.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 刷新
 */
public interface RefreshListener {

    /**
     * 刷新
     */
    void onRefresh(RefreshLayout refreshLayout);
}
