package de.lorbevik.business.aldi.model;

/**
 * Implements a general Model Bean of a navigation item.
 * 
 */
public class LinkModel {

	private String linkTitle = null;
	private String linkUrl = null;
	private String lang = null;
	private boolean menuLink = false;

	public LinkModel() {
	}

	public LinkModel(String title, String url) {
		linkTitle = title;
		linkUrl = url;
	}

	/**
	 * The two-argument constructor leaves menuLink false and lang null.
	 */
	public LinkModel(String title, String url, boolean menuLink) {
		linkTitle = title;
		linkUrl = url;
		this.menuLink = menuLink;
	}

	/**
	 * @return the linkTitle
	 */
	public String getLinkTitle() {
		return linkTitle;
	}

	/**
	 * @param linkTitle
	 *            the linkTitle to set
	 */
	public void setLinkTitle(String linkTitle) {
		this.linkTitle = linkTitle;
	}

	/**
	 * @return the linkUrl
	 */
	public String getLinkUrl() {
		return linkUrl;
	}

	/**
	 * @param linkUrl
	 *            the linkUrl to set
	 */
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	/**
	 * @return the lang
	 */
	public String getLang() {
		return lang;
	}

	/**
	 * @param lang
	 *            the lang to set
	 */
	public void setLang(String lang) {
		this.lang = lang;
	}

	/**
	 * @return the menuLink
	 */
	public boolean isMenuLink() {
		return menuLink;
	}

	/**
	 * @param menuLink
	 *            the menuLink to set
	 */
	public void setMenuLink(boolean menuLink) {
		this.menuLink = menuLink;
	}

}
