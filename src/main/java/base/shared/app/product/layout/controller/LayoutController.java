/*
 * Shows or hides a disclaimer text above the product list. Its view stub is inflated on the first
 * show, and the inflated TextView is kept in the callbacks holder for reuse.
 */
package base.shared.app.product.layout.controller;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The list's disclaimer line above the products. */
public class LayoutController {
    public Callbacks callbacks;

    public static class Callbacks {
        public final LinearLayout content;
        public final ViewStub disclaimerStub;
        public TextView disclaimer;

        public Callbacks(LinearLayout content, ViewStub disclaimerStub) {
            this.content = content;
            this.disclaimerStub = disclaimerStub;
        }
    }

    public void hide() {
        if (callbacks != null && callbacks.disclaimer != null) {
            callbacks.disclaimer.setVisibility(View.GONE);
        }
    }

    public void show(String text) {
        // An empty or null text, or no callbacks yet, hides any shown disclaimer instead.
        if (callbacks == null || TextUtils.isEmpty(text)) {
            hide();
            return;
        }
        if (callbacks.disclaimer == null) {
            // A ViewStub inflates only once, so the result is kept and later calls reuse it rather
            // than inflating again.
            callbacks.disclaimer = (TextView) callbacks.disclaimerStub.inflate();
        }
        callbacks.disclaimer.setText(text);
        callbacks.disclaimer.setVisibility(View.VISIBLE);
    }
}
