/*
 * Singleton profile-card tracking event for the fill-in-payout-details click; it carries no data,
 * so every occurrence is this one object.
 */
package com.norravia.delivery.kyc.impl.profile

internal data object FillInPayoutDetailsClick : ProfileCardTrackingEvent()
