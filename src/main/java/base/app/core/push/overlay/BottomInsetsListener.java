/*
 * Sizes the overlay's bottom space to the height of the bottom system bar whenever window insets
 * arrive. The insets are passed on unchanged, so other views still receive them.
 */
package base.app.core.push.overlay;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.melretro.app.push.overlay.PushOverlayActivity;

/** Gives the overlay's bottom space the height of the bottom system bar. */
public class BottomInsetsListener implements OnApplyWindowInsetsListener {

    private final PushOverlayActivity activity;

    public BottomInsetsListener(PushOverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        ViewGroup.LayoutParams params = activity.bottomSpace.getLayoutParams();
        // Setting layout params requests a new layout. It is skipped when the height already
        // matches or the view has no params yet. For example, a 48 px bar sets the height to 48
        // only once.
        if (params != null && params.height != bottom) {
            params.height = bottom;
            activity.bottomSpace.setLayoutParams(params);
        }
        return insets;
    }
}
