/*
 * Lowercases its input with Locale.ROOT, so the output does not depend on device language.
 */
package com.norravia.delivery.optin

import java.util.Locale

internal object LowercaseBandProvider : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence {
        return value.lowercase(Locale.ROOT)
    }
}
