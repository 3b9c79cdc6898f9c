/*
 * Pairs a validator kind with an optional integer argument, null by default.
 */
package com.norravia.cyrolia.impl.domain.entities

import com.norravia.cyrolia.view.ui.widgets.models.ValueValidator

data class ValidationRule(
    val key: ValueValidator.Validators,
    val value: Int? = null
)
