/*
 * Lists the error kinds a full-screen section error can carry.
 */
package com.norravia.delivery.sectionflow.error

enum class SectionScreenError {
    NO_INTERNET,
    UNAUTHORIZED,
    CONFLICT,
    NOT_FOUND,
    GENERIC_ERROR,
    ILLEGIBLE,
}
