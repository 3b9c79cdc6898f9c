/*
 * Turns a service point given as an id plus an attributes block into one flat ServicePoint,
 * copying each attribute field across. Encoding writes nothing, so only the reading direction
 * works.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ServicePointSerializer : KSerializer<ServicePoint> {
    /**
     * The descriptor comes from the resource type, so the format expects the nested
     * id-and-attributes shape rather than the flat model.
     */
    override val descriptor: SerialDescriptor = ServicePoint.ServicePointResource.serializer().descriptor

    override fun serialize(encoder: Encoder, value: ServicePoint) {
        // Only reading is supported; nothing is written.
    }

    override fun deserialize(decoder: Decoder): ServicePoint {

        // Decoding is handed to the resource serializer, and its id and attribute fields are then
        // copied into the flat model.
        return ServicePoint.ServicePointResource.serializer().deserialize(decoder)
            .run {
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
    }
}
