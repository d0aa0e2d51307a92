/*
 * Binds the four view fields of ShoppingListViewManager from a source view and clears them again.
 * The constructor looks up each id and casts the view to the field's type, failing if a view is
 * missing, and unbind nulls the fields so the views are no longer referenced.
 */
package com.melretro.app.shoppinglist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorbevik.business.android.aldi_us.R;

public class ShoppingListViewManager_ViewBinding implements Unbinder {

    private ShoppingListViewManager target;

    public ShoppingListViewManager_ViewBinding(ShoppingListViewManager target, View source) {
        this.target = target;

        target.addCustomItemFAB = Utils.findRequiredViewAsType(source, R.id.addCustomItem, "field 'addCustomItemFAB'", FloatingActionButton.class);
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShoppingListViewManager target = this.target;
        // A second unbind throws, because the target reference was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addCustomItemFAB = null;
        target.container = null;
        target.content = null;
        target.list = null;
    }
}
