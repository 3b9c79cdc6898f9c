/*
 * Parcelable holder of four note settings that can be passed through a Bundle.
 */
package com.norravia.adreport.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserNote(val visible: Boolean, val required: Boolean, val minText: Int, val maxText: Int) : Parcelable
