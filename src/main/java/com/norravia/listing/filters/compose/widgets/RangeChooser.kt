/*
 * Renders a numeric range picker made of an optional label, two number text fields, an optional
 * slider and an optional divider. The caller owns the range: every edit from the fields or the
 * slider leaves through onRangeChanged as a pair of strings and comes back as value, so no range
 * is kept locally. Field and slider values are parsed as decimals and rounded to whole numbers
 * before they are shown. When text does not parse, the field shows blank and the slider falls back
 * to the constraint bound. Focusing either field reports a click, and leaving a field re-sends the
 * current pair through sortAscending.
 */
package com.norravia.listing.filters.compose.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.RangeSlider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.editableText
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p5
import com.norravia.listing.filters.utils.coerceIn
import com.norravia.listing.filters.utils.sortAscending
import com.norravia.listing.filters.utils.toFloatRange
import com.norravia.ui.R
import kotlin.math.roundToInt

/**
 * Limits the raw field text length checked by withMaxDigits. An edit longer than this is dropped
 * whole, not truncated, and every character counts, including signs and decimal points.
 */
private const val MAX_INPUT_DIGITS = 13

/**
 * These bounds are used for valueConstraints when the caller passes none.
 */
const val DEFAULT_RANGE_MIN = 0
const val DEFAULT_RANGE_MAX = 1_000_000

/**
 * Composable function to display a range chooser widget.
 * The widget consists of two text fields for 'From' and 'To' values, a range slider for values and an optional divider.
 *
 * @param modifier The modifier to apply to the root composable.
 * @param label The label for the range chooser.
 * @param value An optional pair of starting and ending values for the range.
 * @param valueConstraints The constraints for the range values. Default is from `DEFAULT_RANGE_MIN` to `DEFAULT_RANGE_MAX`.
 * @param sliderEnabled A boolean to indicate whether the slider is enabled.
 * @param readOnly A boolean to indicate whether the widget is read-only.
 * @param onRangeChanged A callback function invoked when the range changes. It takes a pair of starting and ending values.
 * @param onRangeInputClicked A callback function invoked when the range input is clicked.
 * @param showDivider A boolean to indicate whether to show a divider at the end of the widget. Default is `true`.
 */
@Composable
fun RangeChooser(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: Range? = null,
    valueConstraints: IntRange = DEFAULT_RANGE_MIN..DEFAULT_RANGE_MAX,
    sliderEnabled: Boolean = true,
    readOnly: Boolean = false,
    onRangeChanged: ((Range) -> Unit)? = null,
    onRangeInputClicked: (() -> Unit)? = null,
    showDivider: Boolean = true,
) {
    // Builds semantics for the whole widget: the label as text, and "from:to" as editable text.
    // For example, "13" to "230000" gives "13:230000", and a null value gives ":". It is rebuilt
    // only when label or value changes.
    val rangeSemanticsProperties = remember<SemanticsPropertyReceiver.() -> Unit>(label, value) {
        {
            if (label != null) {
                text = AnnotatedString(label)
            }
            editableText = AnnotatedString("${value?.first.orEmpty()}:${value?.second.orEmpty()}")
        }
    }
    Column(
        modifier = modifier.semantics(properties = rangeSemanticsProperties),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                style = bold(p2).copy(
                    color = tokens.text.textBrandPrimary,
                ),
            )
        }
        RangeEntry(
            value = value,
            readOnly = readOnly,
            onRangeChanged = onRangeChanged,
            onRangeInputClicked = onRangeInputClicked,
        )
        if (sliderEnabled) {
            // A missing or unparsable end falls back to the constraint edge. With a null value and
            // the default constraints, the slider spans 0..1_000_000; "12.6" rounds to 13.
            val from = parseAndRound(value?.first, valueConstraints.first)
            val to = parseAndRound(value?.second, valueConstraints.last)
            // The pair is sorted and then clamped before conversion, so a reversed or out-of-range
            // pair typed into the fields still gives the slider a position inside valueRange.
            RangeSlider(
                value = (from..to).sortAscending().coerceIn(valueConstraints).toFloatRange(),
                onValueChange = remember(onRangeChanged) {
                    {
                        // Slider floats are rounded back to integer strings, so dragging always
                        // emits whole numbers; this pair is not passed through sortAscending.
                        onRangeChanged?.invoke(
                            "${it.start.roundToInt()}" to "${it.endInclusive.roundToInt()}",
                        )
                    }
                },
                modifier = Modifier
                    .padding(top = 4.dp)
                    .padding(horizontal = 16.dp),
                enabled = !readOnly,
                valueRange = valueConstraints.toFloatRange(),
            )
        }

        if (showDivider) {
            WidgetDivider()
        }
    }
}


@Preview(
    showBackground = true,
)
@Composable
fun PreviewRangeChooser() {
    OlxTheme {
        RangeChooser(
            value = "13" to "230000",
            showDivider = true,
        )
    }
}

@Composable
private fun RangeEntry(
    modifier: Modifier = Modifier,
    value: Range? = null,
    readOnly: Boolean = false,
    onRangeChanged: ((Range) -> Unit)? = null,
    onRangeInputClicked: (() -> Unit)? = null,
) {
    // Both fields share this handler. Gaining focus fires onRangeInputClicked, and losing focus
    // re-emits the pair through sortAscending when a value exists. Value is a remember key, so the
    // handler always sees the latest pair.
    val onFieldFocusChanged = remember<(FocusState) -> Unit>(onRangeInputClicked, value, onRangeChanged) {
        { focusState: FocusState ->
            if (focusState.isFocused) {
                onRangeInputClicked?.invoke()
            } else if (value != null) {
                onRangeChanged?.invoke(value.sortAscending())
            }
        }
    }
    // Fields show the rounded integer, not the raw text: "12.7" shows "13", and "abc" shows blank.
    val from = value?.first?.run { parseAndRound(this) }?.toString().orEmpty()
    val to = value?.second?.run { parseAndRound(this) }?.toString().orEmpty()
    val context = LocalContext.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            16.dp,
        ),
        verticalAlignment = Alignment.Top,
    ) {
        LabeledRangeInput(
            label = stringResource(id = R.string.from),
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            textFieldModifier = Modifier.semantics {
                contentDescription = context.getString(R.string.from)
            },
            value = from,
            onFocusChanged = onFieldFocusChanged,
            enabled = !readOnly,
        ) {
            withMaxDigits(it) {
                // The typed text is sent raw, paired with the other field's rounded display
                // string. Editing From therefore also normalises To, so "4.6" in To is sent as
                // "5".
                onRangeChanged?.invoke(it to to)
            }
        }

        LabeledRangeInput(
            label = stringResource(id = R.string.to),
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            textFieldModifier = Modifier.semantics {
                contentDescription = context.getString(R.string.to)
            },
            value = to,
            onFocusChanged = onFieldFocusChanged,
            enabled = !readOnly,
        ) {
            // This mirrors the From field: the new To text is sent with From's rounded display
            // string.
            withMaxDigits(it) {
                onRangeChanged?.invoke(from to it)
            }
        }
    }
}

// Runs the block only when the input does not exceed MAX_INPUT_DIGITS characters.
private fun withMaxDigits(it: String?, block: () -> Unit) {
    // Null input counts as length 0, so the block runs.
    if ((it?.length ?: 0) <= MAX_INPUT_DIGITS) {
        block()
    }
}

@Composable
private fun LabeledRangeInput(
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    label: String,
    value: String,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember {
        // Each field gets its own interaction source unless the caller passes one.
        MutableInteractionSource()
    },
    onFocusChanged: (FocusState) -> Unit,
    onValueChange: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = p5.copy(
                color = tokens.text.textGlobalPrimary,
            ),
        )
        // onFocusChanged is chained after the caller's textFieldModifier, so the caller's
        // semantics are kept. The numeric keyboard offers a Next action instead of Done.
        OlxTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = textFieldModifier
                .fillMaxWidth()
                .onFocusChanged(onFocusChanged),
            enabled = enabled,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
            interactionSource = interactionSource,
        )
    }
}

/**
 * Serves the slider. roundToInt rounds ties upward ("2.5" gives 3, "-2.5" gives -2), and values
 * beyond Int range clamp, so "9999999999999" becomes 2147483647.
 */
private fun parseAndRound(value: String?, defaultValue: Int): Int {
    return value?.toDoubleOrNull()?.roundToInt() ?: defaultValue
}

/**
 * Serves the fields. Returns null when the text is missing or unparsable, which callers turn into
 * a blank field.
 */
private fun parseAndRound(value: String?): Int? {
    return value?.toDoubleOrNull()?.roundToInt()
}
