/*
 * List adapter that shows one row per overview, using a single text view filled with the title
 * that Logic builds for the overview. setOverviews must be called before the list asks for its
 * count or its rows.
 */
package de.lorbevik.business.aldi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.lorbevik.business.aldi.model.Overview;
import de.lorbevik.business.aldi.utils.Logic;

import java.util.List;

public class TableViewCell
  extends BaseAdapter
{
  private LayoutInflater mInflater;
  private List<Overview> overviews;
  /**
   * Caches a row's text view on the view's tag; text2 is never filled in.
   */
  static class ViewHolder
  {
    TextView text1;
    TextView text2;
  }
  
  public TableViewCell(Context context)
  {
    mInflater = LayoutInflater.from(context);
  }
  
  public int getCount()
  {
    // Reads overviews directly, so it requires setOverviews to have been called first.
    return overviews.size();
  }
  
  public Object getItem(int position)
  {
    // Returns the boxed position, not the overview itself.
    return Integer.valueOf(position);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    if (convertView == null)
    {
      // A fresh row gets its holder stored as the tag, so a recycled row skips findViewById.
      convertView = mInflater.inflate(R.layout.tablecell, null);
      
      holder = new ViewHolder();
      holder.text1 = ((TextView) convertView.findViewById(R.id.TextView01));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder) convertView.getTag();
    }
    holder.text1.setText(Logic.getTitleForOverview((Overview) overviews.get(position)));
    return convertView;
  }
  
  public void setOverviews(List<Overview> overviews)
  {
    this.overviews = overviews;
  }

  public List<Overview> getOverviews()
  {
    return overviews;
  }

  
  
}
