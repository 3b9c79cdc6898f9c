/*
 * Holds one immutable snapshot of verify-screen state; every field has a default, so
 * VerifyScreenState() is the empty starting value.
 */
package com.norravia.phoneverification.impl.verify

import com.norravia.phoneverification.impl.TextWrapper

internal data class VerifyScreenState(
    val verificationCode: String = "",
    val countryCode: String = "",
    val phone: String = "",
    val error: TextWrapper? = null,
    val recentlySentCode: Boolean = false,
    val loading: Boolean = false,
)
