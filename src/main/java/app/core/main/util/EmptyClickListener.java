package app.core.main.util;

import android.view.View;

/** Swallows taps (on an overlay that must not pass them through). */
public class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
