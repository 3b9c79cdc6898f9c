/*
 * A Parcelable icon that is either a drawable resource id or a URL. Because the class is sealed, a
 * `when` over it needs only these two cases.
 */
package com.norravia.delivery.pointpicker.pub

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

sealed class IconSource : Parcelable {
    @Parcelize
    data class Resource(@DrawableRes val res: Int) : IconSource()

    @Parcelize
    data class Url(val url: String) : IconSource()
}
