package com.norravia.useraccounts.validation.common

import android.content.res.Resources
import com.norravia.useraccounts.validation.Validator
import javax.inject.Inject

/**
 * Checks a text's length against bounds set with setupLength (by default any length passes); the
 * text is counted without surrounding whitespace. Each injection is a new instance, so every field
 * keeps its own bounds.
 */
class MinMaxValidator @Inject constructor(
    private val resources: Resources,
) : Validator<String> {

    private var minLength = 0
    private var maxLength = Int.MAX_VALUE

    fun setupLength(min: Int, max: Int) {
        minLength = min
        maxLength = max
    }

    override fun validate(value: String): Validator.Result {
        val length = value.trim().length
        return if (length in minLength..maxLength) {
            Validator.Result.Valid
        } else {
            Validator.Result.Error(
                resources.getString(com.norravia.ui.R.string.validation_length_min_max, minLength, maxLength)
            )
        }
    }
}
