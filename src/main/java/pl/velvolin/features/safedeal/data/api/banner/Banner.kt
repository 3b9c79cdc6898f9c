/*
 * Describes, for kotlinx.serialization, the shape of promotional banner data: a list of promos,
 * each with its own conditions, legal link and up to three image blocks.
 */
package pl.velvolin.features.safedeal.data.api.banner

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * If the promos key is absent, decoding yields an empty list instead of failing.
 */
@Serializable
@Keep
data class Banner(
    val promos: List<Promo> = emptyList(),
) {
    /**
     * Every field is nullable and defaults to null, so a promo still decodes when any part is
     * missing.
     */
    @Serializable
    @Keep
    data class Promo(
        val id: String? = null,
        val conditions: Conditions? = null,
        val legal: Legal? = null,
        val adInfoBlock: Block? = null,
        val shippingBlock: Block? = null,
        val checkoutBlock: Block? = null,
    ) {
        @Serializable
        @Keep
        data class Block(
            val imageBanner: ImageBanner,
        ) {
            /**
             * backgroundColor and url have no defaults, so decoding fails if either is missing;
             * clickUrl may be absent.
             */
            @Serializable
            @Keep
            data class ImageBanner(
                val backgroundColor: String,
                val url: String,
                val clickUrl: String? = null,
            )
        }

        /**
         * Keys that are absent decode as empty lists.
         */
        @Serializable
        @Keep
        data class Conditions(
            val restrictToCategories: List<String> = emptyList(),
            val shippingMethods: List<String> = emptyList(),
        )

        /**
         * Both fields are required.
         */
        @Serializable
        @Keep
        data class Legal(
            val label: String,
            val url: String,
        )
    }
}
