/*
 * Keeps the refresh layout it was attached to and sends that layout's pull-to-refresh gestures to
 * the given listener. Attaching again replaces both the layout and the listener.
 */
package base.shared.app.ui.helper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshController {
    public SwipeRefreshLayout refreshLayout;

    public void attach(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout = layout;
        layout.setOnRefreshListener(listener);
    }
}
