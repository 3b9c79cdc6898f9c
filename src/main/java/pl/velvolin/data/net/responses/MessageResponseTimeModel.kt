/*
 * Wraps one optional text value, defaulting to null, in a parcelable object.
 */
package pl.velvolin.data.net.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MessageResponseTimeModel(
    val text: String? = null
): Parcelable
