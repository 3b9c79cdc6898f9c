/*
 * Defines a section that validates itself, holds its status and emits full-screen errors.
 */
package com.norravia.delivery.sectionflow.input

import com.norravia.delivery.sectionflow.error.FullScreenError

import kotlinx.coroutines.flow.Flow

internal interface Validatable {

    var validationStatus: ValidationResult

    val genericError: Flow<FullScreenError>

    suspend fun validate(retry: () -> Unit)

    /**
     * Defaults to 0 unless a section overrides it.
     */
    val order: Int
        get() = 0
}
