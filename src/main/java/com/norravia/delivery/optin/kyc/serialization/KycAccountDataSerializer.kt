/*
 * Turns a flat KycAccountData value into a nested kyc-account resource for encoding. Consent and
 * user fields are regrouped into Attributes, wrapped in Data and KycAccountResource, and then
 * written by that resource's generated serializer.
 */
package com.norravia.delivery.optin.kyc.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object KycAccountDataSerializer : KSerializer<KycAccountData> {

    /**
     * Reuses the wrapper's descriptor, so the declared shape matches what serialize actually
     * writes.
     */
    override val descriptor: SerialDescriptor = KycAccountData.KycAccountResource.serializer().descriptor

    override fun deserialize(decoder: Decoder): KycAccountData {
        throw NotImplementedError()
    }

    override fun serialize(encoder: Encoder, value: KycAccountData) {
        // signedAt and version go under consent, and firstName and lastName go under user.
        val attributes = with(value) {
            KycAccountData.Attributes(
                consent = KycAccountData.Consent(
                    signedAt = signedAt,
                    version = version
                ),
                user = KycAccountData.User(
                    firstName = firstName,
                    lastName = lastName,
                )
            )
        }
        val data = KycAccountData.Data(attributes, RESOURCE_NAME)
        val accountResource = KycAccountData.KycAccountResource(data)

        KycAccountData.KycAccountResource.serializer().serialize(encoder, accountResource)
    }

    private const val RESOURCE_NAME = "kyc-account"
}
