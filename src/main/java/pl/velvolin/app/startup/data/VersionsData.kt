/*
 * Three version values, defaulting to empty strings and zero; Parcelize generates the parcel code.
 */
package pl.velvolin.app.startup.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VersionsData(
    val categories: String = "",
    val postingParameters: Int = 0,
    val searchParameters: String = ""
) : Parcelable
