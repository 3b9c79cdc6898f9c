/*
 * Converts UserFeedback to and from a nested resource form whose data object holds a type and an
 * attributes object. Both directions go through the FeedbackResource surrogate and its generated
 * serializer, so the descriptor and the wire layout are those of the surrogate.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UserFeedbackSerializer : KSerializer<UserFeedback> {

    /**
     * Computed on each access rather than stored, always returning the surrogate's descriptor.
     */
    override val descriptor: SerialDescriptor
        get() = UserFeedback.FeedbackResource.serializer().descriptor

    override fun deserialize(decoder: Decoder): UserFeedback {
        val surrogate = UserFeedback.FeedbackResource.serializer().deserialize(decoder)

        val orderId = surrogate.data.attributes.orderId
        val adId = surrogate.data.attributes.adId
        val sellerId = surrogate.data.attributes.sellerId
        val provider = surrogate.data.attributes.provider
        val preference = surrogate.data.attributes.preference
        val reason = surrogate.data.attributes.reason
        val remark = surrogate.data.attributes.remark
        // Arguments are passed by position, so this list must follow the UserFeedback
        // constructor's parameter order; preference is given before provider here.
        return UserFeedback(
            orderId,
            adId,
            sellerId,
            preference,
            provider,
            reason,
            remark
        )
    }

    override fun serialize(encoder: Encoder, value: UserFeedback) {
        val surrogate = UserFeedback.FeedbackResource(
            data = UserFeedback.Data(
                type = "feedback",
                attributes = UserFeedback.Attributes(
                    orderId = value.orderId,
                    adId = value.adId,
                    sellerId = value.sellerId,
                    provider = value.provider,
                    preference = value.preference,
                    reason = value.reason,
                    remark = value.remark
                )
            )
        )
        UserFeedback.FeedbackResource.serializer().serialize(encoder, surrogate)
    }
}
