/*
 * Enumerates the two variant id values, A and B, nothing more.
 */
package com.norravia.loyaltyhub.impl.model.optin

enum class VariantIdValue {
    A,
    B
}
