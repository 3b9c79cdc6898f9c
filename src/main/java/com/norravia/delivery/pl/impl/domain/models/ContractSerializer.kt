package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [Contract] that reads and writes it as a nested resource
 * (id, type "contract" and attributes).
 *
 * The rest of the app works with the flat [Contract] model, so this serializer
 * extracts the id and attributes fields from the nested structure, and wraps a flat
 * [Contract] model back into the nested form when serializing.
 */
object ContractSerializer : KSerializer<Contract> {

    private const val RESOURCE_NAME = "contract"

    /**
     * Uses the nested resource's descriptor, so the serial form is the wrapped shape, not the flat
     * Contract fields.
     */
    override val descriptor: SerialDescriptor = Contract.ContractResource.serializer().descriptor

    override fun deserialize(decoder: Decoder): Contract {
        val resource = Contract.ContractResource.serializer().deserialize(decoder)
        val id = resource.data.id
        // Attributes may be absent; every attribute field then decodes as null while the id is
        // still kept.
        val orderId = resource.data.attributes?.orderId
        val sellerIban = resource.data.attributes?.sellerIban
        val returnAddressId = resource.data.attributes?.returnAddressId
        val postingStationId = resource.data.attributes?.postingStationId

        // Arguments are positional, so their order must match the Contract constructor, which
        // takes returnAddressId before sellerIban.
        return Contract(id, orderId, returnAddressId, sellerIban, postingStationId)
    }

    override fun serialize(encoder: Encoder, value: Contract) {
        // Always writes an attributes object with type "contract", even when every attribute is
        // null, so a decoded and re-encoded value can gain these fields.
        val resource = Contract.ContractResource(
            Contract.Data(
                id = value.id,
                type = RESOURCE_NAME,
                attributes = Contract.Attributes(
                    orderId = value.orderId,
                    sellerIban = value.sellerIban,
                    returnAddressId = value.returnAddressId,
                    postingStationId = value.postingStationId
                )
            )
        )
        Contract.ContractResource.serializer().serialize(encoder, resource)
    }
}
