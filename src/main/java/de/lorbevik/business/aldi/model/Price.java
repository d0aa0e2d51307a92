/*
 * Holds a price as two digit strings, one before and one after the decimal point, plus display
 * flags and related texts such as amount, former price, basic price and size. The numeric value is
 * derived from the two digit parts, and equality rests on that value alone.
 */
package de.lorbevik.business.aldi.model;

import java.io.Serializable;

public class Price implements Serializable{
	
	private static final long serialVersionUID = -402484517097280512L;

	protected String preDecimal;
	
	protected String decimal;
	
	protected String displayAsterix;
	
	protected String showOverview;
	
	protected String amount;
	
	protected String formerPrice;
	
	protected String basicPrice;
	
	protected String size;
	

	public String getPreDecimal() {
		return preDecimal;
	}

	public void setPreDecimal(String preDecimal) {
		this.preDecimal = preDecimal;
	}

	public String getDecimal() {
		return decimal;
	}

	public void setDecimal(String decimal) {
		this.decimal = decimal;
	}

	/**
	 * Joins the two parts with a dot and parses the result, so "2" and "49" give 2.49. A null part
	 * becomes the text "null", and Double.valueOf then throws NumberFormatException.
	 */
	public double getPriceValue(){
		String value = preDecimal+"."+decimal;
		return Double.valueOf(value);
	}
	
	
	public String getDisplayAsterix() {
		return displayAsterix;
	}

	public void setDisplayAsterix(String displayAsterix) {
		this.displayAsterix = displayAsterix;
	}

	public String getShowOverview() {
		return showOverview;
	}

	public void setShowOverview(String showOverview) {
		this.showOverview = showOverview;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getFormerPrice() {
		return formerPrice;
	}

	public void setFormerPrice(String formerPrice) {
		this.formerPrice = formerPrice;
	}

	public String getBasicPrice() {
		return basicPrice;
	}

	public void setBasicPrice(String basicPrice) {
		this.basicPrice = basicPrice;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * Compares only the parsed values, so "1"+"50" and "1"+"5" are equal, and amount, size and the
	 * other texts are ignored. Both prices need parseable parts.
	 */
	public boolean equals(Object o){
		if(!(o instanceof Price)) return false;
		Price p = (Price)o;
		return this.getPriceValue() == p.getPriceValue();
	}
	
	public Price copy(){
		Price p = new Price();
		p.preDecimal = this.preDecimal;
		p.decimal = this.decimal;
		p.displayAsterix = this.displayAsterix;
		p.showOverview = this.showOverview;
		p.amount = this.amount;
		p.formerPrice = this.formerPrice;
		p.basicPrice = this.basicPrice;
		p.size = this.size;
		return p;
	}
	
	/**
	 * Shows only the part before the decimal point.
	 */
	public String toString(){
		StringBuffer buf = new StringBuffer(preDecimal);
		return buf.toString();
	}
}
