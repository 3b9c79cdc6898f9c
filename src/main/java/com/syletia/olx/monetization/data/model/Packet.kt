/*
 * Immutable packet record: label, descriptions, PacketType, nullable megaPacketId and a
 * regionalPricing flag.
 */
package com.syletia.olx.monetization.data.model

data class Packet(val id: String,
                  val label: String,
                  val descriptions: List<Description>,
                  val type: PacketType,
                  val megaPacketId: String?,
                  val regionalPricing: Boolean)
