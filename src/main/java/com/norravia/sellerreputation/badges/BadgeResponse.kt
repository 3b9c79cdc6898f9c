/*
 * Models a JSON badge payload for kotlinx.serialization: optional meta (brand, country) and a body
 * list of items, each with a name, nested amount data and achievement strings.
 */
package com.norravia.sellerreputation.badges

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON decodes as null instead of
 * failing.
 */
@Serializable
data class BadgeResponse(

    @SerialName("meta")
    val meta: Meta? = null,

    @SerialName("body")
    val body: List<Item>? = null
) {

    @Serializable
    data class Item(

        @SerialName("name")
        val name: String? = null,

        @SerialName("data")
        val data: Data? = null,

        @SerialName("achievements")
        val achievements: List<String>? = null
    ) {

        /**
         * The amount sits in its own object because the JSON nests it under "data".
         */
        @Serializable
        data class Data(

            @SerialName("amount")
            val amount: Int? = null
        )
    }

    @Serializable
    data class Meta(

        @SerialName("brand")
        val brand: String? = null,

        @SerialName("country")
        val country: String? = null

    )
}
