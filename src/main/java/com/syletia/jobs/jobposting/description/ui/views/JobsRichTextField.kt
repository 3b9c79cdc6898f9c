/*
 * Renders an editable rich-text field with a chip row below it for bold, italic and bullet-list
 * toggles. The caller's string supplies the text, while the selection and IME composition are kept
 * in local state. Each edit goes through TextFieldValueUtil.onRichTextValueChange, which receives
 * the old and new values, the bullet-list flag and callbacks. The caller then gets a
 * JobRichTextValue built from the edited value, the selection before the edit and the current bold
 * and italic flags. Styling is drawn from the caller's textSpans through a visual transformation,
 * so it never changes the stored text.
 */
package com.syletia.jobs.jobposting.description.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

import com.norravia.design.components.OlxDivider
import com.norravia.design.components.R
import com.norravia.design.components.validatingInputFieldColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.jobposting.description.ui.components.TextStyleChipRow
import com.syletia.jobs.jobposting.description.ui.helpers.TextFieldValueUtil
import com.syletia.jobs.jobposting.description.ui.helpers.TextSpanTransformation
import com.syletia.jobs.jobposting.description.ui.model.JobRichTextValue
import com.syletia.jobs.jobposting.description.ui.model.TextSpanStyleType
import com.syletia.jobs.jobposting.description.ui.model.TextSpansList

/**
 * The caller owns both value and textSpans and must feed back the results of onValueChange and
 * onStyleChipClick, since this composable only renders what it is given. onNewLineAdded may return
 * a modified value for an inserted line break.
 */
@Composable
fun JobsRichTextField(
    value: String,
    onValueChange: (JobRichTextValue) -> Unit,
    modifier: Modifier = Modifier,
    textSpans: TextSpansList,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = p2,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    isValid: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors? = null,
    contentDescription: @Composable () -> String = {
        if (value.isEmpty()) {
            // The default description is the empty-textbox label when value is empty, and an empty
            // string otherwise.
            stringResource(R.string.empty_textbox_label)
        } else {
            ""
        }
    },
    errorIcon: @Composable () -> Unit = {
        Image(
            Icons.Outlined.ErrorOutline,
            contentDescription = null,
            colorFilter = ColorFilter.tint(tokens.forms.foundationSystemColorIconError),
        )
    },
    validIcon: @Composable () -> Unit = {
        Image(
            Icons.Outlined.CheckCircle,
            contentDescription = null,
            colorFilter = ColorFilter.tint(tokens.forms.foundationSystemColorIconValid),
        )
    },
    onFocusChange: ((Boolean) -> Unit)? = null,
    onStyleChipClick: (TextSpanStyleType, TextRange) -> Unit,
    onNewLineAdded: (TextFieldValue) -> TextFieldValue,
) {
    // Focus changes the field shape below: the bottom corners lose their rounding while the field
    // is focused.
    val isFocused = interactionSource.collectIsFocusedAsState().value
    val contentDescriptionValue = contentDescription()
    // The chip flags survive recomposition and start unchecked. Bold and italic are also set from
    // onSelectionChange during edits, while the bullet flag changes only through its chip.
    var boldChipChecked by remember { mutableStateOf(false) }
    var italicChipChecked by remember { mutableStateOf(false) }
    var dottedListChecked by remember { mutableStateOf(false) }

    // The initial cursor sits at the end of the text, so a value of "Hi" starts with TextRange(2)
    // and an empty value starts with TextRange.Zero.
    var textFieldValueState by remember {
        mutableStateOf(
            TextFieldValue(
                text = value,
                selection = if (value.isEmpty()) TextRange.Zero else TextRange(
                    value.length,
                ),
            ),
        )
    }

    // The text always comes from value, so a caller that rejects or rewrites an edit controls what
    // is shown. The remembered state contributes only the selection and composition.
    val textFieldValue = textFieldValueState.copy(text = value)

    // TextFieldValue clamps its ranges to the text length. For example, if the state holds "Hello"
    // with the cursor at 5 and the caller passes "Hi", the copy clamps the cursor to 2. This block
    // then writes the clamped ranges back so the state matches what was displayed, and it runs
    // after each successful composition.
    SideEffect {
        if (textFieldValue.selection != textFieldValueState.selection || textFieldValue.composition != textFieldValueState.composition) {
            textFieldValueState = textFieldValue
        }
    }

    // Explicit colors take priority over the validating colors derived from isError and isValid.
    val fieldColors = colors ?: validatingInputFieldColors(isError = isError, isValid = isValid)

    // Priority order is the supplied trailingIcon, then the error icon, then the valid icon. When
    // both isError and isValid are true, the error icon is shown.
    val trailingIconContent = trailingIcon
        ?: if (isError) errorIcon else if (isValid) validIcon else null

    // A new transformation is built on every composition, so it always reflects the latest
    // textSpans.
    val visualTransformation = TextSpanTransformation(textSpans)
    val shape = if (isFocused) {
        MaterialTheme.shapes.small.copy(
            bottomEnd = ZeroCornerSize,
            bottomStart = ZeroCornerSize,
        )
    } else {
        MaterialTheme.shapes.small
    }
    Column(
        modifier = Modifier.background(tokens.global.backgroundGlobalSecondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Whatever onRichTextValueChange returns becomes the new local state. oldTextFieldValue
        // and selectionBeforeChange both refer to the value from before this edit, and the chip
        // flags are read at the moment of the edit.
        TextField(
            value = textFieldValue,
            onValueChange = {
                textFieldValueState = TextFieldValueUtil.onRichTextValueChange(
                    textSpans = textSpans,
                    newTextFieldValue = it,
                    oldTextFieldValue = textFieldValue,
                    dottedListChecked = dottedListChecked,
                    onNewLineAdded = {
                        onNewLineAdded(it)
                    },
                    onValueChange = {
                        onValueChange(
                            TextFieldValueUtil.getValueChangeModel(
                                textFieldValue = it,
                                selectionBeforeChange = textFieldValue.selection,
                                boldEnabled = boldChipChecked,
                                italicEnabled = italicChipChecked,
                            ),
                        )
                    },
                    onSelectionChange = { newBolChecked, isItalicChipChecked ->
                        boldChipChecked = newBolChecked
                        italicChipChecked = isItalicChipChecked
                    },
                )
            },
            modifier = modifier
                .semantics(mergeDescendants = false) {
                    // The semantics modifier is applied ahead of the caller's modifiers in the
                    // chain, and it does not merge descendants.
                    this.contentDescription = contentDescriptionValue
                }
                .onFocusChanged { state ->
                    onFocusChange?.invoke(state.hasFocus)
                },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = null,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIconContent,
            isError = false,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = fieldColors,
        )
        OlxDivider()
        // The chips show the local flags, and every click toggles the matching flag whether or not
        // any text is selected.
        TextStyleChipRow(boldChipState = boldChipChecked, italicChipState = italicChipChecked, bulletListState = dottedListChecked, onStyleClick = { cta ->
            val textSelectionRange = textFieldValue.selection
            if (!textSelectionRange.collapsed) {
                onStyleChipClick(cta, textFieldValue.selection)
            }
            when (cta) {
                TextSpanStyleType.BOLD -> {
                    boldChipChecked = !boldChipChecked
                }

                TextSpanStyleType.ITALIC -> {
                    italicChipChecked = !italicChipChecked
                }

                TextSpanStyleType.BULLET_LIST -> {
                    dottedListChecked = !dottedListChecked
                }

                else -> {
                }
            }
        })
    }
}

/**
 * This preview wraps nothing in OlxTheme, so it renders an empty themed surface in light and dark
 * modes.
 */
@PreviewLightDark
@Composable
private fun OlxSimpleRichTextFieldPreview() {
    OlxTheme {
    }
}
