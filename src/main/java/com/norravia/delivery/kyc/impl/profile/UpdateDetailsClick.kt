/*
 * Defines a singleton ProfileCardTrackingEvent subtype with no payload; being a data object, it
 * prints its own name from toString.
 */
package com.norravia.delivery.kyc.impl.profile

internal data object UpdateDetailsClick : ProfileCardTrackingEvent()
