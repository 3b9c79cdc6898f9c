/*
 * Stateless data-object subtype of UiTrackingEvent with no fields to carry.
 */
package com.norravia.delivery.kyc.impl.tierzero

internal data object LastNameClick : UiTrackingEvent()
