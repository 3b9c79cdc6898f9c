/*
 * A Compose input for a numeric amount, showing a label, a number-keyboard text field, an optional
 * currency suffix and an error line. On every edit the text is checked by validateSalary against
 * the minMax bounds. The returned message resource is kept in local state, and a non-zero result
 * sets the error flag. The raw text and that flag are then passed to onValueChange. The caller
 * owns value, so the field shows only what the caller feeds back.
 */
package com.syletia.jobs.candidateprofile.impl.utils.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.ui.R

/**
 * Both bounds of minMax are inclusive and are compared against the parsed float. The callback
 * receives the new text, with true when that text is invalid.
 */
@Composable
fun PriceTextField(
    columnModifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    label: String,
    value: String,
    enabled: Boolean = true,
    minMax: IntRange = IntRange(1, 1_000_000),
    onValueChange: (String, Boolean) -> Unit,
    currency: String? = null
) {
    // The error state starts false and changes only on an edit, so an invalid preset value such as
    // the preview's "0" shows no error until the user types.
    var hasError by remember {
        mutableStateOf(false)
    }
    // A value of 0 means no error. stringResource reads this only while hasError is true, which
    // holds exactly when the value is non-zero.
    var errorTextRes by remember {
        mutableStateOf(0)
    }
    // The handler is keyed on both bounds and the callback, so a new range or lambda rebuilds it
    // instead of validating against stale values. The resource is stored first, the flag is
    // derived from it, and only then is the caller notified.
    val onChange = remember(minMax.first, minMax.last, onValueChange) {
        { v: String ->
            errorTextRes = validateSalary(v, minMax.first, minMax.last)
            hasError = errorTextRes != 0
            onValueChange(v, hasError)
        }
    }
    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            label,
            style = P4.copy(color = LocalOlxColors.current.olxGrey5)
        )

        Row(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .align(Alignment.CenterHorizontally)
                .padding(end = 16.dp),
            Arrangement.Start,
            Alignment.Top) {

            // The weight lets the field take whatever width the optional currency text leaves in
            // the row.
            TextField(
                value = value,
                onValueChange = onChange,
                modifier = textFieldModifier
                    .padding(end = 8.dp)
                    .weight(1f),
                enabled = enabled,
                textStyle = P2.copy(color = LocalOlxColors.current.olxCharcoal),
                trailingIcon = {
                    if (hasError) Image(
                        painterResource(R.drawable.olx_ic_warning_thick_red),
                        null
                    )
                },
                isError = hasError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                )
            )

            // The suffix is drawn only for a non-null currency and is centred vertically beside
            // the field.
            currency?.let {
                Text(
                    text = currency,
                    Modifier
                        .align(Alignment.CenterVertically)
                        .fillMaxHeight(),
                    style = P2.copy(color = LocalOlxColors.current.olxCharcoal)
                )
            }
        }

        // This message sits under the row and is rendered only while an error is flagged.
        if (hasError) Text(
            text = stringResource(errorTextRes),
            style = P3.copy(color = LocalOlxColors.current.olxRed, textAlign = TextAlign.Center)
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PriceTextFieldPreview() {
    OlxTheme {
        PriceTextField(
            label = "Oferowane wynagrodzenie (miesięcznie)",
            value = "0",
            enabled = true,
            currency = "PLN",
            onValueChange = { _, _ -> }
        )
    }
}

/**
 * This always uses the default 1 to 1,000,000 range, not any custom minMax given to the field.
 */
fun isSalaryValid(salaryAmount: String): Boolean {
    return validateSalary(salaryAmount) == 0
}

// Returns the error message resource for the amount, or 0 when it is valid.
fun validateSalary(salaryAmount: String, minValue: Int = 1, maxValue: Int = 1_000_000): Int {
    // Commas become dots, so "1500,50" parses as 1500.5. For example, "0" is below 1 and gives the
    // minimum error, while "1000000.5" is above the maximum and gives the too-large error.
    val amount = salaryAmount.replace(",", ".").toFloatOrNull()
    return if (amount != null) {
        when {
            (amount < minValue) -> R.string.cp_error_salary_min
            (amount > maxValue) -> R.string.cp_error_more_than_milion
            else -> 0
        }
    } else {
        // Only a truly empty string counts as missing. " " or "abc" fails to parse and gets the
        // format error instead.
        if (salaryAmount.isEmpty()) R.string.validation_field_required
        else R.string.cp_salary_validation_error
    }
}
