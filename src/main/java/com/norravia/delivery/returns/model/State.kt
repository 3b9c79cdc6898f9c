/*
 * Lists four states; StateSerializer stores them as their lowercase names.
 */
package com.norravia.delivery.returns.model

enum class State {
    NOT_REQUIRED,
    REQUIRED,
    COMPLETED,
    NOT_NEEDED
}
