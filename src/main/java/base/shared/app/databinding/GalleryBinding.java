/*
 * View binding holder for the gallery screen: a frame root with a close view, a tab layout and a
 * ViewPager2 pager.
 */
package base.shared.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Views of gallery_activity. */
public class GalleryBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View a6Close;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPagerGallery;

    public GalleryBinding(FrameLayout rootView, View a6Close, TabLayout tabLayout, ViewPager2 viewPagerGallery) {
        this.rootView = rootView;
        this.a6Close = a6Close;
        this.tabLayout = tabLayout;
        this.viewPagerGallery = viewPagerGallery;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
