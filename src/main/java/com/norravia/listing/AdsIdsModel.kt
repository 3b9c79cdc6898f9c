/*
 * A Parcelable list of ad ids that is valid only when the list is non-null.
 */
package com.norravia.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AdsIdsModel(val data: List<String>?) : Parcelable {

    fun isDataValid() = data != null

}
