/*
 * Inflates the product details layout and looks up each view by id once, exposing them as fields.
 * The progress container is wrapped in a nested LoadingLayout holder, and getRoot returns the
 * inflated FrameLayout.
 */
package shop.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import de.lorbevik.business.android.aldi_us.R;

/** Views of activity_product_details. */
public class ActivityProductDetailsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout contentLayout;
    public final LoadingLayout loadingLayout;
    public final ViewStub statusStub;
    public final ViewStub swipeHintStub;
    public final ViewPager2 productViewPager;

    public static class LoadingLayout {
        public final View progressContainer;

        LoadingLayout(View progressContainer) {
            this.progressContainer = progressContainer;
        }
    }

    private ActivityProductDetailsBinding(FrameLayout root) {
        rootView = root;
        contentLayout = root.findViewById(R.id.content_layout);
        loadingLayout = new LoadingLayout(root.findViewById(R.id.progress_container));
        statusStub = root.findViewById(R.id.status_stub);
        swipeHintStub = root.findViewById(R.id.swipe_hint_stub);
        productViewPager = root.findViewById(R.id.product_view_pager);
    }

    public static ActivityProductDetailsBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false leaves the root detached for the caller to set as
        // content. The cast requires the layout's root to be a FrameLayout.
        return new ActivityProductDetailsBinding((FrameLayout) inflater.inflate(R.layout.activity_product_details, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
