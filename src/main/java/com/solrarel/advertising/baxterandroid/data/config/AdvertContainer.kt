package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization can decode JSON that leaves out any key;
 * missing values become empty strings or lists.
 */
@Serializable
class AdvertContainer(

    /**
     * The id this container handles
     */
    val id: String = "",

    /**
     * The type of this {@link AdvertContainer}
     */
    val type: String = "",

    /**
     * A list of slots
     */
    val slots: List<String> = emptyList()
)
