/*
 * Parcelable holder for an optional id that defaults to null when omitted.
 */
package com.norravia.adreport.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Experiment(val id: String? = null): Parcelable
