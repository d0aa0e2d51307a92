package internal.app.common.home;

import android.view.View;

import com.melretro.app.home.HomeActivity;

public class RetryListener implements View.OnClickListener {

    private final HomeActivity activity;

    public RetryListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadData(false);
    }
}
