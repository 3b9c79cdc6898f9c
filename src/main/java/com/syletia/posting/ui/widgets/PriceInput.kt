/*
 * Renders a stateless price editor for a listing: an optional caption, a segmented type selector,
 * an amount field with a currency label and a validation icon, a currency dropdown, an error line
 * and a negotiable switch. The caller owns every value and receives each edit through a callback,
 * then recomposes with new values. Only the "price" type shows the amount field, currency controls
 * and switch. readOnly is passed to every interactive control.
 */
package com.syletia.posting.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.DropDownMenu
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

/**
 * Gives two currencies, so the dropdown appears. No items and the default "price" type keep the
 * segmented selector hidden.
 */
@Preview(showBackground = true)
@Composable
fun PreviewRangeChooser() {
    OlxTheme {
        PriceInput(
            label = "Label",
            value = "£20",
            selectedCurrency = "£",
            currencies = mapOf("£" to "GBP", "EUR" to "Euro"),
            onFocusChanged = {},
            typeChanged = {},
            valueChanged = {},
            onArrangedChanged = {},
            onCurrencyChanged = {},
        )
    }
}

/**
 * isError is tri-state. Null shows no icon, true shows a warning icon and false shows a tick. The
 * same mapping sets the field's isError and isValid flags.
 */
@Composable
fun PriceInput(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: String? = null,
    selectedCurrency: String? = null,
    items: List<Pair<String, String>> = listOf(),
    selectedType: String = "price",
    readOnly: Boolean = false,
    isError: Boolean? = null,
    errorMessage: String? = null,
    isArranged: Boolean = false,
    arrangedChecked: Boolean = false,
    currencies: Map<String, String>? = null,
    onCurrencyChanged: ((String) -> Unit)? = null,
    onArrangedChanged: ((Boolean) -> Unit)? = null,
    typeChanged: (String) -> Unit,
    valueChanged: (String) -> Unit,
    onFocusChanged: (FocusState) -> Unit
) {
    // The amount field, currency picker and negotiable switch only apply to the "price" type
    val showText = selectedType == "price"
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        label?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(vertical = 8.dp),
                style = p3.copy(color = tokens.text.textGlobalPrimary)
            )
        }
        // Shows when there is more than one type to choose from, or when the current type is not
        // "price". For example, empty items with type "price" hide the selector, but a single item
        // with another type still shows it.
        if (items.size > 1 || !showText)
        {
            // The new choice only goes out through typeChanged. The highlighted item changes only
            // once the caller passes it back as selectedType.
            SegmentedRadioGroup(
                modifier = Modifier.padding(bottom = 8.dp),
                items = items,
                readOnly = readOnly,
                selectedItem = selectedType,
                onRadioSelected = {typeChanged(it)}
            )
        }
        Row(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(4.dp))
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (showText) {
                // Null value is shown as an empty field. Each edit is passed to valueChanged
                // without filtering, and the displayed text comes only from the value parameter.
                OlxTextField(
                    value = value ?: "",
                    onValueChange = { valueChanged(it) },
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged {
                            // The error text below reports focus through this same callback.
                            onFocusChanged(it)
                        },
                    readOnly = readOnly,
                    trailingIcon = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // With exactly one currency, a fixed label shows the map's value, not
                            // its key. For example, mapOf("£" to "GBP") displays "GBP". Null or
                            // empty maps show no label.
                            if (currencies?.size == 1) {
                                Text(
                                    currencies?.values?.firstOrNull() ?: "",
                                    style = p2.copy(color = tokens.text.textGlobalPrimary)
                                )
                            }
                            if (isError != null) {
                                Image(
                                    painter = painterResource(
                                        if (isError == true) com.norravia.design.components.R.drawable.olx_ic_warning_thick_red else com.norravia.design.components.R.drawable.olx_ic_tick_activated
                                    ),
                                    modifier = Modifier.padding(
                                        horizontal = 8.dp
                                    ),
                                    contentDescription = null
                                )
                            }
                        }
                    },
                    isError = isError == true,
                    isValid = isError == false,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                )
            }
            // Needs two or more currencies, so the label and dropdown never appear together, and
            // zero currencies show neither. If onCurrencyChanged is null, a chosen currency is
            // silently dropped.
            if (showText && (currencies?.size ?: 0) > 1) {
                DropDownMenu(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .width(100.dp),
                    readOnly = readOnly,
                    hintText = (stringResource(id = R.string.choose)),
                    selectedText = selectedCurrency,
                    data = currencies ?: mapOf(),
                    onChosenItemAction = {
                        onCurrencyChanged?.invoke(it)
                    }
                )
            }
        }
        // Shown whenever errorMessage is non-null, independent of isError, so a message can appear
        // beside a tick icon.
        errorMessage?.let { error ->
            Text(
                text = error,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .onFocusChanged { onFocusChanged(it) },
                style = p3.copy(color = tokens.text.textGlobalError)
            )
        }
        // Requires both isArranged and the "price" type. The checked state comes only from
        // arrangedChecked, so a toggle shows only after the caller feeds it back.
        if (isArranged && showText) {
            ArrangedSwitch(
                label = stringResource(id = R.string.price_negotiable),
                modifier = Modifier.padding(top = 16.dp),
                checked = arrangedChecked,
                readOnly = readOnly,
                onCheckedChanged = {
                    onArrangedChanged?.invoke(it)
                }
            )
        }
    }
}
