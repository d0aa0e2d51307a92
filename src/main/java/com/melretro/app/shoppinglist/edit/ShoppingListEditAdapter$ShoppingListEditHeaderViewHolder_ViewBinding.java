/*
 * Wires the section-header holder's four view fields to views found by id under the given root,
 * and clears them again on unbind. The constructor must run before the holder's views are used.
 * Unbind works once per binding, because it drops its own reference to the holder and a second
 * call finds nothing left to clear.
 */
package com.melretro.app.shoppinglist.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class ShoppingListEditAdapter$ShoppingListEditHeaderViewHolder_ViewBinding implements Unbinder {
    private ShoppingListEditAdapter.ShoppingListEditHeaderViewHolder target;

    public ShoppingListEditAdapter$ShoppingListEditHeaderViewHolder_ViewBinding(ShoppingListEditAdapter.ShoppingListEditHeaderViewHolder target, View source) {
        this.target = target;
        target.arrowCollapsed = Utils.findRequiredViewAsType(source, R.id.section_arrow_collapsed, "field 'arrowCollapsed'", ImageView.class);
        target.arrowExpanded = Utils.findRequiredViewAsType(source, R.id.section_arrow_expanded, "field 'arrowExpanded'", ImageView.class);
        target.groupCheckBox = Utils.findRequiredViewAsType(source, R.id.img_group_checked, "field 'groupCheckBox'", AppCompatCheckBox.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.txt_section_header, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        ShoppingListEditAdapter.ShoppingListEditHeaderViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.arrowCollapsed = null;
            target.arrowExpanded = null;
            target.groupCheckBox = null;
            target.title = null;
            return;
        }
        // Reaching here means unbind already ran on this binding, so a repeat call fails loudly
        // instead of silently doing nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
