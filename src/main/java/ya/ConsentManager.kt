/*
 * Connects screens to the consent SDK. Each registered activity gets its own result launcher, held
 * in a map until the activity is destroyed, and show starts the consent activity through that
 * launcher. attach registers and immediately shows the banner while the SDK still wants one.
 * Registration has to happen while the activity is being created, since result launchers must be
 * registered before the activity starts.
 */
package ya

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import Z6.BaseConsentActivity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bribevex.aldiconsent.ui.consent.ConsentActivity
import consentsdk.ConsentSdkProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import javax.inject.Singleton
import model.ConsentType

/**
 * The app's side of the consent SDK: whether the user has answered, and the SDK's banner or preference center
 * opened from a screen that has been attached (in its onCreate).
 */
@Singleton
class ConsentManager @Inject constructor() {

    /**
     * Keyed by activity instance; the destroy observer removes each entry, so finished activities
     * are not held.
     */
    private val launchers = mutableMapOf<ComponentActivity, ActivityResultLauncher<Intent>>()

    /**
     * Answered means the SDK no longer wants to show its banner.
     */
    fun isAnswered(context: Context): Boolean = !ConsentSdkProvider.otPublishersHeadlessSDK.shouldShowBanner(context)

    /** For a screen that may open the consent views; [onClosed] runs when they close. */
    fun register(activity: ComponentActivity, onClosed: () -> Unit = {}) {
        // Registering the same activity twice replaces its stored launcher and adds a second
        // destroy observer.
        launchers[activity] = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onClosed() }
        activity.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                launchers.remove(activity)
            }
        })
    }

    /** The consent step: the banner opens at once while the user has not answered. */
    fun attach(
        activity: ComponentActivity,
        onClosed: () -> Unit = { if (isAnswered(activity)) (activity as? BaseConsentActivity<*>)?.onConsentComplete() }
    ) {
        register(activity, onClosed)
        if (!isAnswered(activity)) show(activity, ConsentType.BANNER)
    }

    fun show(activity: ComponentActivity, type: ConsentType) {
        // Does nothing for an activity that was never registered or has been destroyed; the type
        // travels as a Parcelable extra under isBanner.
        launchers[activity]?.launch(Intent(activity, ConsentActivity::class.java).putExtra("isBanner", type as Parcelable))
    }

    /**
     * Lets code that is not injected by Hilt fetch the singleton from the application component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Access {
        fun consentManager(): ConsentManager
    }
}
