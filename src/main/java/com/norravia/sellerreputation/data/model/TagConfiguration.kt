package com.norravia.sellerreputation.data.model

import java.io.Serializable

/** A tag the rater may pick for a rating: its id for the server, its name to show, and whether it praises or criticises. */
data class TagConfiguration(
    val id: Long,
    val name: String,
    val type: Type,
) : Serializable {
    enum class Type {
        POSITIVE,
        NEGATIVE,
    }
}
