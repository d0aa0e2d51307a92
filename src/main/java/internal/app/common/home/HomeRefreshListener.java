package internal.app.common.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melretro.app.home.HomeActivity;

public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final HomeActivity activity;

    public HomeRefreshListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData(true);
    }
}
