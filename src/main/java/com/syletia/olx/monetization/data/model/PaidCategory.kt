/*
 * Parcelable value for a paid category, holding its id, icon name, name and package count.
 */
package com.syletia.olx.monetization.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaidCategory(
    val id: Int,
    val iconName: String,
    val name: String,
    val packagesNumber: Int
) : Parcelable
