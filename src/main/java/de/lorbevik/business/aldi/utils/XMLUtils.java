package de.lorbevik.business.aldi.utils;

import android.text.Html;

import java.util.HashMap;
import java.util.Map;

public class XMLUtils {

	private static Map<String, String> conversions = new HashMap<String, String>();

	private static Map<String, String> htmlConversions = new HashMap<String, String>();

	static {
		// Placeholder for "&" so the contents can be handed to Dom4j
		conversions.put("&", "85934579485.8994");

		// Layout of the HTML Rendering - line breaks etc
		htmlConversions.put("<BR>;", "<BR/><BR/>");
	};

	public static String transformForDom4j(String contents) {
		String result = contents;
		for (String toReplace : conversions.keySet()) {
			result = result.replace(toReplace, conversions.get(toReplace));
		}
		return result;
	}

	public static String reTransformFromDom4j(String contents) {
		String result = contents;
		// restore the placeholders set by transformForDom4j
		for (String key : conversions.keySet()) {
			result = result.replace(conversions.get(key), key);
		}
		// Html.fromHtml decodes entities and removes markup, so the result is plain text.
		result = Html.fromHtml(result).toString();
		return result;
	}

	public static String transformToHtml(String contents) {
		String result = contents;
		for (String toReplace : htmlConversions.keySet()) {
			result = result.replace(toReplace, htmlConversions.get(toReplace));
		}
		return result;
	}
}
