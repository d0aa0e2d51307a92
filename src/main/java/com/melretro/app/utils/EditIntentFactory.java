/*
 * Builds the Intent that opens EditAndDetailsProductActivity for one item, carrying only the
 * item's database id under EXTRA_ITEM_ID. The id is a Long object, so Java picks the Serializable
 * putExtra overload, and a null id is stored as a null extra.
 */
package com.melretro.app.utils;

import android.content.Context;
import android.content.Intent;

import com.melretro.app.shoppinglist.edit.EditAndDetailsProductActivity;
import com.melretro.app.shoppinglist.model.ShoppingListItem;

/** Intents of the screens that edit a shopping list item. */
public final class EditIntentFactory {
    public static final String EXTRA_ITEM_ID = "shopping_list_item_id";

    private EditIntentFactory() {
    }

    public static Intent create(Context context, ShoppingListItem item) {
        return new Intent(context, EditAndDetailsProductActivity.class).putExtra(EXTRA_ITEM_ID, item.getId());
    }
}
