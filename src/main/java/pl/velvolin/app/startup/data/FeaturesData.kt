/*
 * One named feature with optional string options; Parcelize generates its parcel code.
 */
package pl.velvolin.app.startup.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FeaturesData(
    val name: String,
    val options: Map<String, String>? = null
) : Parcelable
