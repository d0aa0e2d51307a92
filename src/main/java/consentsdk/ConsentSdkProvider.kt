/*
 * Holds a single consent SDK instance, created on first access to the object and shared by every
 * caller.
 */
package consentsdk

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK

object ConsentSdkProvider {
    val otPublishersHeadlessSDK = OTPublishersHeadlessSDK()
}
