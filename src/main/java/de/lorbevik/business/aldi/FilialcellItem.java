/*
 * Adapts a list of ALDILocation entries to list rows showing town, distance, street address and up
 * to three feature icons. getView inflates a new row or reuses a recycled one, and keeps the row's
 * child views in a ViewHolder stored as the view's tag. It formats the distance with a locale and
 * units chosen from the current country in CountryInformation. setMiniIcons then fills the three
 * icon slots from the location's symbol bit flags. The list comes in through setFilialen or the
 * public field and is read again on every call.
 */
package de.lorbevik.business.aldi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.model.ALDILocation;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class FilialcellItem extends BaseAdapter

{
    /**
     * Created from the constructor's context and used to inflate each new row.
     */
    private LayoutInflater	mInflater;
    /**
     * May be null until it is set; getCount then reports zero, so the adapter can be attached
     * before any data is present.
     */
    public List<ALDILocation> filialen;



  public FilialcellItem(Context context) {
    mInflater = LayoutInflater.from(context);
  }

  public int getCount() {
    return filialen==null?0:filialen.size();
  }

  /**
   * Returns the position itself rather than the ALDILocation, the same value getItemId gives.
   */
  public Object getItem(int position) {
    return position;
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    // A null convertView means there is no row to reuse, so the row is inflated and its child
    // views are looked up once. A recycled row brings its holder back through getTag, which is set
    // at the end of every call.
    if (convertView == null) {
      convertView = mInflater.inflate(R.layout.filiallistitem, null);
      holder = new ViewHolder();
      holder.title=(TextView)convertView.findViewById(R.id.TextView01);
      holder.distance=(TextView)convertView.findViewById(R.id.TextView03);
      holder.location=(TextView)convertView.findViewById(R.id.textView2);
      holder.iv1=(ImageView)convertView.findViewById(R.id.imageView1);
      holder.iv2=(ImageView)convertView.findViewById(R.id.imageView2);
      holder.iv3=(ImageView)convertView.findViewById(R.id.imageView3);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // Bind the data efficiently with the holder.
    holder.title.setText(filialen.get(position).getTwn());


    // The locale only supplies the decimal symbols. UK gives a point and GERMAN gives a comma, so
    // 3.3 is shown as "3.3" or "3,3"; the country IDs listed here use the point.
    Locale local;
    
    if(CountryInformation.getInstance().getActualCountry().getId().equals("UK") ||
    		CountryInformation.getInstance().getActualCountry().getId().equals("IE") ||
    		CountryInformation.getInstance().getActualCountry().getId().equals("AU") ||
    		CountryInformation.getInstance().getActualCountry().getId().equals("US") ||
    		CountryInformation.getInstance().getActualCountry().getId().equals("CH_IT") ||
    		CountryInformation.getInstance().getActualCountry().getId().equals("CH_DE") ||
    		CountryInformation.getInstance().getActualCountry().getId().equals("CH_FR"))
    {
    	local = Locale.UK;
    }
    else
    {
    	local = Locale.GERMAN;
    }
    
    
    
  //entfernungen anzeigen
    boolean uk = false;
    // The defaults are "km", with "m" for short distances and a factor of 1000. For UK and US both
    // labels become "mi." and the factor becomes 1. The uk flag also skips the small-unit branch,
    // so 0.4 is shown as "0.4 mi.".
    String distClass = "km";
    String distClass2 = "m";
    int mul_factor = 1000;
    if(CountryInformation.getInstance().getActualCountry().getId().equals("UK") ||
    	CountryInformation.getInstance().getActualCountry().getId().equals("US"))
    {
    	distClass = "mi.";
    	distClass2 = "mi.";
    	mul_factor = 1;
    	uk = true;
    }
    
    float dist = filialen.get(position).getDist();

    
    String distFinal;

    // Below 1 (not in miles), the value is scaled to the small unit and shown as a whole number:
    // 0.45 becomes 450, shown as "450 m". Below 10 it keeps one decimal: 3.26 becomes "3.3 km".
    // From 10 on it is a whole number: 12.7 becomes "13 km". The trailing space in each pattern is
    // a literal suffix that separates number and unit.
    if (dist < 10)
    {
      if (dist < 1 && !uk)
      {
        dist *= mul_factor;
        DecimalFormat df = new DecimalFormat("# ");
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(local);
        df.setDecimalFormatSymbols(dfs);
        distFinal = df.format(dist) + distClass2;
      }
      else
      {
        DecimalFormat df = new DecimalFormat("#.# ");
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(local);
        df.setDecimalFormatSymbols(dfs);
        distFinal = df.format(dist) + distClass;
      }
    }
    else
    {
      DecimalFormat df = new DecimalFormat("# ");
      DecimalFormatSymbols dfs = new DecimalFormatSymbols(local);
      df.setDecimalFormatSymbols(dfs);
      DecimalFormat df2 = new DecimalFormat("# ");
      distFinal = df2.format(dist);
      distFinal = distFinal + distClass;
    }

    holder.distance.setText(distFinal);
    // The address line is built as "street, zip town " from the same entry.
    holder.location.setText(filialen.get(position).getStr()+", "+filialen.get(position).getZip()+" "+filialen.get(position).getTwn()+" ");    
    setMiniIcons(position, holder);
    
    // Storing the holder as the tag lets the recycle branch above get it back the next time this
    // view is reused.
    convertView.setTag(holder);
    return convertView;
  }
  
  /**
   * Checks the flags in a fixed order: bit 128, then 1, 2, 4, 8, 16, 32, 64. Each set bit takes
   * the next free slot from iv1 to iv3, and once i passes 3 any further flags are dropped. For
   * example, symbols 196 (128+64+4) puts the bit-128 icon in iv1, the bit-4 icon in iv2 and the
   * bit-64 icon in iv3.
   */
  private void setMiniIcons(int position, ViewHolder holder)
  {
	  try 
	  {
		  int i = 1;
		  // Hiding all three slots first stops a recycled row from keeping icons from the location
		  // it showed before.
		  holder.iv1.setVisibility(View.GONE);
		  holder.iv2.setVisibility(View.GONE);
		  holder.iv3.setVisibility(View.GONE);
		  Class<?> c = holder.getClass();
		  Field f;
		  ImageView imageView;
		  
		  if((filialen.get(position).getSymbols() & 128) != 0 && i <= 3)
		  {
			  // The slot is looked up by the name "iv"+i through reflection. getField only finds
			  // public fields, so renaming or hiding ViewHolder's iv fields makes this throw, and
			  // the catch below then leaves the slots hidden.
			  f = c.getField("iv" + i);
			  imageView = (ImageView) f.get(holder);
			  imageView.setImageResource(R.drawable.tankstelle_d);
			  imageView.setVisibility(View.VISIBLE);
			  i++;
		  }
		  if((filialen.get(position).getSymbols() & 1) != 0 && i <= 3)
		  {
			  f = c.getField("iv" + i);
			  imageView = (ImageView) f.get(holder);
			  imageView.setImageResource(R.drawable.rollstuhl_d);
			  imageView.setVisibility(View.VISIBLE);
			  i++;
		  }
		  if((filialen.get(position).getSymbols() & 2) != 0 && i <= 3)
		  {
			  f = c.getField("iv" + i);
			  imageView = (ImageView) f.get(holder);
			  imageView.setImageResource(R.drawable.taxfree_d);
			  imageView.setVisibility(View.VISIBLE);
			  i++;
		  }
		  if((filialen.get(position).getSymbols() & 4) != 0 && i <= 3)
		  {
			  f = c.getField("iv" + i);
			  imageView = (ImageView) f.get(holder);
			  imageView.setImageResource(R.drawable.parking_d);
			  imageView.setVisibility(View.VISIBLE);
			  i++;
		  }
		  if((filialen.get(position).getSymbols() & 8) != 0 && i <= 3)
		  {
			  f = c.getField("iv" + i);
			  imageView = (ImageView) f.get(holder);
			  imageView.setImageResource(R.drawable.wine_d);
			  imageView.setVisibility(View.VISIBLE);
			  i++;
		  }
		  if((filialen.get(position).getSymbols() & 16) != 0 && i <= 3)
		  {
			  f = c.getField("iv" + i);
			  imageView = (ImageView) f.get(holder);
			  imageView.setImageResource(R.drawable.beer_d);
			  imageView.setVisibility(View.VISIBLE);
			  i++;
		  }
		  if((filialen.get(position).getSymbols() & 32) != 0 && i <= 3)
		  {
			  f = c.getField("iv" + i);
			  imageView = (ImageView) f.get(holder);
			  imageView.setImageResource(R.drawable.wine_beer_d);
			  imageView.setVisibility(View.VISIBLE);
			  i++;
		  }
		  if((filialen.get(position).getSymbols() & 64) != 0 && i <= 3)
		  {
			  f = c.getField("iv" + i);
			  imageView = (ImageView) f.get(holder);
			  imageView.setImageResource(R.drawable.baguette_d);
			  imageView.setVisibility(View.VISIBLE);
			  i++;
		  }
		} 
	  catch (Exception e) 
	  {
			// Any failure is only printed; icons that were already made visible stay shown.
			e.printStackTrace();
	  }
  }
  
  
  public void setFilialen(List<ALDILocation> filialen) {
		this.filialen = filialen;
	}

	public List<ALDILocation> getFilialen() {
		return this.filialen;
	}


  /**
   * Caches a row's child views. Its fields must stay public and be named iv1 to iv3 for
   * setMiniIcons to find them.
   */
  static class ViewHolder {
    public TextView title;
    public TextView distance;
    public TextView location;
    public ImageView iv1,iv2,iv3;
  }
}
