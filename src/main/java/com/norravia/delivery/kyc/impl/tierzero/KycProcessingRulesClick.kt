/*
 * Public, stateless data-object subtype of UiTrackingEvent, visible outside this module.
 */
package com.norravia.delivery.kyc.impl.tierzero

data object KycProcessingRulesClick : UiTrackingEvent()
