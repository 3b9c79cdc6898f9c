/*
 * Parcelable price with a plurals resource id and the quantity that selects its form.
 */
package com.norravia.delivery.sectionflow.data

import android.os.Parcelable
import androidx.annotation.PluralsRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class Note(val price: String, @PluralsRes val durationText: Int, val durationValue: Int) :
    Parcelable
