/*
 * Renders the loyalty hub's "how it works" card: a title, text that depends on the variant, and a
 * button that passes taps to the caller. HowItWorksSection builds its wording from variant.id,
 * joining string and plural resources and collecting the pieces handed to bold. Variant D shows
 * two circle-bulleted lines drawn by InfoBulletPoint. Other variants show a combined sentence and
 * a fixed description as plain Text.
 */
package com.norravia.loyaltyhub.impl.hub.section.howitworks

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.bold
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.loyaltyhub.model.optin.OptInStatus
import com.norravia.loyaltyhub.model.optin.VariantIdValue
import com.norravia.ui.R

/**
 * onLearnMore is passed straight to the button's onClick, and the composable keeps no state of its
 * own.
 */
@Composable
internal fun HowItWorksSection(variant: OptInStatus.Variant, onLearnMore: () -> Unit) {
    val colors = LocalOlxColors.current
    Column(
        modifier = Modifier
            .background(colors.olxWhite)
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        // Declared without an initializer, so each when branch must assign it before the else path
        // reads it; a new branch that skips this will not compile.
        var boldParts: List<String>
        val infoBulletTextResult =
            when (variant.id) {
                // For each plural id, the first number after the id is the count that picks the
                // plural form, and the rest fill its placeholders.
                VariantIdValue.E -> {
                    val part1 =
                        pluralStringResource(
                            R.plurals.loyalty_hub_info_bullet_header_e_one,
                            50,
                            50
                        )
                    val part2 = stringResource(id = R.string.loyalty_hub_info_bullet_header_e_two)
                    val part3 =
                        pluralStringResource(
                            R.plurals.loyalty_hub_info_bullet_header_e_three,
                            100,
                            100, 100
                        )

                    // The parts are joined with single spaces, so each resource must not add its
                    // own leading or trailing space.
                    val info = "$part1 $part2 $part3"

                    // The same part strings are reused so the pieces given to bold match text
                    // inside info exactly.
                    boldParts = listOf(part1, part3)
                    info
                }

                else ->
                    pluralStringResource(
                        R.plurals.loyalty_hub_info_bullet_header, variant.pointsPerCurrency,
                        variant.pointsPerCurrency
                    ).also {
                        // For non-E variants the whole sentence goes to bold, and
                        // pointsPerCurrency is both the plural count and the format argument; for
                        // example, 5 picks the form for 5 and prints 5.
                        boldParts = listOf(it)
                    }
            }

        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.loyalty_hub_how_title),
            style = h4.bold().copy(color = tokens.text.textBrandPrimary),
            textAlign = TextAlign.Start,
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Variant D ignores infoBulletTextResult and builds its own two bullet lines.
        if (variant.id == VariantIdValue.D) {
            val part1 =
                stringResource(R.string.loyalty_hub_info_bullet_d_one)
            val part2 =
                pluralStringResource(
                    R.plurals.loyalty_hub_info_bullet_d_two, 100,
                    100,
                    1
                )
            // The count 50 picks the plural form, while 30 and 50 fill the placeholders in order.
            val part3 = pluralStringResource(
                R.plurals.loyalty_hub_info_bullet_d_three, 50,
                30,
                50
            )

            val info =
                "$part1 $part2 $part3"
            // Shadows the outer boldParts, so only the middle part is passed to bold.
            val boldParts = listOf(part2)
            // The header is wrapped in a plain AnnotatedString because InfoBulletPoint accepts
            // only that type.
            InfoBulletPoint(
                text = AnnotatedString(stringResource(R.string.loyalty_hub_info_page_one_header_d, 30)),
                textStyle = p3.copy(color = tokens.text.textBrandPrimary),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(2.dp))
            InfoBulletPoint(
                text = info.bold(parts = boldParts),
                textStyle = p3.copy(color = tokens.text.textBrandPrimary),
                textAlign = TextAlign.Start
            )
        } else {
            val part1 = infoBulletTextResult

            Text(
                text = part1.bold(parts = boldParts),
                style = p3.copy(color = tokens.text.textBrandPrimary),
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(2.dp))

            val part2 = stringResource(R.string.loyalty_hub_info_desc)
            Text(
                text = part2,
                style = p3.copy(color = tokens.text.textBrandPrimary),
                textAlign = TextAlign.Start
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        OlxTertiaryButton(
            text = stringResource(id = R.string.loyalty_hub_info_button),
            onClick = onLearnMore
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Draws a 5 dp filled circle left of the text; the 7 dp top padding with Alignment.Top keeps the
 * dot beside the first line when the text wraps.
 */
@Composable
private fun InfoBulletPoint(text: AnnotatedString, textStyle: TextStyle, textAlign: TextAlign) {
    Row(verticalAlignment = Alignment.Top) {
        // Read during composition and captured, because the onDraw lambda runs later in a draw
        // scope.
        val bulletColor = tokens.text.textGlobalPrimary
        Canvas(
            modifier = Modifier.padding(start = 8.dp, top = 7.dp, end = 8.dp).size(5.dp),
            onDraw = { drawCircle(color = bulletColor) }
        )
        Text(text = text, textAlign = textAlign, style = textStyle)
    }
}
