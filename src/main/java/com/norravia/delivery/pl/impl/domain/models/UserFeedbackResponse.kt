/*
 * Maps a response whose top-level data object carries an id, the only field this model reads.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UserFeedbackResponse(
    @SerialName("data")
    val data: Data
) {
    @Serializable
    data class Data(
        @SerialName("id")
        val id: String
    )
}
