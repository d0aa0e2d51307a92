/*
 * Holds one store location as a serializable bean. Coordinates, town, address, opening hours,
 * distance, phone, partner and link data are plain strings, and symbols is an int. Values are set
 * one at a time through setters and read back through getters, with no checks. The only conversion
 * happens when getDist turns the stored distance text into a float.
 */
package de.lorbevik.business.aldi.model;

import java.io.Serializable;

public class ALDILocation implements Serializable{
	
	private static final long serialVersionUID = -2158314006605873151L;
	private String lat;
	private String lng;
	private String twn;
	private String ct, sname, str, zip;
	private String opnhrs, dist, add1;
	private String phone;
	private String partnerID;
	private int symbols;
	private String bname;
	private String lnk_Role, lnk_ServiceRef, lnk_QueryStr;

	/**
	 * Prints only the coordinate, address, opening-hours and distance fields. Phone, add1, bname,
	 * partnerID, symbols and the lnk fields are not included in the text.
	 */
	public String toString() {
		String s="ALDILocation [lat=" + lat + ", lng=" + lng + ", twn=" + twn + ", ct=" +
		ct + ", sname=" + sname + ", str=" + str + ", zip=" + zip + ", opnhrs=" +
		opnhrs + ", dist=" + dist + "]";
		return s;
	}

	
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLng() {
		return lng;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public String getTwn() {
		return twn;
	}
	public void setTwn(String twn) {
		this.twn = twn;
	}
	public String getCt() {
		return ct;
	}
	public void setCt(String ct) {
		this.ct = ct;
	}



	public String getSname() {
		return sname;
	}



	public void setSname(String sname) {
		this.sname = sname;
	}



	public String getStr() {
		return str;
	}



	public void setStr(String str) {
		this.str = str;
	}



	public String getZip() {
		return zip;
	}



	public void setZip(String zip) {
		this.zip = zip;
	}



	public String getOpnhrs() {
		return opnhrs;
	}



	public void setOpnhrs(String opnhrs) {
		this.opnhrs = opnhrs;
	}



	/**
	 * The distance is stored as text and parsed on every call, so dist must hold a float literal
	 * such as "2.5", which gives 2.5f. Null or non-numeric text makes Float.parseFloat throw.
	 */
	public float getDist() {
		return Float.parseFloat(dist);
	}



	public void setDist(String dist) {
		this.dist = dist;
	}


	public void setAdd1(String add1) {
		this.add1 = add1;
	}


	public String getAdd1() {
		return add1;
	}


	public String getPhone() {
		return phone;
	}


	public void setPhone(String phone) {
		this.phone = phone;
	}


	public int getSymbols() {
		return symbols;
	}


	public void setSymbols(int symbols) {
		this.symbols = symbols;
	}


	public String getBname() {
		return bname;
	}


	public void setBname(String bname) {
		this.bname = bname;
	}


	public String getLnk_Role() {
		return lnk_Role;
	}


	public void setLnk_Role(String lnk_Role) {
		this.lnk_Role = lnk_Role;
	}


	public String getLnk_ServiceRef() {
		return lnk_ServiceRef;
	}


	public void setLnk_ServiceRef(String lnk_ServiceRef) {
		this.lnk_ServiceRef = lnk_ServiceRef;
	}


	public String getLnk_QueryStr() {
		return lnk_QueryStr;
	}


	public void setLnk_QueryStr(String lnk_QueryStr) {
		this.lnk_QueryStr = lnk_QueryStr;
	}


	public String getPartnerID() {
		return partnerID;
	}


	public void setPartnerID(String partnerID) {
		this.partnerID = partnerID;
	}
	
}
