/*
 * Actions carrying ids; Rebuy needs a packet id, other ids optional.
 */
package com.syletia.olx.monetization.domain.model

sealed class Action {
    data class Rebuy(val packetId: String, val megaPackageId: String? = null, val zoneId: String? = null): Action()
}
