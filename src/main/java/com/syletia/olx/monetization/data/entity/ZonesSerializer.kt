/*
 * Turns a response shaped as data.zones into domain Zones by decoding through the nested
 * ZonesResponse classes and then mapping each entry to a domain Zone. Only two levels are mapped,
 * since child zones are built without their own zones. Type strings go through a fixed lookup, and
 * any other value becomes UNKNOWN.
 */
package com.syletia.olx.monetization.data.entity

import com.syletia.olx.monetization.domain.model.Zone as DomainZone
import com.syletia.olx.monetization.domain.model.Zones as DomainZones
import com.syletia.olx.monetization.domain.model.ZoneType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ZonesSerializer : KSerializer<DomainZones> {
    /**
     * Reusing the response descriptor means formats see the wire shape rather than the domain
     * shape.
     */
    override val descriptor: SerialDescriptor = ZonesResponse.serializer().descriptor

    /**
     * For example, "whole_region" gives WHOLE_REGION, while null or any unlisted string gives
     * UNKNOWN.
     */
    private fun ZoneType.Companion.from(value: String?): ZoneType = when (value) {
        "whole_region" -> ZoneType.WHOLE_REGION
        "whole_country" -> ZoneType.WHOLE_COUNTRY
        else -> ZoneType.UNKNOWN
    }

    override fun deserialize(decoder: Decoder): DomainZones {
        val data = ZonesResponse.serializer()
            .deserialize(decoder).data.zones.map {
                DomainZone(
                    id = it.id,
                    label = it.label,
                    type = ZoneType.from(it.type),
                    zones = it.zones?.map { childZone ->
                        DomainZone(
                            id = childZone.id,
                            label = childZone.label,
                            type = ZoneType.from(childZone.type)
                        )
                    }
                )
            }
        return DomainZones(items = data)
    }

    // Only deserialization is supported.
    override fun serialize(encoder: Encoder, value: DomainZones): Nothing {
        throw UnsupportedOperationException()
    }

    @Serializable
    internal class ZonesResponse(val data: Zones) {
        @Serializable
        internal class Zones(val zones: List<Zone>) {

            @Serializable
            internal class Zone(
                val id: String? = null,
                val label: String,
                val zones: List<Zone>? = null,
                val type: String? = null,
            )
        }
    }
}
