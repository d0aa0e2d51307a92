/*
 * Groups the products of one offer with the overview that describes it and the in-shop dates text,
 * and derives the offer's displayed title from these.
 */
package de.lorbevik.business.aldi.model;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class Offer implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	protected String datesInShop;

	protected List<Product> products=new LinkedList<Product>();
	
	protected Overview overview;

	
	public String getDatesInShop() {
		return datesInShop;
	}


	public void setDatesInShop(String datesInShop) {
		this.datesInShop = datesInShop;
	}


	public List<Product> getProducts() {
		return products;
	}

	public void setProducts(List<Product> products) {
		this.products = products;
	}

	public Overview getOverview() {
		return overview;
	}

	public void setOverview(Overview overview) {
		this.overview = overview;
	}
	
	/**
	 * Uses datesInShop when it has non-blank text. Otherwise it takes the overview title, and
	 * swaps in the short title when the trimmed title is longer than 23 characters and the short
	 * title is non-blank. Example: blank dates, a 30-character title and short title "Aktion" give
	 * "Aktion". The overview must be set whenever the dates are blank.
	 */
	public String getVisibleTitle(){
		String title = getDatesInShop();
		if(title == null || title.trim().length() < 1){
			title = getOverview().getTitle();
			if(title != null && title.trim().length() > 23){
				String test = getOverview().getShortTitle();
				if(test != null && test.trim().length() >= 1){
					title = test;
				}
			}
		}
		return title;
	}


	public String toString(){
		StringBuffer buf=new StringBuffer("Offer={");
		buf.append(" datesInShop=" + datesInShop);
		buf.append(" products=" + products);
		if(products != null){
			buf.append(" products size=" + products.size());
		}
		buf.append(" overview=" + overview);
		buf.append("}");
		return buf.toString();
	}
}
