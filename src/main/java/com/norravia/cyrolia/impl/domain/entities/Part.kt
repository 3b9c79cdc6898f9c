/*
 * Serializable part record whose brand uses the partBrand key; isAMatch checks match against the
 * MATCH type value.
 */
package com.norravia.cyrolia.impl.domain.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Part constructor(
    var partNumber: String = "",
    val partType: String = "",
    @SerialName("partBrand")
    val brand: String = ""
) {

    var lang: String = "pl"
    var match: String = ""

    fun isAMatch(): Boolean {
        return match == Match.Companion.MatchType.MATCH.value
    }

    /**
     * Ignores lang and match; only the three constructor fields count.
     */
    fun isEmpty(): Boolean {
        return partNumber.isEmpty() && partType.isEmpty() && brand.isEmpty()
    }
}
