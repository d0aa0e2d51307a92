/*
 * Builds annotation rows for the product list and can also toggle a limited-availability sticker
 * inside an existing view. createViewHolder inflates the row and bindViewHolder fills its text.
 * Both the row and the sticker send taps to one optional listener, which is set through
 * setClickListener.
 */
package com.melretro.app.product.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import shop.app.core.product.model.Product;
import com.melretro.app.productlist.adapter.ListViewHolder;

import de.lorbevik.business.android.aldi_us.R;

public class AnnotationBuilder implements ListItemBuilder, ProductItemActions {
	@Override public ListViewHolder createViewHolder(ViewGroup parent) {
		final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.annotation_item, parent, false);
		return new ViewHolderAnnotation(rootView);
	}

	public void showAnnotation(ViewGroup v, Product data) {
		View stickerLayout = v.findViewById(R.id.A4_pricing_notifier);
		// Only limited products show the sticker; the GONE branch matters because the same view
		// may have shown it for an earlier product.
		if (data.isLimited(true)) {
			TextView annotationTextView = v.findViewById(R.id.txt_annotation);
			annotationTextView.setText(v.getContext().getString(R.string.PRODUCTLIST_LIMITED_PRODUCTS_AVAILABLE));
			stickerLayout.setVisibility(View.VISIBLE);
			attachClickListener(stickerLayout);
		} else {
			stickerLayout.setVisibility(View.GONE);
		}
	}

	private void attachClickListener(View stickerLayout) {
		// The listener field is read at tap time, not when it is attached, so a callback set or
		// cleared later still takes effect; with none set, taps do nothing.
		stickerLayout.setOnClickListener(view -> {
			if (clickListener != null) clickListener.onClick();
		});
	}

	@Override public void bindViewHolder(ListViewHolder viewHolder, ListItem item, int position) {
		final ViewHolderAnnotation vh = (ViewHolderAnnotation) viewHolder;
		final AnnotationItem annotationItem = (AnnotationItem) item;

		vh.title.setText(annotationItem.getText());
		attachClickListener(vh.itemView);
	}

	static class ViewHolderAnnotation extends ListViewHolder {
		@SuppressWarnings("unused")
		@BindView(R.id.txt_annotation)
		TextView title;

		ViewHolderAnnotation(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface AnnotationClickListener {
		void onClick();
	}

	private AnnotationClickListener clickListener;

	public void setClickListener(AnnotationClickListener callback) {
		this.clickListener = callback;
	}
}
