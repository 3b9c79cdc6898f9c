package com.syletia.olx.monetization.data.model

/**
 * A packet's kind as the server names it; a name this build does not know maps to UNKNOWN.
 */
enum class PacketType {
    REGULAR, MEGA, UNKNOWN;

    companion object {
        fun from(value: String?): PacketType = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
