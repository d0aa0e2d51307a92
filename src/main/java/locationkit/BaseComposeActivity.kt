package locationkit

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

abstract class BaseComposeActivity<VM : ViewModel> : AppCompatActivity() {

    /** Id of the container the screen's fragment lives in. */
    abstract val contentViewId: Int
}
