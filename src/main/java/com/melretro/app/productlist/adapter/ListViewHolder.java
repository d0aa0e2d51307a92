/*
 * A plain holder for a row's view, shared by the product list's builders.
 */
package com.melretro.app.productlist.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListViewHolder extends RecyclerView.ViewHolder {

    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
