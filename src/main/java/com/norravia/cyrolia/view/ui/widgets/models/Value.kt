/*
 * Describes a mutable value of type T, plus a label-and-key pair for entries.
 */
package com.norravia.cyrolia.view.ui.widgets.models

import androidx.compose.runtime.internal.StabilityInferred

interface Value<T> {
    var value: T

    @StabilityInferred(parameters = 1)
    data class Entry(
        val label: String,
        val key: String
    )

}
