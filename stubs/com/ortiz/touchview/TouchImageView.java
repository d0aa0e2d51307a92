// Stand-in for TouchImageView (com.ortiz.touchview, not on Maven Central): the image view the gallery pages use.
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * This view has no pinch or double-tap zoom, unlike the library's TouchImageView.
 */
public class TouchImageView extends AppCompatImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
