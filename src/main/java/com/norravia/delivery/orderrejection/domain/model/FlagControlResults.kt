/*
 * Models the three outcomes a flag check can report: disabled, enabled or update required.
 */
package com.norravia.delivery.orderrejection.domain.model

sealed interface FlagControlResults {
    data object Disabled : FlagControlResults
    data object Enabled : FlagControlResults
    data object UpdateRequired : FlagControlResults
}
