/*
 * Decodes a Transaction from a resource shape that holds an id and a nested attributes object,
 * then flattens it into one Transaction. The id is kept, and each attributes field is copied to
 * the Transaction field of the same name. Encoding writes nothing.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TransactionSerializer: KSerializer<Transaction> {
    /**
     * Borrows the resource's descriptor, so the format sees the same nested id and attributes
     * shape that deserialize reads.
     */
    override val descriptor: SerialDescriptor = Transaction.TransactionResource.serializer().descriptor

    // Writing is not supported; nothing is encoded.
    override fun serialize(encoder: Encoder, value: Transaction) {
    }

    override fun deserialize(decoder: Decoder): Transaction {
        // Reads the whole nested resource first, and any decoding failure propagates because
        // nothing is caught here.
        val resource = Transaction.TransactionResource.serializer().deserialize(decoder)
        // Each attributes value maps to the Transaction parameter with the same name, so a field
        // left out of this call is not carried over.
        return Transaction(
            id = resource.id,
            status = resource.attributes.status,
            ad = resource.attributes.ad,
            order = resource.attributes.order,
            shipment = resource.attributes.shipment,
            pickUpWindow = resource.attributes.pickUpWindow,
            destinationPoint = resource.attributes.destinationPoint,
            packingPoint = resource.attributes.packingPoint,
            destinationAddress = resource.attributes.destinationAddress,
            packingAddress = resource.attributes.packingAddress,
            buyer = resource.attributes.buyer,
            seller = resource.attributes.seller,
            statusReason = resource.attributes.statusReason,
            paymentMethod = resource.attributes.paymentMethod,
            feedback = resource.attributes.feedback,
            statusChangeTime = resource.attributes.statusChangeTime,
            delivery = resource.attributes.delivery,
            parcel = resource.attributes.parcel
        )
    }
}
