/*
 * Keeps at most one dialog showing. show dismisses the current dialog first and skips the new one
 * if the activity is finishing.
 */
package base.shared.app.navigation;

import android.app.Activity;
import android.app.Dialog;

/** Shows one dialog at a time over its host screen. */
public class Navigator {
    public Activity host;
    public Dialog dialog;

    public void show(Activity activity, Dialog next) {
        dismiss();
        if (activity.isFinishing()) {
            return;
        }
        dialog = next;
        next.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so a dialog the user already closed is not
        // kept.
        dialog = null;
    }
}
