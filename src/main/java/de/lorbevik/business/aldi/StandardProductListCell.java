/*
 * Adapter that turns either an offer's products or a plain product list into list rows, with an
 * offer taking precedence when both are set. getCount also decides whether a trailing notice row
 * is needed and stores that in showAsterix, which getView reads, so the count must be asked for
 * before rows are built. Row images come from a per-row ViewHolder that starts an HTTP bitmap
 * download tagged with the row position. A finished bitmap is rounded, cached by URL through
 * positionUrls, and offered to every registered holder. Each holder applies it only if it still
 * shows that position.
 */
package de.lorbevik.business.aldi;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.http.ConnectionHandler;
import de.lorbevik.business.aldi.http.HttpConnection;
import de.lorbevik.business.aldi.model.Offer;
import de.lorbevik.business.aldi.model.PImage;
import de.lorbevik.business.aldi.model.Product;
import de.lorbevik.business.aldi.utils.ImageHelper;
import de.lorbevik.business.aldi.utils.Logic;
import de.lorbevik.business.aldi.utils.PriceFormatter;
import de.lorbevik.business.aldi.utils.TextFormatter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class StandardProductListCell
  extends BaseAdapter
{
  protected LayoutInflater mInflater;
  /**
   * Rounded bitmaps keyed by image URL, so a row scrolled back into view reuses the image instead
   * of downloading it again.
   */
  protected Map<String, Bitmap> imageCache = new HashMap<String, Bitmap>();
  protected List<String> urlDownloadStarted = new LinkedList<String>();
  /**
   * Maps a row position to the image URL last requested for it, so that handleMessage can find the
   * cache key from the position carried in the message.
   */
  protected Map<Integer, View> views = new HashMap<Integer, View>();
  protected Map<Integer, String> positionUrls = new HashMap<Integer, String>();
  protected Offer offer;
  protected boolean sectionMode = false;
  private List<Product> products;
  private Drawable placeholder;
  private Bitmap ownProductsImage;
  private boolean showAsterix = false;
  private boolean showHinweisDivider = false;
  private Map<String, List<Product>> productMap = new HashMap<String, List<Product>>();
  /**
   * Every holder created by createTableCell is added here, and separator rows remove theirs when
   * they are replaced; each finished download is sent to all of them.
   */
  private List<ResourceAvailableListener> resourceListeners = new LinkedList<ResourceAvailableListener>();
  
  /**
   * Holds a row's child views and runs that row's image download, acting as both the connection's
   * message handler and a listener for bitmaps loaded by any row.
   */
  public static class ViewHolder
    extends ConnectionHandler
    implements ResourceAvailableListener
  {
    ImageView image;
    TextView text;
    TextView stattPreis;
    TextView basisPreis;
	HttpConnection connection;
	String actUrl;
	int actPosition;
	public boolean isOwnProduct = false;
    StandardProductListCell owner;
	String imageUrl;
	
	public ViewHolder(StandardProductListCell owner)
	{
	  this.owner = owner;
	}
	
	public void setImageUrl(String imageUrl)
	{
	  this.imageUrl = imageUrl;
	}

	
	public void handleMessage(Message msg)
	{
	  switch (msg.what)
	  {
	    case 1 : // load failed
	    {
	      Exception e = (Exception) msg.obj;
	      break;
	    }
	    // The loaded bitmap is rounded with radius 10, and arg1 is handled as the row position;
	    // the first bitmap for a URL stays in the cache and later ones only go to listeners.
	    case 2 : // bitmap loaded
	    {
		  Bitmap bmp = ImageHelper.getRoundedCornerBitmap((Bitmap) getData(), 10);
		  System.gc();
		  if (bmp != null)
		  {
		    if (!owner.imageCache.containsKey(owner.positionUrls.get(msg.arg1)))
		    {
		      owner.imageCache.put(owner.positionUrls.get(msg.arg1), bmp);
		    }
		    // Every holder is notified, not just this one, because the row may have been recycled
		    // to another holder while the download ran.
		    for (ResourceAvailableListener listener : owner.resourceListeners)
		    {
		      listener.resourceAvailable(bmp, msg.arg1);
		    }
		  }
		  break;
	    }
	    default :
	    {
	      break;
	    }
	  }
	}
	
	public void startLoading()
	{
	  // Rows without an image URL get "" from getImageUrl, so no download starts and the row keeps
	  // its placeholder.
	  if (imageUrl != null && imageUrl.length() > 0)
	  {
	    owner.urlDownloadStarted.add(imageUrl);
	    connection = new HttpConnection(this);
	    // The current row position goes with the request, so the reply can be matched to a row
	    // after scrolling.
	    connection.setValue(actPosition);
	    connection.bitmap(imageUrl);
	  }
	}
	
	public void stopLoading()
	{
      // Only valid after startLoading has created a connection.
      connection.cancel();
	}

	
	public void resourceAvailable(Object res, int position)
	{
	  // Example: a holder that started a load for position 3 and was then reused for position 12
	  // ignores the bitmap for 3, so rows never show another product's image.
	  if (actPosition == position)
	  {
        image.setImageBitmap((Bitmap) res);
	  }
	}

	
  }
  
  public StandardProductListCell(LayoutInflater inflater)
  {
    mInflater = inflater;
    // Both drawables are loaded only when the app reference and its resources exist; otherwise
    // they stay null and the null checks in createTableCell skip them.
    if (ALDI._appReference != null && ALDI._appReference.getResources() != null)
    {
      placeholder = ALDI._appReference.getResources().getDrawable(R.drawable.productimageplaceholder);
      ownProductsImage = ((BitmapDrawable) ALDI._appReference.getResources().getDrawable(R.drawable.own_product_placeholder)).getBitmap();
      ownProductsImage = ImageHelper.getRoundedCornerBitmap(ownProductsImage, 10);
    }
  }
  
  
  public View getView(final int position, View convertView, ViewGroup parent)
  {
    View v;
    // Example: 5 products needing the notice give a count of 6, so position 5 becomes the notice
    // view instead of a product.
    if (this.showAsterix && position >= getCount() - 1)
    {
      v = createHinweisView();
    }
    else
    {
      v = createTableCell(position, convertView, parent);
    }
    return v;
  }
  
  
  public boolean isEnabled(int position)
  {
    boolean enabled = true;
    Product product = null;
    if (offer != null)
    {
      // Positions past the product list, such as the notice row, stay enabled; only separator
      // products are disabled.
      if (position >= offer.getProducts().size())
      {
        return enabled;
      }
      product = (Product) offer.getProducts().get(position);
    }
    else if (products != null)
    {
      if (position >= products.size())
      {
        return enabled;
      }
      product = products.get(position);
    }
    
    if (product.isTrennProduct())
    {
      enabled = false;
    }
    
    return enabled;
  }
  
  
  private View createHinweisView()
  {
    View ret;
    // Inflated anew for every call, without reuse, and the view gets no tag.
    ret = mInflater.inflate(R.layout.hinweisviewinclude, null, false);
    if (showHinweisDivider)
    {
      View view = ret.findViewById(R.id.hinweisViewDivider);
      view.setVisibility(View.VISIBLE);
    }
    return ret;
  }
  
  
  private View createTableCell(final int position, View convertView, ViewGroup parent)
  {
    if (convertView != null)
    {
      // A recycled view without a holder tag, such as the notice view, cannot be reused as a
      // product row and is discarded.
      if (convertView.getTag() == null)
      {
        convertView = null;
      }
    }
    Product product = null;
    Bitmap productBitmap = null;
    if (offer != null)
    {
      product = (Product) offer.getProducts().get(position);
    }
    else if (products != null)
    {
      // Only plain product lists may supply a ready bitmap; offer products always go through the
      // URL download path.
      product = products.get(position);
      productBitmap = product.getListImageBitmap(mInflater.getContext());
    }
    
	// Separator layouts lack the price views a product row needs, so they are never reused; their
	// holder is unregistered so it stops receiving bitmaps.
	if (convertView != null && convertView.findViewById(R.id.trennproductlayout) != null)
	{
	  resourceListeners.remove(convertView.getTag());
	  convertView = null;
	}
    ViewHolder holder;
    if (product.isTrennProduct())
    {
    	if (convertView != null)
    	{
    	  resourceListeners.remove(convertView.getTag());
    	}
    	convertView = mInflater.inflate(R.layout.trennproductlistitem, null);
        holder = new ViewHolder(this);
        resourceListeners.add(holder);
        convertView.setTag(holder);
        holder.text = ((TextView) convertView.findViewById(R.id.title));
        holder.image = ((ImageView) convertView.findViewById(R.id.image));
    }
    else if (convertView == null)
    {
      convertView = mInflater.inflate(R.layout.productlistitem, null);
      
      holder = new ViewHolder(this);
      resourceListeners.add(holder);
      holder.text = ((TextView) convertView.findViewById(R.id.TextView01));
      holder.image = ((ImageView) convertView.findViewById(R.id.widget32));
      holder.stattPreis = ((TextView) convertView.findViewById(R.id.stattPreis));
      holder.basisPreis = ((TextView) convertView.findViewById(R.id.basisPreis));
      TextView amount = ((TextView) convertView.findViewById(R.id.amount));
      amount.setVisibility(View.GONE);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder) convertView.getTag();
    }
    // Set before any download starts so that resourceAvailable compares against the row now being
    // shown.
    holder.actPosition = position;
    if (this.placeholder != null)
    {
      // Resets a recycled row's image so it does not show the previous product while the new image
      // loads.
      holder.image.setImageDrawable(this.placeholder);
    }
    
    if (product.isAddButton())
    {
      // The add-button row uses its own layout and is returned without title or price binding.
      convertView = mInflater.inflate(R.layout.productlistaddbutton, null);
    }
    else
    {
      if (product.isAddButton() || product.isOwnProduct())
      {
        // Own products with a price of zero or less hide the price field.
        if (product.getPrice().getPriceValue() <= 0.0D)
        {
          TextView preisView = ((TextView) convertView.findViewById(R.id.preis));
          if (preisView != null)
          {  
            preisView.setVisibility(View.GONE);
          }
        }
        else
        {
          TextView preisView = ((TextView) convertView.findViewById(R.id.preis));
          if (preisView != null)
          {  
            preisView.setVisibility(View.VISIBLE);    	

          }
        }
        if (this.ownProductsImage != null)
        {
          holder.image.setImageBitmap(ownProductsImage);
        }
      }
      else
      {
        TextView preisView = ((TextView) convertView.findViewById(R.id.preis));
        if (preisView != null)
        {  
          preisView.setVisibility(View.VISIBLE);      
        }
        if (productBitmap == null)
        {
          String url = getImageUrl(product);
          positionUrls.put(position, url);
          
          // A cache hit is shown directly; otherwise the holder downloads the image and later
          // receives it through resourceAvailable.
          Bitmap image = imageCache.get(url);
          holder.image.setTag(url);
          if (image == null)
          {
            holder.setImageUrl(url);
            holder.startLoading();
          }
          else
          {
            holder.image.setImageBitmap(image);
          }
        }
        else
        {
          holder.image.setImageBitmap(productBitmap);
        }
      }
      holder.text.setText(TextFormatter.stripForTitle(product.getTitle()));
      if (!product.isTrennProduct())
      {
        TextView normalPrice = (TextView) convertView.findViewById(R.id.preis);
        TextView pfeil = (TextView) convertView.findViewById(R.id.textView1);
        if (product.isOwnProduct())
        {
          pfeil.setVisibility(View.VISIBLE);
          holder.isOwnProduct = true;
        }
        else
        {
          pfeil.setVisibility(View.VISIBLE);
          holder.isOwnProduct = false;
        }
        String price = PriceFormatter.getInstance().priceFormatWithAsterixAndAmount(product);
        normalPrice.setText(price);
        TextView stattPreis = holder.stattPreis;
        // ORs in 0x10, Android's Paint.STRIKE_THRU_TEXT_FLAG, so the former price is shown struck
        // through.
        stattPreis.setPaintFlags(stattPreis.getPaintFlags() | 0x10);
        // The former price is shown only when it has text other than whitespace.
        if (product.getPrice().getFormerPrice() != null && product.getPrice().getFormerPrice().trim().length() >= 1)
        {
          stattPreis.setVisibility(View.VISIBLE);
          stattPreis.setText(PriceFormatter.getInstance().formatFormerPrice(product.getPrice().getFormerPrice()));
        }
        else
        {
          stattPreis.setVisibility(View.GONE);
        }
        TextView basisPreis = holder.basisPreis;
        if (product.getPrice().getBasicPrice() != null && product.getPrice().getBasicPrice().trim().length() >= 1)
        {
          basisPreis.setVisibility(View.VISIBLE);
          basisPreis.setText(PriceFormatter.getInstance().formatBasicPrice(product.getPrice().getBasicPrice()));
        }
        else
        {
          basisPreis.setVisibility(View.GONE);
        }
      }
    }
    return convertView;
  }
  
  /**
   * Example: src "img/a.jpg" gets a leading slash and becomes the current country's base URL
   * followed by "/img/a.jpg"; a product without an image yields "".
   */
  private String getImageUrl(Product product)
  {
    String url = "";
    PImage image = product.getNewsletterOrOverviewImage();
    if (image == null)
    {
      url = "";
    }
    else
    {
      url = image.getSrc();
      CountryInformation countryInformation = CountryInformation.getInstance();
      if (!url.startsWith("/"))
      {
        url = "/" + url;
      }
      url = countryInformation.getActualCountry().getBaseURL() + url;
    }
    
    return url;
  }
  
  public int getCount()
  {
    int count = 0;
    if (offer != null)
    {
      // Adds one row for the notice when Logic asks for the asterisk and records that in
      // showAsterix for getView; the product list is passed as a copy.
      if (Logic.shouldDisplayAsterix(new LinkedList<Product>(offer.getProducts())))
      {
        this.showAsterix = true;
        count = offer.getProducts().size() + 1;
      }
      else
      {
        this.showAsterix = false;
        count = offer.getProducts().size();
      }
    }
    else if (getProducts() != null && !sectionMode)
    {
      if (Logic.shouldDisplayAsterix(new LinkedList<Product>(getProducts())))
      {
        this.showAsterix = true;
        count = getProducts().size() + 1;
      }
      else
      {
        this.showAsterix = false;
        count = getProducts().size();
      }
    }
    else if (productMap != null)
    {
      // Section mode applies only without an offer; products are grouped by their overview short
      // title first.
      populateProductMap();
      int overviewCount = count;
      if (productMap != null)
      {
        overviewCount = productMap.keySet().size();
        Iterator<String> it = productMap.keySet().iterator();
        while (it.hasNext())
        {
          overviewCount += productMap.get(it.next()).size();
        }
      }
    }
    return count;
  }
  
  
  protected void populateProductMap()
  {
    // Groups products under their overview's short title, creating the list the first time a title
    // is seen.
    for (Product prod : products)
    {
      String shortTitle = prod.getOverview().getShortTitle();
      List<Product> prodList = productMap.get(shortTitle);
      if (prodList == null)
      {
        prodList = new LinkedList<Product>();
        this.productMap.put(shortTitle, prodList);
      }
      prodList.add(prod);
    }
  }
  
  public Object getItem(int position)
  {
    // Falls back to the boxed position when no product list is set; the product list is read even
    // when an offer supplies the rows.
    Object ret = position;
    if (getProducts() != null)
    {
      ret = getProducts().get(position);
    }
    return ret;
  }
  
  
  public long getItemId(int position)
  {
    return position;
  }
  
  public void setOffer(Offer offer)
  {
    this.offer = offer;
  }
  
  public Offer getOffer()
  {
    return offer;
  }
  
  public void setProducts(List<Product> products)
  {
    this.products = products;
  }

  public List<Product> getProducts()
  {
    return products;
  }
  
  /**
   * When true and no offer is set, getCount takes the grouped branch instead of counting the
   * product list.
   */
  public void setShowHeaders(boolean b)
  {
    sectionMode = b;
  }
  
  public void setShowHinweisDivider(boolean b)
  {
    showHinweisDivider  = b;
  }
  
}
