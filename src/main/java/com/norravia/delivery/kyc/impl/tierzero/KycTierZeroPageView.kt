/*
 * Public, stateless data-object subtype of UiTrackingEvent, compared by identity or equals.
 */
package com.norravia.delivery.kyc.impl.tierzero

data object KycTierZeroPageView : UiTrackingEvent()
