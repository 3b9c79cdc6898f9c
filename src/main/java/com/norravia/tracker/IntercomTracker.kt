package com.norravia.tracker

/**
 * Customer messaging: keeps the user's contact data known to the messaging service (a null phone clears it).
 */
interface IntercomTracker {
    fun updateUserPhone(phone: String?)
}
