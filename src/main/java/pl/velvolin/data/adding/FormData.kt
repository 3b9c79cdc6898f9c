/*
 * Parcelable holder of optional form limits and attribute maps; every field is nullable and
 * defaults to null.
 */
package pl.velvolin.data.adding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FormData(
    val maxPhotos: Int? = null,
    val disabledAttributes: Map<String, String>? = null,
    val hiddenAttributes: Map<String, String>? = null,
    val privateBusinessHiddenFor: List<String>? = null,
) : Parcelable
