/*
 * Lists four states that StateSerializer writes to text and reads back as lowercase names.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable(with = StateSerializer::class)
enum class State {
    NOT_REQUIRED,
    REQUIRED,
    COMPLETED,
    NOT_NEEDED
}
