package com.norravia.delivery.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads [ServicePoint] from its resource (id beside the attributes) into the flat model.
 */
object ServicePointSerializer : KSerializer<ServicePoint> {

    override val descriptor: SerialDescriptor = ServicePoint.ServicePointResource.serializer().descriptor

    override fun deserialize(decoder: Decoder): ServicePoint =
        ServicePoint.ServicePointResource.serializer().deserialize(decoder).run {
            ServicePoint(
                id = id,
                operator = attributes.operator,
                address = attributes.address,
                brand = attributes.brand,
                canDeliverTo = attributes.canDeliverTo,
                canPostFrom = attributes.canPostFrom,
                codPossible = attributes.codPossible,
                coordinates = attributes.coordinates,
                description = attributes.description,
                open24by7 = attributes.open24by7,
                openingHours = attributes.openingHours
            )
        }

    /**
     * Service points only come from the server; brand and the delivery flags are private to the
     * model, so it cannot be written back.
     */
    override fun serialize(encoder: Encoder, value: ServicePoint) {
        throw SerializationException("ServicePoint is read-only")
    }
}
