package com.syletia.olx.monetization.domain.model

/**
 * Offline payment providers whose confirmation page the app knows; any other is UNKNOWN.
 */
enum class Provider {
    MB_WAY, MULTIBANCO, EASYPAY, PAYSHOP, PAYNET, QIWI, UNKNOWN
}
