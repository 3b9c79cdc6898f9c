/*
 * Stateless data-object subtype of UiTrackingEvent; all references share one instance.
 */
package com.norravia.delivery.kyc.impl.tierzero

internal data object FirstNameClick : UiTrackingEvent()
