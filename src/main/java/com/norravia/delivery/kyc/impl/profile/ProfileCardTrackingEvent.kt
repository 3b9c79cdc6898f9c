/*
 * A sealed class with no members; its subclasses must share this package and module.
 */
package com.norravia.delivery.kyc.impl.profile

internal sealed class ProfileCardTrackingEvent {
}
