/*
 * Renders a read-only picker field: an optional label on top, a text field showing the current
 * selection with a hint as placeholder, and an optional error line below. The field takes no
 * typing, so a tap reaches the caller through onClick, and the caller opens its own picker and
 * passes the chosen value back in as selectedText. One errorMessage controls both a warning icon
 * beside the chevron and the red text under the field.
 */
package com.norravia.delivery.report.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxTextField
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.navigation.chevronRight
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R

/**
 * A null selectedText is passed to the field as an empty string, so the hint placeholder fills the
 * field until something is chosen.
 */
@Composable
fun PickerLabel(
    modifier: Modifier = Modifier,
    label: String? = null,
    selectedText: String?,
    hintText: String,
    errorMessage: String? = null,
    onClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The label is shown only when it is non-null. An empty string still adds a Text with its
        // 8 dp bottom padding.
        label?.let {
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = label,
                style = p3.copy(color = tokens.text.textBrandPrimary),
            )
        }

        // The field is disabled and read-only, so the empty onValueChange is never fed by typing,
        // and the clickable modifier carries the tap instead. disabledTextColor is set to the
        // primary text token so the chosen value is not dimmed like disabled text.
        OlxTextField(
            value = selectedText.orEmpty(),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().clickable { onClick.invoke() },
            enabled = false,
            readOnly = true,
            placeholder = { Text(text = hintText, color = tokens.text.textGlobalSecondary, style = p2) },
            trailingIcon = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The icon appears for any non-null errorMessage, even an empty one.
                    if (errorMessage != null) {
                        Image(
                            painter = painterResource(R.drawable.olx_ic_warning_thick_red),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                        )
                    }

                    // The chevron sits centred in an area at least 48 by 48 dp.
                    Box(
                        modifier = Modifier.defaultMinSize(48.dp, 48.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = OlxIcons.Navigation.chevronRight,
                            contentDescription = null,
                        )
                    }
                }
            },
            colors =
                TextFieldDefaults.textFieldColors(
                    disabledTextColor = tokens.text.textGlobalPrimary,
                    backgroundColor = tokens.fields.backgroundBrandFieldsActive,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                ),
        )

        // This uses the same null check as the warning icon, so the icon and the message always
        // appear together.
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(top = 4.dp),
                style = p4.copy(color = tokens.text.textGlobalError),
            )
        }
    }
}

/**
 * The preview has a label and a selection but no error, so the warning icon and error line are not
 * shown.
 */
@PreviewLightDark
@Composable
private fun PreviewPickerLabel() {
    OlxTheme {
        PickerLabel(label = "label", selectedText = "selectedText", hintText = "hintText", onClick = {})
    }
}
