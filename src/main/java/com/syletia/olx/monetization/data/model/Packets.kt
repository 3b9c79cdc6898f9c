/*
 * List of Packet items whose serialization is done entirely by PacketsSerializer, not generated
 * code.
 */
package com.syletia.olx.monetization.data.model

import com.syletia.olx.monetization.data.entity.PacketsSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PacketsSerializer::class)
data class Packets(val items: List<Packet>)
