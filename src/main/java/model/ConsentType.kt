/*
 * The two consent kinds, made Parcelable so they can travel in intents or bundles.
 */
package model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ConsentType : Parcelable { BANNER, PREFERENCES }
