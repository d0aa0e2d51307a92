/*
 * Describes a catalog entry with a type, a URL, several title variants and an offer date. Offers
 * and products each hold one, and copy gives them a separate instance with the same field values.
 */
package de.lorbevik.business.aldi.model;

import java.io.Serializable;
import java.util.Date;

/**
 * The overview bean for catalogs
 * 
 */
public class Overview implements Serializable{

	private static final long serialVersionUID = 1477776463648678689L;
	private String type;
	private String url;
	private String title;
	private String shortTitle;
	private String gadgetTitle;
	private String titleRegionally;
	
	private Date offerDate=null;
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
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
	public String getShortTitle() {
		return shortTitle;
	}
	public void setShortTitle(String shortTitle) {
		this.shortTitle = shortTitle;
	}
	public String getGadgetTitle() {
		return gadgetTitle;
	}
	public void setGadgetTitle(String gadgetTitle) {
		this.gadgetTitle = gadgetTitle;
	}
	public String getTitleRegionally() {
		return titleRegionally;
	}
	public void setTitleRegionally(String titleRegionally) {
		this.titleRegionally = titleRegionally;
	}
	
	public Date getOfferDate() {
		return offerDate;
	}
	public void setOfferDate(Date offerDate) {
		this.offerDate = offerDate;
	}
	
	/**
	 * Copies each field into a new instance. The strings are immutable, but offerDate refers to
	 * the same Date object, so a change to that Date through one copy shows in the other.
	 */
	public Overview copy(){
		Overview o = new Overview();
		o.type = this.type;
		o.url = this.url;
		o.title = this.title;
		o.shortTitle = this.shortTitle;
		o.gadgetTitle = this.gadgetTitle;
		o.titleRegionally = this.titleRegionally;
		o.offerDate = this.offerDate;
		return o;
	}
	
	/**
	 * Lists the type, the URL and the title variants; offerDate is not printed.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer("Overview={");
		buf.append(" type=").append(this.type);
		buf.append(" url=").append(this.url);
		buf.append(" title=").append(this.title);
		buf.append(" shortTitle=").append(this.shortTitle);
		buf.append(" gadgetTitle=").append(this.gadgetTitle);
		buf.append(" titleRegionally=").append(this.titleRegionally);
		buf.append("}");
		return buf.toString();
	}
}
