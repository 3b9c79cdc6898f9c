/*
 * Holds an ad's nullable title, item condition and category id as a Parcelable value.
 */
package com.syletia.olx.monetization.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdMetadata(
    val adTitle: String?,
    val itemCondition: String?,
    val categoryId: String?,
    ) : Parcelable
