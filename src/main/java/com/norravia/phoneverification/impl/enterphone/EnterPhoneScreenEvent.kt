/*
 * Events the phone-entry screen emits once: close it, or go on to verification.
 */
package com.norravia.phoneverification.impl.enterphone

sealed interface EnterPhoneScreenEvent {
    data object Close : EnterPhoneScreenEvent
    data class ToVerifyScreen(val phone: String, val countryCode: String) : EnterPhoneScreenEvent
}
