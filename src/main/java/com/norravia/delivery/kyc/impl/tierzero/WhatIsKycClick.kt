/*
 * Stateless data-object subtype of UiTrackingEvent; every reference is one instance.
 */
package com.norravia.delivery.kyc.impl.tierzero

internal data object WhatIsKycClick : UiTrackingEvent()
