/*
 * Shows one store, received as the serialized "ALDILocation" intent extra. It sets a headline, an
 * HTML block in a WebView with the address, a tappable phone link and the opening hours, a logo,
 * and feature icons from the symbol bit flags. Buttons open Filialkarte, ask before starting a
 * route in an external maps view, or insert the store as a contact through a ContentProvider
 * batch. The static instance points at the current screen and is used by listeners and by the
 * route dialog to read this intent's extras. A country change is passed back to the caller by
 * finishing with COUNTRY_CHANGED_MESSAGE.
 */
package de.lorbevik.business.aldi;

import android.app.AlertDialog;
import android.content.ContentProviderOperation;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.menu.MenuActivity;
import de.lorbevik.business.aldi.model.ALDILocation;
import de.lorbevik.business.aldi.utils.Constants;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class Filialdetail extends MenuActivity
{
	/**
	 * Set in onCreate. The map button uses it as the intent context, and the route dialog uses it
	 * to read the cross-point extras.
	 */
	static Filialdetail instance = null;
	/**
	 * The default label. onCreate replaces it with a fixed label or the country's store name, and
	 * the contact entry and its photo choice use it.
	 */
	String storeName = "ALDI S\u00dcD";
	/**
	 * True only for DE entries whose partner ID is not "160". It selects the logo, the contact
	 * photo and website, and whether the opening hours go through formatOpenHrs.
	 */
	private boolean isALDINord = false;
	/**
	 * Fallback start point from the intent extras, stored as integers scaled by one million; the
	 * route code divides it by 1E6.
	 */
	private int crossPointLat;
	private int crossPointLong;
	/**
	 * Reset each time a route is confirmed, and set only when the cross-point extras supply the
	 * start point.
	 */
	private boolean useCrossPointValues = false;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);

		instance = this;
		
		this.setContentView(R.layout.filialdetail);
		
		// When the application reference is null the screen finishes at once, before the intent
		// extra is read or any listener is attached.
		if(ALDI._appReference == null)
		{
			this.finish();
			return;
		}
		
		final ALDILocation location = (ALDILocation)this.getIntent().getSerializableExtra("ALDILocation");
		isALDINord = false;
		
		View.OnClickListener onClick;
		
		TextView headline = (TextView)findViewById(R.id.headline);
		WebView filialText = (WebView)findViewById(R.id.filialtext);
		ImageView img = (ImageView)findViewById(R.id.imageView1);
		TextView brot = (TextView)findViewById(R.id.textView1);
		Button adressBook = (Button)findViewById(R.id.button_addressbook);
		Button showMap = (Button)findViewById(R.id.showmap);
		Button route = (Button)findViewById(R.id.button_route);
		ImageView brot_img = (ImageView)findViewById(R.id.imageView10);
		
		// Only DE distinguishes two store variants by partner ID. Other countries take the store
		// name from the country information. The bread text visibility set here is decided again
		// further down from bit 64.
		if(CountryInformation.getInstance().getActualCountry().getId().equals("DE"))
		{
			brot.setVisibility(View.VISIBLE);
			brot_img.setVisibility(View.VISIBLE);
			
			if(!location.getPartnerID().equals("160"))
			{
				storeName = "ALDI NORD";
				isALDINord = true;
			}
		}
		else
		{
			brot.setVisibility(View.INVISIBLE);
			storeName = CountryInformation.getInstance().getActualCountry().getStoreName();
		}
		
		
		
		// Outside DE the bottom layout is removed entirely.
		if(!CountryInformation.getInstance().getActualCountry().getId().equals("DE"))
		{
			LinearLayout l = (LinearLayout) this.findViewById(R.id.linarlayout_bottom);
			l.setVisibility(View.GONE);
		}
	
		
		
		
		
		
		onClick = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showConfirmBoxStartRoute(location);
			}
		};
		route.setOnClickListener(onClick);
		
		onClick = new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Started with request code 0, so a country change reported by the map screen
				// arrives in onActivityResult.
				Intent intent = new Intent(Filialdetail.instance, Filialkarte.class);
	 			intent.putExtra("ALDILocation", location);
	 			intent.putExtra("country_id", CountryInformation.getInstance().getActualCountry().getId());
	 			startActivityForResult(intent, 0);
			}
		};
		showMap.setOnClickListener(onClick);
		
		onClick = new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The first operation inserts the raw contact with aggregation disabled and no
				// account. Every later row uses withValueBackReference(..., 0) to take the raw
				// contact ID produced by operation index 0, so that insert has to stay first in
				// the list.
				ArrayList<ContentProviderOperation> op_list = new ArrayList<ContentProviderOperation>();
		
				op_list.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
						  .withValue(ContactsContract.RawContacts.AGGREGATION_MODE, ContactsContract.RawContacts.AGGREGATION_MODE_DISABLED)
						  .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
						  .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
						  .build());
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				Drawable d = null;
				// The photo is chosen in this order: the isALDINord variant first, then a store
				// name containing "hofer" in any case, then country code "D", then "CH", then a
				// general logo.
				if(isALDINord)
					d = getResources().getDrawable(R.drawable.adr_aldinord_white);
				else
				{
					if(storeName.toLowerCase().indexOf("hofer") != -1)
						d = getResources().getDrawable(R.drawable.adr_hofer_white); 
					else
					{
						if(CountryInformation.getInstance().getActualCountry().getCode().equals("D"))
							d = getResources().getDrawable(R.drawable.adr_bribevex_white);
						else if(CountryInformation.getInstance().getActualCountry().getCode().equals("CH"))
							d = getResources().getDrawable(R.drawable.adr_aldisuisse_white);
						else
							d = getResources().getDrawable(R.drawable.adr_aldi_white);
					}
				}
				// The cast assumes each chosen drawable is a bitmap. PNG is lossless, so the
				// quality argument of 100 does not change the output.
				Bitmap bitmap = ((BitmapDrawable)d).getBitmap();
		
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos); 
		
		
				op_list.add(ContentProviderOperation.
					newInsert(ContactsContract.Data.CONTENT_URI)
					  .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
					  .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
					  .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, baos.toByteArray())
					  .build());
				
				op_list.add(ContentProviderOperation.
						newInsert(ContactsContract.Data.CONTENT_URI)
						  .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
						  .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
						  .withValue(ContactsContract.Data.DATA1, storeName+" - "+location.getTwn())
						  .build());
							
			
			
				op_list.add(ContentProviderOperation.
					newInsert(ContactsContract.Data.CONTENT_URI)
					  .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
					  .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
					  .withValue(ContactsContract.Data.DATA1, location.getPhone())
					  .withValue(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
					  .build());
			
				op_list.add(ContentProviderOperation.
					newInsert(ContactsContract.Data.CONTENT_URI)
					  .withValueBackReference(ContactsContract.CommonDataKinds.StructuredPostal.RAW_CONTACT_ID, 0)
					  .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
					  .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, location.getStr())
					  .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, location.getTwn())
					  .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, location.getZip())
					  .build());
			
			
				op_list.add(ContentProviderOperation.
					newInsert(ContactsContract.Data.CONTENT_URI)
					  .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
					  .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
					  .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, storeName)
					  .build());
			
				op_list.add(ContentProviderOperation.
					newInsert(ContactsContract.Data.CONTENT_URI)
					  .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
					  .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
					  .withValue(ContactsContract.CommonDataKinds.Website.TYPE, ContactsContract.CommonDataKinds.Website.TYPE_WORK)
					  .withValue(ContactsContract.Data.DATA1,isALDINord?"http://www.store-north.example":CountryInformation.getInstance().getActualCountry().getBaseURL())
					  .build());
			
				try
				{
					// All rows are applied in one batch call. Success shows the hint message, and
					// any exception shows the error message instead.
					getContentResolver().applyBatch(ContactsContract.AUTHORITY, op_list);
					showMessage(getString(R.string.HintAlertTitle), getString(R.string.adressbuchErfolg));
				}
				catch(final Exception e)
				{
					showMessage(getString(R.string.ErrorAlertTitle), getString(R.string.adressbuchFehler));
					e.printStackTrace();
				}
			}
		};
		adressBook.setOnClickListener(onClick);
		
		headline.setText(location.getTwn());
		
		String data;

		
		// Tel-Nr im Text klickbar machen
		
		
		
		
		data = "<html>" +
				"<head>" +
				"<style> " +
				"p{ margin:0px; margin-top:5px; margin-bottom:0px padding:0px; border:0px; } " +
				"</style>" +
				"</head>"+
				"<body style='margin:0px;font-family:arial;font-size:12px;color:#132e82;'>" +
				"<div>"+location.getStr() + "<br/>" + location.getZip() + " " + location.getTwn()+  
				(location.getPhone().length()>0?"<Br/><a href='tel:"+location.getPhone()+"'>"+location.getPhone()+"</a>":"") +
				"</div>"+
				"<br/><b>"+getString(R.string.Filial_Oeffnungszeiten) + "</b><br/>" + (isALDINord?formatOpenHrs(location.getOpnhrs()):location.getOpnhrs())+"</body></html>";
		
		filialText.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
		filialText.setWebViewClient(new WebViewClient() 
		{
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) 
		    {
		    	// Only tel: links are handled here, by opening the dialer and returning true. Any
		    	// other URL returns false, so the WebView loads it itself.
		    	boolean url_valid = false;
		    	if(url.startsWith("tel:"))
		    	{
		    		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url)); 
                    startActivity(intent);
		    		url_valid = true;
		    	}
		    	return url_valid;
		    }
		});
		
		
		if(!isALDINord)
			img.setImageResource(CountryInformation.getInstance().getActualCountry().getStoreImageRef());
		else
			img.setImageResource(R.drawable.logo_nord);
		// The icon bits match the list row's flags, but here each bit has its own fixed view. Bit
		// 64 also decides whether the bread text and image are shown in DE.
		boolean showBrotIconDownside = false;
		if((location.getSymbols() & 128) != 0)
			((ImageView)findViewById(R.id.image_icon_1)).setVisibility(View.VISIBLE);
		if((location.getSymbols() & 1) != 0)
			((ImageView)findViewById(R.id.image_icon_2)).setVisibility(View.VISIBLE);
		if((location.getSymbols() & 2) != 0)
			((ImageView)findViewById(R.id.image_icon_3)).setVisibility(View.VISIBLE);
		if((location.getSymbols() & 4) != 0)
			((ImageView)findViewById(R.id.image_icon_4)).setVisibility(View.VISIBLE);
		if((location.getSymbols() & 8) != 0)
			((ImageView)findViewById(R.id.image_icon_5)).setVisibility(View.VISIBLE);
		if((location.getSymbols() & 16) != 0)
			((ImageView)findViewById(R.id.image_icon_6)).setVisibility(View.VISIBLE);
		if((location.getSymbols() & 32) != 0)
			((ImageView)findViewById(R.id.image_icon_7)).setVisibility(View.VISIBLE);
		if((location.getSymbols() & 64) != 0)
		{
			((ImageView)findViewById(R.id.image_icon_8)).setVisibility(View.VISIBLE);
			showBrotIconDownside = true;
		}
		
		if(CountryInformation.getInstance().getActualCountry().getId().equals("DE") && showBrotIconDownside)
		{
			brot.setVisibility(View.VISIBLE);
			brot_img.setVisibility(View.VISIBLE);
		}
		else
		{
			brot.setVisibility(View.GONE);
			brot_img.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Asks for confirmation before opening the route. It returns false no matter what the user
	 * picks, because the answer only arrives later in the dialog callback.
	 */
	private boolean showConfirmBoxStartRoute(final ALDILocation location)
	{
		new AlertDialog.Builder(Filialdetail.this)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle(R.string.HintAlertTitle)
		.setMessage(R.string.OpenMapsAppAlertMessage)
		.setPositiveButton(R.string.AlertYesButton, 
				new DialogInterface.OnClickListener() 
				  {
						public void onClick(DialogInterface dialog, int which) 
					  	{
							dialog.dismiss();
							
							double myLong;
							double myLat;
							
							// The start point is taken in this order: the shared
							// Filialsuche.currentLocation, then the last known GPS fix (which is
							// also stored back into Filialsuche.currentLocation), then the
							// cross-point extras. If none of these is available, nothing is
							// started.
							useCrossPointValues = false;
							
							if(Filialsuche.currentLocation == null)
							{
								Location geoLoc = Filialsuche.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
								if(geoLoc == null)
								{
									Bundle extras = instance.getIntent().getExtras();
									if(extras != null && extras.containsKey("cross_point_lat"))
									{
										crossPointLat = extras.getInt("cross_point_lat");
										crossPointLong = extras.getInt("cross_point_long");
										useCrossPointValues = true;
									}
									else
										return;
								}
								else
									Filialsuche.currentLocation = geoLoc;
							}
							
							if(!useCrossPointValues)
							{
								myLong = Filialsuche.currentLocation.getLongitude();
								myLat = Filialsuche.currentLocation.getLatitude();
							}
							else
							{
								// For example, an extra of 48137000 becomes 48.137 degrees.
								myLong = (double)crossPointLong/1E6;
								myLat = (double)crossPointLat/1E6;
							}
							
							// Store coordinates are strings scaled by 100000, so "4845123" becomes
							// 48.45123. getLng fills the first destination value and getLat the
							// second. A string that is not a number throws at this point.
							double aldiLat = Double.parseDouble(location.getLng())/100000;
							double aldiLong = Double.parseDouble(location.getLat())/100000;
							
							// Builds a maps web address with start and destination given as
							// "lat,long" pairs and opens it with ACTION_VIEW.
							Intent i = new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://maps.google.com/maps?saddr="+myLat+","+myLong+"&daddr="+aldiLat+","+aldiLong));
							
								startActivity(i);	
						}
					})
		.setNegativeButton(R.string.AlertNoButton, null)
		.show();
		
		return false;		
	}
	
	
	
	public void showMessage(String title, String message)
	{
		AlertDialog OKAlert = new AlertDialog.Builder(this).create();
		OKAlert.setTitle(title);
		OKAlert.setMessage(message);
		
		// A single "Ok" button just dismisses the dialog.
		OKAlert.setButton("Ok", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			} });
		OKAlert.show();
	}
	
	public void changeCountry()
	{
		Log.d("", "changeCountry -> Filialdetail");
		
		// The caller gets COUNTRY_CHANGED_MESSAGE as this screen's result so it can react after
		// this screen closes.
		this.setResult(Constants.COUNTRY_CHANGED_MESSAGE);
		this.finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Passes the same result on when the map screen reports a country change, so the change
		// goes back through this screen as well.
		if(resultCode == Constants.COUNTRY_CHANGED_MESSAGE)
        {
			this.setResult(Constants.COUNTRY_CHANGED_MESSAGE);
     		this.finish();
        }
	}
	
	/**
	 * Turns a "|"-separated hours string into HTML lines with German day names; the pipe is
	 * escaped because split takes a regex. Mode "1" has Mon–Fri and Saturday pairs plus an
	 * optional Sunday pair: "1|08:00|20:00|08:00|18:00" gives "Montag bis Freitag, von
	 * 08:00-20:00" and "Samstag, von 08:00-18:00" in bold. Mode "2" has one pair per day. Any
	 * other first field gives an empty string.
	 */
	public String formatOpenHrs(String hrs)
	{
		
		StringBuilder retValue = new StringBuilder();
		
		try
		{
		
		String[] attrs = hrs.split("\\|");
		
		if(attrs[0].equals("1"))
		{
			retValue.append("<b>Montag bis Freitag</b>, von "+ attrs[1] +"-"+attrs[2] +"<br/><b>Samstag</b>, von "+ attrs[3] +"-"+attrs[4]);
			if(attrs.length > 5)
				retValue.append("<br/><b>Sonntag</b>, von "+ attrs[5] +"-"+attrs[6]);
		}
		if(attrs[0].equals("2"))
		{
			retValue.append("<b>Montag</b>, von "+ attrs[1] +"-"+attrs[2]);
			retValue.append("<br/><b>Dienstag</b>, von "+ attrs[3] +"-"+attrs[4]);
			retValue.append("<br/><b>Mittwoch</b>, von "+ attrs[5] +"-"+attrs[6]);
			retValue.append("<br/><b>Donnerstag</b>, von "+ attrs[7] +"-"+attrs[8]);
			retValue.append("<br/><b>Freitag</b>, von "+ attrs[9] +"-"+attrs[10]);
			retValue.append("<br/><b>Samstag</b>, von "+ attrs[11] +"-"+attrs[12]);
			// Sunday is added only when fields 13 and 14 follow the six weekday pairs.
			if(attrs.length > 13)
				retValue.append("<br/><b>Sonntag</b>, von "+ attrs[13] +"-"+attrs[14]);
		}
		}
		catch(Exception e){}
		// Null input or too few fields throws inside the try. The exception is swallowed, so the
		// text built before the failure is returned, possibly empty.
		return retValue.toString();
		
	}
	
	
}
