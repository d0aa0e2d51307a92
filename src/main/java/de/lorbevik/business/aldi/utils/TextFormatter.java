/*
 * Cleans HTML-laden text for display. Titles lose SUP tags, line breaks and entities, and BR tags
 * become spaces or join onto preceding hyphens and slashes. All remaining tags are stripped
 * afterwards.
 */
package de.lorbevik.business.aldi.utils;

public class TextFormatter {

	/**
	 * Order matters: "- <br>" is removed before "-<br>" is matched, and BR tags are handled before
	 * the generic tag strip, which would drop them without a space. Double spaces are collapsed
	 * once, so three spaces leave two.
	 */
	public static String stripForTitle(String title1) {
		String title2 = title1.replaceAll("(?i)<SUP>", "");
		String title3 = title2.replaceAll("(?i)&nbsp;", " ");
		String title4 = title3.replaceAll("(?i)\n", "");
		String title5 = title4.replaceAll("(?i)\r", "");

		String title6 = title5.replaceAll("  ", " ");

		String title7 = title6.replaceAll("(?i)&amp;", "&");
		String title8 = title7.replaceAll("(?i)- <br>", "");
		String title9 = title8.replaceAll("(?i)-<br>", "-");
		String title10 = title9.replaceAll("(?i)/<br>", "/");
		String title11 = title10.replaceAll("(?i)/ <br>", "/ ");
		String title12 = title11.replaceAll("(?i) <br>", " ");
		String title13 = title12.replaceAll("(?i)<br>", " ");
		String strippedTitle = stripHTMLTags(title13);
		return strippedTitle;
	}

	public static String stripHTMLIMGTags(String content) {
		return (content.replaceAll("<IMG [^>]+>", ""));
	}

	public static String stripHTMLTags(String in) {
		return (in.replaceAll("<[^>]+>", ""));
	}

	public static String replaceLink(String link) {
		link = link.replaceAll("&quot;", "\"");

		return link;
	}
}
