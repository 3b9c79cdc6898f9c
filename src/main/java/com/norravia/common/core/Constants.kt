package com.norravia.common.core

object Constants {
    /** The e-mail address pattern of android.util.Patterns.EMAIL_ADDRESS, as a string for Regex. */
    const val EMAIL_VALIDATION_REGEX =
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
}
