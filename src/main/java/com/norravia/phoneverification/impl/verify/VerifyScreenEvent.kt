/*
 * Enumerates three verify-screen events; none carries extra data.
 */
package com.norravia.phoneverification.impl.verify

internal enum class VerifyScreenEvent {
    ENTER_DIFFERENT_NUMBER,
    TO_SUCCESS_SCREEN,
    CLOSE
}
