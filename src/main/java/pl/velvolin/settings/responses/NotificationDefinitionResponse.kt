/*
 * Describes a notification settings payload for kotlinx.serialization: an optional data object
 * whose integer fields each hold one push or email setting.
 */
package pl.velvolin.settings.responses

import kotlinx.serialization.Serializable

@Serializable
class NotificationDefinitionResponse(
    val data: Data? = null
) {

    /**
     * Any key missing from the input decodes to 0 rather than failing.
     */
    @Serializable
    class Data(
        val pushAdvices: Int = 0,
        val emailAdvices: Int = 0,
        val pushAnswers: Int = 0,
        val emailAnswers: Int = 0,
        val pushNewAds: Int = 0,
        val emailNewAds: Int = 0,
        val pushDiscount: Int = 0,
        val emailPaidFeaturesDiscount: Int = 0,
        val pushPaidFeaturesDiscount: Int = 0
    )
}
