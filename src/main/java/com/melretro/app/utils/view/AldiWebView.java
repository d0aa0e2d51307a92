/*
 * A WebView subclass that adds nothing; its two constructors serve creation in code and inflation
 * from XML, which calls the one with attrs.
 */
package com.melretro.app.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The app's web view (declared in layouts by its class name). */
public class AldiWebView extends WebView {

    public AldiWebView(Context context) {
        super(context);
    }

    public AldiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
