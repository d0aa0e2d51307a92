package tc

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Base of the app's custom views that inflate their own layout. */
abstract class BaseCustomView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr)
