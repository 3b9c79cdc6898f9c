/*
 * Turns a payload whose data field holds an eligible flag into a CSATvasEligible, letting the
 * generated serializer of a nested wrapper class do the field parsing.
 */
package com.syletia.olx.monetization.data.entity

import com.syletia.olx.monetization.domain.model.CSATvasEligible
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CSATvasEligibleSerializer : KSerializer<CSATvasEligible> {
    /**
     * Reusing the wrapper's descriptor makes decoders expect the nested data and eligible shape
     * instead of the domain model's own fields.
     */
    override val descriptor = CSATvasEligibleResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): CSATvasEligible {
        val response = CSATvasEligibleResponse.serializer().deserialize(decoder)
        return CSATvasEligible(response.data.eligible)
    }

    override fun serialize(encoder: Encoder, value: CSATvasEligible) {
        TODO("Not yet implemented")
    }

    @Serializable
    internal class CSATvasEligibleResponse(val data: Data) {
        @Serializable
        internal class Data(val eligible: Boolean)
    }
}
