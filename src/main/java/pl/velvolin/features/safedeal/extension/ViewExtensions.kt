/*
 * Checks a TextInputLayout's text against an ordered map of validators to error messages, and
 * shows the first failing rule's message on the layout. Each public check reads the edit text,
 * builds its own rules and hands them to the private helper, which sets the error state and
 * reports whether the field passed.
 */
package pl.velvolin.features.safedeal.extension

import com.google.android.material.textfield.TextInputLayout
import com.norravia.ui.R
import pl.velvolin.features.safedeal.domain.validation.CvvCodeValidator
import pl.velvolin.features.safedeal.domain.validation.IsNotEmptyValidator
import pl.velvolin.features.safedeal.domain.validation.RegExpValidator
import pl.velvolin.features.safedeal.domain.validation.Validator

/**
 * All validators run, but mapOf keeps insertion order, so the first failing one in declared order
 * supplies the message. Validity is read back from isErrorEnabled, so the shown error and the
 * return value always agree.
 */
private fun TextInputLayout.isFieldValid(input: String, validation: Map<Validator, String>): Boolean {
    val error = validation.filter { !it.key.isValid(input) }.entries.firstOrNull()
    this.isErrorEnabled = error != null
    this.error = error?.value
    return !isErrorEnabled
}

fun TextInputLayout.isLookupFieldValid(): Boolean {
    val input = editText?.text.toString()
    return isFieldValid(
        input,
        mapOf(
            IsNotEmptyValidator() to context.getString(R.string.ua_delivery_validation_can_not_be_empty)
        )
    )
}

/**
 * Rules are checked as non-empty, then allowed characters, then no run of three equal characters.
 * An empty field therefore shows the empty message even though the regex rules would also fail.
 */
fun TextInputLayout.isNameFieldValid(): Boolean {
    val input = editText?.text.toString()
    return isFieldValid(
        input,
        mapOf(
            IsNotEmptyValidator() to context.getString(R.string.ua_delivery_validation_can_not_be_empty),
            // Ukrainian letters, whitespace, apostrophes and hyphens only
            RegExpValidator(
                "[(\\s)\u0430\u0431\u0432\u0433\u0491\u0434\u0435\u0454\u0436\u0437\u0438\u0456\u0457\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044c\u044e\u044f`'\u02bc-]+$"
            ) to context.getString(R.string.ua_delivery_validation_only_urk_chars_allowed),
            // No character repeated three or more times in a row
            RegExpValidator("^(?!.*?(.)\\1{2})(.+)$") to context.getString(R.string.ua_delivery_validation_consecutive_chars)
        )
    )
}

/**
 * The CVV must be exactly three characters; spaces typed in the field are left out.
 */
fun TextInputLayout.isCvvFieldValid(): Boolean {
    // Whitespace is removed before the length rule, so "1 2 3" is checked as "123" and passes.
    val input = editText?.text.toString().filterNot { it.isWhitespace() }
    return isFieldValid(
        input,
        mapOf(
            CvvCodeValidator() to context.getString(R.string.ua_delivery_validation_cvv_length)
        )
    )
}
