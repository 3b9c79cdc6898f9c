/*
 * Parcelable description entry with an id, text and optional id-labelled subcategories.
 */
package com.syletia.olx.monetization.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Description(val id:Int, val description: String, val subCategories: List<Pair<Int, String>>?) : Parcelable
