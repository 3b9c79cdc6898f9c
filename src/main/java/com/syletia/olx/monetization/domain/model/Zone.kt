/*
 * Parcelable tree node: a labelled zone with an optional id and type, plus nested child zones.
 */
package com.syletia.olx.monetization.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Zone(
        val label: String,
        val id: String?,
        val type: ZoneType?,
        val zones : List<Zone>? = emptyList(),
): Parcelable
