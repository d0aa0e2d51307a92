/*
 * A parcelable stock level whose isAvailable is true for every traffic light except "red", unknown
 * values included.
 */
package stock

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A store's stock of one product: its traffic light ("green", "yellow", "red"). */
@Parcelize
data class StockAvailabilityInfo(val trafficLight: String) : Parcelable {
    val isAvailable get() = trafficLight != "red"
}
