/*
 * Stateless singleton subtype of UiTrackingEvent; being a data object, its toString prints its
 * name.
 */
package com.norravia.delivery.kyc.impl.tierzero

internal data object AcceptTermsClick : UiTrackingEvent()
