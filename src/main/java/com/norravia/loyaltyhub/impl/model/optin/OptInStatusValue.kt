/*
 * Enumerates the two opt-in states: not opted in and opted in.
 */
package com.norravia.loyaltyhub.impl.model.optin

enum class OptInStatusValue {
    NOT_OPTED_IN,
    OPTED_IN
}
