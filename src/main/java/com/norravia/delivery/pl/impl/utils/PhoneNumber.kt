package com.norravia.delivery.pl.impl.utils

/**
 * Strips a 48 or +48 prefix from numbers longer than 9 characters; null or blank gives an empty
 * string.
 */
fun String?.sanitized(): String =
    if (this.isNullOrBlank()) {
        ""
    } else if (this.length > 9 && (this.startsWith("48") || this.startsWith("+48"))) {
        // Cuts after the first '8', which is the prefix digit in both "48" and "+48", e.g.
        // "+48123456789" becomes "123456789".
        substringAfter("8")
    } else {
        this
    }
