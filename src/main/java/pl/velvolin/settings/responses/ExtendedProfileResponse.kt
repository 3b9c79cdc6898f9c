package pl.velvolin.settings.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExtendedProfileResponse(val data: Data?) {

    /**
     * Maps the snake_case JSON key discount_banner onto discountBanner, which may be null.
     */
    @Serializable
    class Data(
        @SerialName("discount_banner")
        val discountBanner: DiscountBanner?
    ) {

        /**
         * Every field has a default, so a banner with missing keys still decodes, with value 0, a
         * null message and expire_time 0.
         */
        @Serializable
        class DiscountBanner(val value: Int = 0,
                             val message: String? = null,
                             @SerialName("expire_time")
                             val expireTime: Long = 0L
        )
    }
}
