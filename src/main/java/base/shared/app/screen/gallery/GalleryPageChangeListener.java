/*
 * Updates the gallery's start position each time the pager settles on a page.
 */
package base.shared.app.screen.gallery;

import androidx.viewpager2.widget.ViewPager2;

import com.melretro.app.productdetails.gallery.GalleryActivity;

/** Keeps the gallery's position on the page shown, so a recreated screen opens there. */
public class GalleryPageChangeListener extends ViewPager2.OnPageChangeCallback {
    private final GalleryActivity activity;

    public GalleryPageChangeListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.startPosition = position;
        // The extra is written into the activity's intent too, so anything that later reads
        // "position" from the intent gets the current zero-based page.
        activity.getIntent().putExtra("position", position);
    }
}
