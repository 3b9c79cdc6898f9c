/*
 * Maps a MarketPayContract to and from a wrapped resource whose data object holds an id, a type
 * tag and optional attributes. Decoding reads the wrapper through its generated serializer and
 * copies each attribute out. Encoding rebuilds the same wrapper with the fixed type tag and hands
 * it back to that serializer.
 */
package com.norravia.delivery.pl.impl.domain.models.v2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MarketPayContractSerializer : KSerializer<MarketPayContract> {

    /**
     * Written as the data type on every encode; decoding never reads or checks it.
     */
    private const val RESOURCE_NAME = "marketpay-contract"

    override val descriptor: SerialDescriptor =
        MarketPayContract.ContractResource.serializer().descriptor

    override fun deserialize(decoder: Decoder): MarketPayContract =
        MarketPayContract.ContractResource.serializer().deserialize(
            decoder
        ).let {
            // The attributes object may be absent, in which case every field here becomes null,
            // except wantsInvoiceFor, which orEmpty turns into an empty value.
            MarketPayContract(
                id = it.data.id,
                orderId = it.data.attributes?.orderId,
                returnAddressId = it.data.attributes?.returnAddressId,
                postingStationId = it.data.attributes?.postingStationId,
                postingMethod = it.data.attributes?.postingMethod,
                returnUrl = it.data.attributes?.returnUrl,
                keepOlxDelivery = it.data.attributes?.keepOlxDelivery,
                wantsInvoiceFor = it.data.attributes?.wantsInvoiceFor.orEmpty()
            )
        }

    override fun serialize(encoder: Encoder, value: MarketPayContract) {
        // An attributes object is always written, even when every contract field is null.
        val resource = MarketPayContract.ContractResource(
            data = MarketPayContract.Data(
                id = value.id,
                type = RESOURCE_NAME,
                attributes = MarketPayContract.Attributes(
                    orderId = value.orderId,
                    returnAddressId = value.returnAddressId,
                    postingStationId = value.postingStationId,
                    postingMethod = value.postingMethod,
                    returnUrl = value.returnUrl,
                    keepOlxDelivery = value.keepOlxDelivery,
                    wantsInvoiceFor = value.wantsInvoiceFor
                )
            )
        )
        MarketPayContract.ContractResource.serializer().serialize(
            encoder,
            resource
        )
    }
}
