/*
 * Models one product of an offer with its texts, EAN codes, price, image descriptors, overview and
 * the quantity in which it is bought, plus the trennProduct, ownProduct and addButton flags.
 * Serialization is custom: writeObject and readObject move the fields in one fixed order. The two
 * bitmaps are transient and are kept as PNG files in app-private storage, referenced by file
 * names. saveBitmaps must run before writing so that those names exist. After reading, the bitmap
 * getters load the files on first use, and deleteBitmaps removes them.
 */
package de.lorbevik.business.aldi.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Product implements Serializable{
	private static final long serialVersionUID = 6223241673019594257L;
	
	protected String regional;
	
	protected String imageOnly;
	
	protected String eanCode1;
	
	protected String eanCode2;
	
	protected String url;
	
	protected String title;
	
	protected Price price;
	
	protected String description;
	
	protected String descriptionHtml;
	
	protected ArrayList<PImage> pImages =new ArrayList<PImage>();
	
	protected String showOverview;
	
	protected Overview overview;
	
	//Anzahl mit der das Produkt gekauft wird im Einkaufswagen
	int buyCount = 1;
	
	// transient to avoid caching of the bitmaps
	protected transient Bitmap imageBitmap;
	protected transient Bitmap listImageBitmap;
	
	// only for (de)serialization of product. Not for general use:
	protected String imageFilename;
	protected String listImageFilename;
	/**
	 * Set only by readObject, when a stored image file name was read back. It keeps saveBitmaps
	 * from writing new files for a product whose images are already on disk.
	 */
	protected boolean imagesStored=false;
	protected boolean trennProduct = false;
	protected boolean ownProduct = false;
	protected boolean addButton = false;
	
	
	public String getRegional() {
		return regional;
	}

	public void setRegional(String regional) {
		this.regional = regional;
	}

	public String getImageOnly() {
		return imageOnly;
	}

	public void setImageOnly(String imageOnly) {
		this.imageOnly = imageOnly;
	}

	public String getEanCode1() {
		return eanCode1;
	}

	public void setEanCode1(String eanCode1) {
		this.eanCode1 = eanCode1;
	}

	public String getEanCode2() {
		return eanCode2;
	}

	public void setEanCode2(String eanCode2) {
		this.eanCode2 = eanCode2;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Price getPrice() {
		return price;
	}

	public boolean isAddButton() {
		return addButton;
	}


	public void setAddButton(boolean addButton) {
		this.addButton = addButton;
	}


	public void setPrice(Price price) {
		this.price = price;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescriptionHtml() {
		return descriptionHtml;
	}

	public void setDescriptionHtml(String descriptionHtml) {
		this.descriptionHtml = descriptionHtml;
	}

	public ArrayList<PImage> getpImages() {
		return pImages;
	}

	public void addPimages(PImage pImages) {
		this.pImages.add(pImages);
	}
	
	/**
	 * Scans in list order and returns the first image whose type ends with the given text, or null
	 * when none does. Each image needs a non-null type.
	 */
	public PImage getPimageWithType(String type) {
		PImage image;
		for (int i = 0; i < pImages.size(); i++) {
			image = pImages.get(i);
			if (image.getType().endsWith(type)) {
				return image;
			}
		}
		return null;
	}

	public void setpImages(ArrayList<PImage> pImages) {
		this.pImages = pImages;
	}

	public String getShowOverview() {
		return showOverview;
	}

	public void setShowOverview(String showOverview) {
		this.showOverview = showOverview;
	}

	public Overview getOverview() {
		return overview;
	}

	public boolean isOwnProduct() {
		return ownProduct;
	}


	public void setOwnProduct(boolean ownProduct) {
		this.ownProduct = ownProduct;
	}


	public void setOverview(Overview overview) {
		this.overview = overview;
	}


	public int getBuyCount() {
		return buyCount;
	}
	
	public boolean isTrennProduct() {
		return trennProduct;
	}

	public void setTrennProduct(boolean trennProduct) {
		this.trennProduct = trennProduct;
	}
	
	/**
	 * Accepts only 1 to 99. Any other value, such as 0 or 100, is ignored and the previous count
	 * stays.
	 */
	public void setBuyCount(int buyCount) {
		if(buyCount <= 99 && buyCount > 0){
			this.buyCount = buyCount;
		}
	}

	
	public void setImageBitmap(Bitmap bm){
		imageBitmap=bm;
	}
	/**
	 * Loads lazily. The first call with a stored file name longer than one character decodes that
	 * file and caches the bitmap in the transient field, and later calls return the cached bitmap.
	 * With no file name, or a missing file, the result is null.
	 */
	public Bitmap getImageBitmap(Context context){
		if(imageBitmap==null){
			if(imageFilename!=null && imageFilename.length()>1)
				imageBitmap=loadBitmap(imageFilename,context);
		}else{
			Log.d("getImageBitmap", "ImageBitmap already loaded: "+imageBitmap);
		}
		
		return imageBitmap;
	}
	
	public void setListImageBitmap(Bitmap bm){
		listImageBitmap=bm;
	}
	public Bitmap getListImageBitmap(Context context){
		if(listImageBitmap==null){
			if(listImageFilename!=null && listImageFilename.length()>1)
				listImageBitmap=loadBitmap(listImageFilename,context);
		}
		return listImageBitmap;
	}
	
	/**
	 * Two products are equal when their titles match and their prices have the same numeric value;
	 * this product's title and price must be non-null. Every call logs both sides at verbose
	 * level.
	 */
	public boolean equals(Object o){
		if(!(o instanceof Product)) return false;
		Product p = (Product)o;
		Log.v("Berthold", "title: "+title);
		Log.v("Berthold", "price: "+price);
		Log.v("Berthold", "p.title: "+p.title);
		Log.v("Berthold", "p.price: "+p.price);
		
		boolean result = this.title.equals(p.title) && this.price.equals(p.price);
		
		return result;
	}
	
	/**
	 * Deep-copies the price, the image descriptors and the overview, but shares the stored file
	 * names, so both products point at the same PNG files. ownProduct, addButton, imagesStored and
	 * the cached bitmaps keep their defaults. The price must be non-null because it is copied
	 * without a check.
	 */
	public Product copy(){
		Product p = new Product();
		
		Price priceCopy = price.copy();
		p.setPrice(priceCopy);
	
		p.regional = this.regional;
		p.imageOnly = this.imageOnly;
		p.eanCode1 = this.eanCode1;
		p.eanCode2 = this.eanCode2;
		p.url = this.url;
		p.title = this.title;
		p.description = this.description;
		p.descriptionHtml = this.descriptionHtml;
		p.imageFilename = this.imageFilename;
		p.listImageFilename = this.listImageFilename;
		p.trennProduct = this.trennProduct;
		
		ArrayList<PImage> pImg = new ArrayList<PImage>();
		if(pImages != null){
			for(PImage image: pImages){
				pImg.add(image.copy());
			}
		}
		
		p.pImages = pImg;
		p.showOverview = this.showOverview;
		if(overview != null) p.overview = this.overview.copy();
		p.buyCount = this.buyCount; 
		
		return p;
	}
	
	

	@Override
	public String toString() {
		return "Product [regional=" + regional + ", imageOnly=" + imageOnly
				+ ", eanCode1=" + eanCode1 + ", eanCode2=" + eanCode2
				+ ", url=" + url + ", title=" + title + ", price=" + price
				+ ", description=" + description + ", descriptionHtml="
				+ descriptionHtml + ", pImages=" + pImages + ", showOverview="
				+ showOverview + ", overview=" + overview + ", buyCount="
				+ buyCount + " trennProduct = " + trennProduct + " ]";
	}
	
	/**
	 * Writes the fields in a fixed order that readObject reads back one for one. A field added,
	 * removed or moved here must change in the same place there. The three flags go out as Boolean
	 * objects, not as primitives.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException{
		out.writeObject(regional);
		out.writeObject(imageOnly);
		out.writeObject(eanCode1);
		out.writeObject(eanCode2);
		out.writeObject(url);
		out.writeObject(title);
		out.writeObject(price);
		out.writeObject(description);
		out.writeObject(descriptionHtml);
		out.writeObject(pImages);
		out.writeObject(showOverview);
		out.writeObject(overview);
		out.writeInt(buyCount);
		
		out.writeObject(imageFilename);
		out.writeObject(listImageFilename);
		out.writeObject(trennProduct);
		out.writeObject(ownProduct);
		out.writeObject(addButton);
	}
	
	/**
	 * Writes both bitmaps to new files and keeps their names, unless readObject already marked the
	 * images as stored. imagesStored is not set here, so every call on an unmarked product creates
	 * fresh files.
	 */
	public void saveBitmaps(Context context){
		if(imagesStored==false){
			imageFilename=saveBitmap(imageBitmap,context);
			listImageFilename=saveBitmap(listImageBitmap,context);
		}
	}
	
	/**
	 * Builds the file name from the current time in milliseconds plus two random numbers below
	 * 20000 and 200000. It opens the file in private mode, writes the bitmap as PNG, and returns
	 * the name for later loading and deletion.
	 */
	private String saveBitmap(Bitmap bitmap, Context context){
		int rand1=(int) (Math.random()*20000);
		int rand2=(int) (Math.random()*200000);
		Date d=new Date();long time=d.getTime();
		// hope a file with that name doesn't exist yet..
		String FILENAME=time+"_"+rand1+"_"+rand2;
		FileOutputStream fos=null;
		try {
			fos = context.openFileOutput(FILENAME, Context.MODE_PRIVATE);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally{
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					Log.e("", "Could not save picture for product", e);
					FILENAME=null;
				}
			} 
		}
		return FILENAME;
	}
	
	/**
	 * Decodes the named file from the app's private storage; if the file is missing, the error is
	 * logged and the result is null.
	 */
	private Bitmap loadBitmap(String filename,Context context){
		Bitmap bitmap=null;
			try {
				InputStream in = context.openFileInput(filename);
				bitmap = BitmapFactory.decodeStream(in);
			} catch (FileNotFoundException e) {
				Log.e("", "Could not load image for product", e);
			}
		return bitmap;
	}
	
	public void deleteBitmaps(Context context){
		deleteBitmap(imageFilename,context);
		deleteBitmap(listImageFilename,context);
	}
	
	/**
	 * For own products and add-button entries, no file is touched and true is returned. Otherwise
	 * the named file in the app's file directory is deleted and the result of File.delete is
	 * returned.
	 */
	private boolean deleteBitmap(String filename, Context context){
		boolean success = false;
		if (ownProduct || isAddButton()) {
			success = true;
		} else {
			File f = context.getFileStreamPath(filename);
			success = f.delete();
		}
		return success;
	}
	
	private void readObject(ObjectInputStream in)throws IOException, ClassNotFoundException{
		regional=(String)in.readObject();
		imageOnly=(String) in.readObject();
		eanCode1=(String) in.readObject();
		eanCode2=(String) in.readObject();
		url=(String) in.readObject();
		title=(String) in.readObject();
		price=(Price) in.readObject();
		description=(String) in.readObject();
		descriptionHtml=(String) in.readObject();
		pImages=(ArrayList<PImage>) in.readObject();
		showOverview=(String) in.readObject();
		overview=(Overview) in.readObject();
		buyCount=in.readInt();
		
		imageFilename=(String) in.readObject();
		listImageFilename=(String) in.readObject();
		// If the stream has no object data left after the file names, OptionalDataException is
		// thrown, and all three flags fall back to false instead of the read failing.
		try {
			trennProduct = (Boolean)in.readObject();
			ownProduct = (Boolean)in.readObject();
			addButton = (Boolean)in.readObject();
		} catch (OptionalDataException e) {
			trennProduct = false;
			ownProduct = false;
			addButton = false;
		}

		// Marks the images as already on disk, so a later saveBitmaps keeps the existing files
		// rather than writing new ones.
		if(imageFilename!=null && imageFilename.length()>1)
			imagesStored=true;
	}
	
	public PImage getProdutDetailImage() {
		if (pImages != null) {
			for (PImage img : pImages) {
				if (img.getType().trim().equalsIgnoreCase("productdetail")) {
					return img;
				}
			}
		}
		return null;
	}

	/**
	 * Prefers a newsletter image over an overview image. In each pass, the type is compared
	 * trimmed and case-insensitively, and the source must be non-blank. So an overview image is
	 * returned only when no usable newsletter image exists.
	 */
	public PImage getNewsletterOrOverviewImage() {
		if (pImages != null) {
			// First checking newsletter image!
			for (PImage img : pImages) {
				if (img.getType().trim().equalsIgnoreCase("newsletter")
						&& img.getSrc() != null
						&& img.getSrc().trim().length() > 0) {
					return img;
				}
			}
			// Then checking overview image!	
			for (PImage img : pImages) {
				if (img.getType().trim().equalsIgnoreCase("overview")
						&& img.getSrc() != null
						&& img.getSrc().trim().length() > 0) {
					return img;
				}
			}
		}
		return null;
	}
}
