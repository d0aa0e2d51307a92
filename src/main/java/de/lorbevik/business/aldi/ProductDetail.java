/*
 * Shows one product passed in the starting intent, and lets the user add it to the shopping list.
 * onCreate reads the product, picks the portrait or landscape layout from the display rotation,
 * then calls loadPicture. Each image comes from a static LRU bitmap cache or an async
 * HttpConnection whose ImageDownloader calls imageLoaded back. The first imageLoaded call is taken
 * as the detail image and starts loading the list image; the second stores the list image and
 * allows the cart button. Landscape hides all text views and shows only the image view.
 */
package de.lorbevik.business.aldi;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.lorbevik.business.aldi.country.Country;
import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.de.einkaufsliste.EinkaufslisteData;
import de.lorbevik.business.aldi.http.ConnectionHandler;
import de.lorbevik.business.aldi.http.HttpConnection;
import de.lorbevik.business.aldi.menu.MenuActivity;
import de.lorbevik.business.aldi.model.Product;
import de.lorbevik.business.aldi.utils.ImageHelper;
import de.lorbevik.business.aldi.utils.Logic;
import de.lorbevik.business.aldi.utils.PriceFormatter;
import de.lorbevik.business.aldi.utils.TextFormatter;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProductDetail extends MenuActivity implements View.OnClickListener {
	/**
	 * Values for actUI; they only need to differ so updateUI can tell the two layouts apart.
	 */
	private static final int LANDSCAPE_UI = 1;
	private static final int PORTRAIT_UI = 2;
	/** Most bitmaps kept in the cache; the least recently used one is dropped first. */
	private static final int MAX_CACHED_BITMAPS = 10;
	/** The product, which should be visualised */
	private Product product;

	/** Contains the image url for the detail image */
	private String imageUrl;

	/** Image url for the overview image */
	private String imageUrlNewsletter;

	/** If the image is already set ( do not set it twice) */
	private boolean imageAlreadySet;

	/** If the image was loaded from the inet */
	private boolean imageLoadedFromURL;

	/**
	 * Current layout, set by updateUIForPortrait and updateUIForLandscape; imageLoaded reads it to
	 * decide whether the landscape image view also needs the new bitmap.
	 */
	private int actUI = PORTRAIT_UI;

	/**
	 * Filled lazily by getImageWebView, so the view lookup happens at most once per instance.
	 */
	private ImageView _imageWebView;

	/** True, if the detail image was already loaded. */
	private boolean detailImageLoaded = false;

	/**
	 * Static, so bitmaps survive across ProductDetail instances and going back and reopening a
	 * product skips the download. It keeps the last MAX_CACHED_BITMAPS bitmaps used.
	 */
	public static HashMap<String, Bitmap> cachedBitmaps;

	/** Button to add a product to the einkaufsliste */
	private ImageButton addToCartButton;

	/** If the cart button should be visible. Is only set visible, 
	 * when both images were loaded */
	private boolean cartButtonVisible = false;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.productdetail);
		// With no static app reference the activity finishes at once and none of the setup below
		// runs, so product stays null.
		if (ALDI._appReference == null) {
			finish();
		} else {
			setCurrentActivity(-1);
			WebView webview = (WebView) findViewById(R.id.description);
			webview.getSettings().setBuiltInZoomControls(true);
			// Disable zoom again
			webview.getSettings().setSupportZoom(false);
			imageAlreadySet = false;
			imageLoadedFromURL = false;

			// The product must be in the extras under "ProductDetail", as Productlist puts it
			// there; a missing extra fails on the getSrc call below.
			product = (Product) getIntent().getExtras().get("ProductDetail");

			imageUrl = product.getProdutDetailImage().getSrc();

			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

			// Rotation 0 or 180 counts as portrait; only 90 and 270 select the landscape layout.
			if (display.getOrientation() != Surface.ROTATION_90 && display.getOrientation() != Surface.ROTATION_270) {
				updateUI(PORTRAIT_UI);
			} else {
				updateUI(LANDSCAPE_UI);
			}
			// Runs after updateUI because a cache hit calls imageLoaded synchronously, which can
			// reach checkShowCartButton, and that needs addToCartButton already assigned by the
			// layout code.
			loadPicture();
		}
	}

	/** Loads the bitmap from the cache, if the bitmap was already loaded 
	 */
	private Bitmap getCachedBitmap(String url) {
		// Created lazily here and in addBitmapToCache, since either may be the first to touch the
		// shared static cache.
		if (cachedBitmaps == null) {
			cachedBitmaps = new BitmapCache();
		}
		// In this access-ordered map, get marks the entry as most recently used and containsKey
		// does not, so only a hit refreshes its place.
		return cachedBitmaps.containsKey(url) ? cachedBitmaps.get(url) : null;
	}

	/** Adds the bitmap to a store, so that it has not to be loaded again when 
	 * going back.
	 */
	private void addBitmapToCache(String url, Bitmap bmp) {
		if (cachedBitmaps == null) {
			cachedBitmaps = new BitmapCache();
		}
		// An existing entry is never replaced; a new key may make removeEldestEntry drop the least
		// recently used bitmap.
		if (!cachedBitmaps.containsKey(url)) {
			cachedBitmaps.put(url, bmp);
		}
	}

	private static class BitmapCache extends LinkedHashMap<String, Bitmap> {
		BitmapCache() {
			// The third argument turns on access order, so iteration runs from least to most
			// recently used. Example: putting an 11th distinct url makes size() 11, which is more
			// than 10, so the eldest entry is removed.
			super(16, 0.75f, true);
		}

		@Override
		protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
			return size() > MAX_CACHED_BITMAPS;
		}
	}

	/**
	 * This is not a synchronous method
	 */
	protected void loadPicture() {
		// Skips all loading when the product already holds a bitmap or has no detail image url;
		// then neither imageLoaded nor the cart button logic is reached from here.
		if (product.getImageBitmap(this) == null && imageUrl != null && imageUrl.length() > 0) {
			CountryInformation ci = CountryInformation.getInstance();
			Country actCountry = ci.getActualCountry();
			// Adds a leading slash so the path joins the country base URL. For example "img/a.jpg"
			// becomes "/img/a.jpg". The same normalised form is the cache key.
			if (!imageUrl.startsWith("/")) {
				imageUrl = "/" + imageUrl;
			}

			Bitmap bmp = getCachedBitmap(imageUrl);
			if (bmp != null) {
				// A cache hit completes synchronously inside onCreate.
				this.imageLoaded(bmp);
			} else {
				// Async path; the one-argument ImageDownloader leaves isListImage false, so no
				// rounding is applied.
				HttpConnection connection = new HttpConnection(new ImageDownloader(this));
				connection.bitmap(actCountry.getBaseURL() + imageUrl);
			}
		}
	}

	/**
	 * Called twice per product, once per image, either directly on a cache hit or from
	 * ImageDownloader; the detailImageLoaded flag, not the caller, decides which image the bitmap
	 * is.
	 */
	public void imageLoaded(Bitmap bitmap) {

		// If the detail image was already loaded, this is the list image
		if (detailImageLoaded) {

			// imageUrlNewsletter was set in the detail branch before the list image was requested,
			// so the key matches the url that was fetched.
			addBitmapToCache(imageUrlNewsletter, bitmap);
			listPictureLoaded(bitmap);
		} else {
			addBitmapToCache(imageUrl, bitmap);

			// Must be set before the list image is requested, so that the recursive call below or
			// the downloader callback takes the list branch.
			detailImageLoaded = true;

			ImageView imageView = (ImageView) findViewById(R.id.widget68);
			
			imageView.setImageBitmap(bitmap);
			product.setImageBitmap(bitmap);
			imageLoadedFromURL = true;
			// In landscape the image-only view is showing, so it gets the bitmap too.
			if (actUI == LANDSCAPE_UI) {
				showBitmapInWebView();
			}

			// Load the list image from the cache or the server
			CountryInformation ci = CountryInformation.getInstance();
			Country actCountry = ci.getActualCountry();
			// Unlike imageUrl, this src is not checked for null or empty before startsWith.
			this.imageUrlNewsletter = this.product.getNewsletterOrOverviewImage().getSrc();
			if (!this.imageUrlNewsletter.startsWith("/")) {
				this.imageUrlNewsletter = "/" + this.imageUrlNewsletter;
			}

			Bitmap bmp = getCachedBitmap(this.imageUrlNewsletter);
			if (bmp != null) {
				// A cache hit recurses once into the list branch. The cached list bitmap already
				// has rounded corners, because the downloader rounds it before imageLoaded caches
				// it.
				this.imageLoaded(bmp);
			} else {
				// The true flag makes the downloader round the corners of this image.
				HttpConnection connection = new HttpConnection(new ImageDownloader(this, true));
				connection.bitmap(actCountry.getBaseURL() + imageUrlNewsletter);
			}

		}
	}

	/** Called, when the list image is loaded
	 */
	private void listPictureLoaded(Bitmap bitmap) {
		product.setListImageBitmap(bitmap);
		this.cartButtonVisible = true;
		checkShowCartButton();
	}

	/** Checks, whether it is allowed to show the cart button  */
	private void checkShowCartButton() {
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// In landscape the latch stays set without showing the button; updateUIForPortrait calls
		// this again after rotating back.
		if (display.getOrientation() != Surface.ROTATION_90 && display.getOrientation() != Surface.ROTATION_270 && cartButtonVisible) {
			addToCartButton.setClickable(true);
			addToCartButton.setVisibility(View.VISIBLE);
			addToCartButton.setEnabled(true);
		}
	}

	/**
	 * Handler for HttpConnection; it forwards a finished bitmap to its ProductDetail.
	 */
	public class ImageDownloader extends ConnectionHandler {

		/**
		 * If it is the list image, then set it to true; The detail image should
		 * be first
		 */
		private boolean isListImage = false;
		private ProductDetail owner;

		public ImageDownloader(ProductDetail owner) {
			this.owner = owner;
		}

		public ImageDownloader(ProductDetail owner, boolean isListImage) {
			this.owner = owner;
			this.isListImage = isListImage;
		}

		@Override
		public void handleMessage(Message message) {

			// Only message code 2 (bitmap loaded) is handled; any other code is ignored, so
			// imageLoaded is not called for it.
			switch (message.what) {
			// Bitmap has been loaded
			case 2:
				Bitmap image = (Bitmap) getData();

				if (isListImage) {
					// Corner radius 10 is applied only to the list image.
					image = ImageHelper.getRoundedCornerBitmap(image, 10);
				}
				// The owner's detailImageLoaded flag, not isListImage, picks the branch in
				// imageLoaded.
				owner.imageLoaded(image);
				break;
			default:
				break;
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.lorbevik.business.aldi.menu.MenuActivity#changeCountry()
	 */
	@Override
	public void changeCountry() {
		// Reports the country change to the starting activity as the result code before closing.
		setResult(ALDI.COUNTRY_CHANGED_MESSAGE);
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.v("", "onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.v("", "onResume");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-lays out the same instance; an orientation that is neither portrait nor landscape
		// leaves the UI as it was.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			updateUI(PORTRAIT_UI);
		}
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			updateUI(LANDSCAPE_UI);
		}
	}

	/**
	 * An unknown uiType changes nothing, and actUI keeps its old value.
	 */
	private void updateUI(int uiType) {
		switch (uiType) {
		case LANDSCAPE_UI:
			updateUIForLandscape();
			break;
		case PORTRAIT_UI:
			updateUIForPortrait();
			break;
		}
	}

	private void updateUIForPortrait() {
		actUI = PORTRAIT_UI;
		boolean hideAddToCart = false;
		// The "einkaufsliste" extra marks an opening from the shopping list; then the cart button
		// is set to GONE below.
		if (getIntent().getExtras().get("einkaufsliste") != null) {
			hideAddToCart = true;
		}
		addToCartButton = (ImageButton) findViewById(R.id.addToCartButton);
		addToCartButton.setOnClickListener(this);
		// The button starts disabled and hidden; the image callbacks and the check at the end
		// enable it again.
		addToCartButton.setEnabled(false);
		addToCartButton.setVisibility(View.GONE);
		addToCartButton.setClickable(false);
		showOrHideComponents(true);
		TextView overview = (TextView) findViewById(R.id.headline);
		overview.setText(TextFormatter.stripForTitle(product.getOverview().getTitle()));

		TextView headline = (TextView) findViewById(R.id.widget67);
		headline.setText(TextFormatter.stripForTitle(product.getTitle()));
		if (hideAddToCart)
			addToCartButton.setVisibility(View.GONE);
		TextView price = (TextView) findViewById(R.id.price);
		TextView amount = (TextView) findViewById(R.id.amount);
		// Index 0 holds the amount text and index 1 the price text.
		String[] formattedPrice = PriceFormatter.getInstance().priceFormatWithAsterixAndAmountForTwoFields(
				product.getPrice());
		amount.setText(formattedPrice[0]);
		price.setText(formattedPrice[1]);

		TextView stattPreis = (TextView) findViewById(R.id.stattPreis);
		stattPreis.setPaintFlags(stattPreis.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		stattPreis.setText(PriceFormatter.getInstance().formatFormerPrice(product.getPrice().getFormerPrice()));

		// An empty formatted former or basic price hides its view instead of leaving a blank line.
		if (stattPreis.getText().length() < 1) {
			stattPreis.setVisibility(View.GONE);
		}

		TextView basisPreis = (TextView) findViewById(R.id.basisPreis);

		basisPreis.setText(PriceFormatter.getInstance().formatBasicPrice(product.getPrice().getBasicPrice()));

		if (basisPreis.getText().length() < 1) {
			basisPreis.setVisibility(View.GONE);
		}

		if (product.getImageBitmap(this) != null) {
			ImageView imageView = (ImageView) findViewById(R.id.widget68);
			imageView.setImageBitmap(product.getImageBitmap(this));
		}

		WebView description = (WebView) findViewById(R.id.description);

		// Image tags are stripped and links rewritten before the description is wrapped with the
		// inline style; the base URL is null.
		description.loadDataWithBaseURL(null, "<html><head>" + styleSheetInformation() + "</head><body>" + TextFormatter.replaceLink(TextFormatter.stripHTMLIMGTags(product.getDescriptionHtml())) + "</body></html>", "text/html", "utf-8", null);

		ImageView hinweisInfoButton = (ImageView) findViewById(R.id.imageView1);
		Button hinweisButton = (Button) findViewById(R.id.button1);
		// The hint icon and button appear only when Logic says this product needs an asterisk
		// note.
		if (!Logic.shouldDisplayAsterix(product)) {

			hinweisInfoButton.setVisibility(View.GONE);
			hinweisButton.setVisibility(View.GONE);
		}

		// Without a detail bitmap the button is hidden again; with one it keeps the visibility
		// showOrHideComponents gave it and becomes clickable.
		if (product.getImageBitmap(this) == null) {
			addToCartButton.setEnabled(false);
			addToCartButton.setVisibility(View.GONE);
		} else {
			addToCartButton.setClickable(true);
			addToCartButton.setEnabled(true);
		}
		this.checkShowCartButton();
	}

	private String styleSheetInformation() {
		// Returns the style block followed by an opening body tag carrying the font settings.
		return "<style type=\"text/css\"> " + " h1 { font-size:14px; text-align:center }" + "</style>" + "</head><body style=\"font-family:Arial; font-size:13px; color:#132e82\">";
	}

	private void updateUIForLandscape() {
		actUI = LANDSCAPE_UI;
		// Hide all
		showOrHideComponents(false);
		showBitmapInWebView();
	}

	private void showBitmapInWebView() {
		ImageView imageWebView = this.getImageWebView();
		// Draws only once the product holds a bitmap; otherwise imageLoaded calls this again when
		// the detail image arrives in landscape.
		if (product.getImageBitmap(this) != null && !imageAlreadySet) {
			Bitmap bitmap = product.getImageBitmap(this);
			imageWebView.setImageBitmap(bitmap);
		}
	}

	/**
	 * Shows or hides all the componentes.
	 * 
	 * @param showComponents
	 *            true, to show everything.
	 */
	private void showOrHideComponents(boolean showComponents) {
		// Every view below takes this value, except the progress bar, which is always hidden, and
		// the image-only view, which takes the opposite value.
		int visibility = View.GONE;
		if (showComponents) {
			visibility = View.VISIBLE;
		}
		addToCartButton = (ImageButton) findViewById(R.id.addToCartButton);
		RelativeLayout header = (RelativeLayout) this.findViewById(R.id.LinearLayout01);
		header.setVisibility(visibility);
		TextView headerText = (TextView) this.findViewById(R.id.TextView01);
		headerText.setVisibility(visibility);
		addToCartButton.setVisibility(visibility);
		TextView overview = (TextView) findViewById(R.id.headline);
		overview.setVisibility(visibility);

		TextView headline = (TextView) findViewById(R.id.widget67);
		headline.setVisibility(visibility);
		TextView price = (TextView) findViewById(R.id.price);
		price.setVisibility(visibility);
		TextView stattPreis = (TextView) findViewById(R.id.stattPreis);
		stattPreis.setVisibility(visibility);
		TextView basisPreis = (TextView) findViewById(R.id.basisPreis);
		basisPreis.setVisibility(visibility);
		TextView amount = (TextView) findViewById(R.id.amount);
		amount.setVisibility(visibility);

		WebView description = (WebView) findViewById(R.id.description);
		description.setVisibility(visibility);

		addToCartButton = (ImageButton) findViewById(R.id.addToCartButton);
		addToCartButton.setVisibility(visibility);

		ImageView hinweisImage = (ImageView) findViewById(R.id.imageView1);
		hinweisImage.setVisibility(visibility);
		ImageView productImage = (ImageView) findViewById(R.id.widget68);
		productImage.setVisibility(visibility);
		
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);

		ImageView imageWebView = (ImageView) findViewById(R.id.imageWebView);
		int vistType = View.GONE;
		if (visibility == View.GONE) {
			vistType = View.VISIBLE;
		}

		imageWebView.setVisibility(vistType);

		Button hinweisButton = (Button) findViewById(R.id.button1);
		hinweisButton.setVisibility(visibility);
		View lineView = (View) findViewById(R.id.view1);
		lineView.setVisibility(visibility);

	}

	/**
	 * Public with one View parameter, the form a layout onClick attribute calls.
	 */
	public void showImpressum(View view) {
		Intent impressum = new Intent(this, Impressum.class);
		startActivity(impressum);
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	protected ImageView getImageWebView() {
		if (_imageWebView == null) {
			_imageWebView = (ImageView) findViewById(R.id.imageWebView);

		}
		return _imageWebView;
	}

	@Override
	public void onClick(View v) {
		// Each click loads a fresh EinkaufslisteData, adds the product and saves it. The toast,
		// duration 1 (LENGTH_LONG), appears before saving, so a failed save is reported only in
		// the log.
		EinkaufslisteData einkauf = new EinkaufslisteData(this);
		einkauf.addProdukt(product);
		Toast.makeText(this, this.getString(R.string.productWasAdded), 1).show();
		try {
			einkauf.saveProducts(this);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("ProductDetail", "Could not add product to einkaufsliste", e);
		}
	}
}
