/*
 * List adapter that forwards every adapter call to a StandardProductListCell built from the
 * context's inflater with the notice divider switched on. Rows can only come from an offer set
 * through setOffer.
 */
package de.lorbevik.business.aldi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import de.lorbevik.business.aldi.model.Offer;

public class TableCellProductList
  extends BaseAdapter
{
  private LayoutInflater mInflater;
  private StandardProductListCell standardProductList;

  public TableCellProductList(Context context)
  {
    mInflater = LayoutInflater.from(context);
    standardProductList = new StandardProductListCell(mInflater);
    // The divider above the trailing notice row becomes visible whenever that row is shown.
    standardProductList.setShowHinweisDivider(true);
  }

  public boolean isEnabled(int position)
  {
    return standardProductList.isEnabled(position);
  }

  public int getCount()
  {
    return standardProductList.getCount();
  }

  public Object getItem(int index)
  {
    return standardProductList.getItem(index);
  }

  public long getItemId(int index)
  {
    return standardProductList.getItemId(index);
  }
  
  public View getView(final int position, View convertView, ViewGroup parent)
  {
    return standardProductList.getView(position, convertView, parent);
  }
  
  public void setOffer(Offer offer)
  {
    standardProductList.setOffer(offer);
  }
}
