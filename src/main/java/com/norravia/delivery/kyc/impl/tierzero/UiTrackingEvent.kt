/*
 * Sealed root whose subtypes must share this package and module.
 */
package com.norravia.delivery.kyc.impl.tierzero

sealed class UiTrackingEvent
