package internal.app.common.util.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshHelper {

    public SwipeRefreshLayout refreshLayout;

    public void attach(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        this.refreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(listener);
    }
}
