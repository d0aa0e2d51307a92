/*
 * Wires the slider holder's image view from an inflated item view with ButterKnife, and later
 * releases it; unbind may be called only once per binding.
 */
package com.melretro.app.home.items;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class SliderEntryAdapter$SliderEntryViewHolder_ViewBinding implements Unbinder {
    public SliderEntryAdapter.SliderEntryViewHolder target;

    public SliderEntryAdapter$SliderEntryViewHolder_ViewBinding(final SliderEntryAdapter.SliderEntryViewHolder target, final View source) {
        this.target = target;
        // findRequiredView throws if the layout has no slider_image view, and the quoted field
        // name appears in that error message.
        target.sliderImage = Utils.findRequiredView(source, R.id.slider_image, "field 'sliderImage'");
    }

    @Override
    public void unbind() {
        final SliderEntryAdapter.SliderEntryViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else {
            this.target = null;
            target.sliderImage = null;
        }
    }
}
