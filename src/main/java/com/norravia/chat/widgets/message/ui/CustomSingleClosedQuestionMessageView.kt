/*
 * Renders a single-choice question as a tinted chat card: an optional privacy line, the question
 * text parsed from HTML, one chip per option and optional detail text below. The public view keeps
 * no selection of its own; the caller passes selectedOptionId, receives each tapped option through
 * onOptionSelected, and must feed the new id back in for the chip highlight to move. More than two
 * options switch the whole card to a left-aligned column; otherwise the chips sit centred in one
 * row.
 */
package com.norravia.chat.widgets.message.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.chat.widgets.message.MessageExtrasProvider.MessageExtras.CustomSingleClosedQuestionExtras
import com.norravia.design.components.chip.OlxChoiceOutlineChip
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.R
import com.norravia.ui.extensions.htmlToAnnotatedString
import kotlinx.serialization.json.Json

/**
 * Stacks the chips vertically with 4dp above and below each chip, after a 4dp leading spacer that
 * separates them from the question text.
 */
@Composable
private fun ColumnChipsLayout(
    options: List<CustomSingleClosedQuestionExtras.Option>,
    selectedOptionId: String? = null,
    onSelected: (CustomSingleClosedQuestionExtras.Option) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(4.dp))
        options.forEach { option ->
            val selected = option.optionId == selectedOptionId
            // Taps are reported only through the chip's onClick, which hands the whole option, not
            // just its id, to the caller.
            OlxChoiceOutlineChip(
                option.text,
                selected = selected,
                onClick = { onSelected(option) },
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .selectable(selected = selected, onClick = {})
            )
        }
    }
}

/**
 * Lays every chip out in a single row with no wrapping; it is only chosen for two or fewer
 * options, so the row stays short.
 */
@Composable
private fun RowChipsLayout(
    options: List<CustomSingleClosedQuestionExtras.Option>,
    selectedOptionId: String? = null,
    onSelected: (CustomSingleClosedQuestionExtras.Option) -> Unit = {}
) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        options.forEach { option ->
            val selected = option.optionId == selectedOptionId
            OlxChoiceOutlineChip(
                option.text,
                selected = selected,
                onClick = { onSelected(option) },
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .selectable(selected = selected, onClick = {})
            )
        }
    }
}

/**
 * Entry point for a question message; extras supplies the text, options and optional privacy and
 * detail strings.
 */
@Composable
fun CustomSingleClosedQuestionMessageView(
    extras: CustomSingleClosedQuestionExtras,
    selectedOptionId: String? = null,
    onDisplayed: () -> Unit = {},
    onOptionSelected: (CustomSingleClosedQuestionExtras.Option) -> Unit = {},
) {
    // Keyed on Unit, so onDisplayed runs once when the view enters composition and not on
    // recompositions, though it runs again if the view leaves and later re-enters composition.
    LaunchedEffect(Unit) {
        onDisplayed()
    }

    // Keyed on extras, so a later extras with a different option count switches the layout.
    val columnButtonsMode by remember(extras) {
        // Three options give true and the column layout; two, one or zero options give false and
        // the centred row.
        derivedStateOf { extras.options.size > 2 }
    }

    // The brand tertiary colour is drawn at 40% alpha behind the card.
    val complexMessageBackground = tokens.global.backgroundBrandTertiary
    // Modifier order matters here: the 8dp vertical padding sits outside the background, while the
    // trailing 16dp padding is inside it and insets the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .background(
                color = complexMessageBackground.copy(alpha = 0.4f),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = if (columnButtonsMode) Alignment.Start else Alignment.CenterHorizontally
    ) {
        // The privacy row is emitted only when privacyText is non-null and always comes before the
        // question text.
        extras.privacyText?.run { PrivacyLayout(this) }
        // One alignment is shared by the question text and the detail text, so both follow the
        // chip layout mode.
        val textAlign = if (columnButtonsMode) TextAlign.Start else TextAlign.Center
        Text(
            htmlToAnnotatedString(extras.text),
            modifier = Modifier,
            style = p3.bold().copy(color = tokens.text.textGlobalSecondary),
            textAlign = textAlign
        )
        if (columnButtonsMode) {
            ColumnChipsLayout(extras.options, selectedOptionId, onOptionSelected)
        } else {
            RowChipsLayout(extras.options, selectedOptionId, onOptionSelected)
        }
        // The detail text is also parsed from HTML and is omitted entirely when detailedText is
        // null.
        extras.detailedText?.run {
            Text(
                htmlToAnnotatedString(this),
                modifier = Modifier.padding(top = 12.dp),
                style = p5.copy(color = tokens.text.textGlobalSecondary),
                textAlign = textAlign
            )
        }
    }
}

/**
 * Shows an eye icon followed by the given plain string; unlike the question and detail texts, this
 * string is not parsed as HTML.
 */
@Composable
private fun PrivacyLayout(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_eye),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = tokens.icon.iconGlobalSecondary
        )
        Text(
            text,
            modifier = Modifier.padding(start = 4.dp),
            style = p5.copy(color = tokens.text.textGlobalSecondary),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Two previews render the same sample card in light and dark modes, each on a matching background
 * colour.
 */
@Preview(
    name = "Light mode",
    showBackground = true,
    backgroundColor = 0xFFF2F4F5,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Preview(
    name = "Dark mode",
    showBackground = true,
    backgroundColor = 0xFF1E2026,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun CustomSingleClosedQuestionMessagePreview() {
    // The default Json instance is used only to build empty JSON objects for each option's third
    // argument.
    val json = Json
    // Three options exceed the threshold of two, so the preview shows the column layout.
    val options = listOf(
        CustomSingleClosedQuestionExtras.Option("1", "Yes", json.parseToJsonElement("{}")),
        CustomSingleClosedQuestionExtras.Option("2", "No", json.parseToJsonElement("{}")),
        CustomSingleClosedQuestionExtras.Option("3", "Maybe", json.parseToJsonElement("{}")),
    )
    val extras = CustomSingleClosedQuestionExtras(
        "Did you buy this item?",
        "We only use your answer for statistical purposes. We don't share it with anyone",
        "Only visible to you",
        "questionId",
        "destination",
        options
    )
    OlxTheme {
        // Passing "1" as selectedOptionId shows the "Yes" chip as selected.
        CustomSingleClosedQuestionMessageView(
            extras,
            "1"
        )
    }
}
