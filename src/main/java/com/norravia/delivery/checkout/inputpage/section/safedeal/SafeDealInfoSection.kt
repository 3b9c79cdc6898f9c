/*
 * Renders a checkout section describing a buyer-protection offer. It shows a shield-and-title
 * header, a subtitle, an intro with a bolded duration phrase, two ticked points, a bulleted list,
 * and a disclaimer with a tappable underlined phrase. Durations come from the state's claimWindow
 * and verificationWindow, formatted by textWithDurationValueAndUnit. The only event passed back
 * through input is SafeDealInput.TermsAndExclusions. textWithStyle builds the disclaimer text,
 * putting the underline style and a "terms" annotation on the same range so the click handler can
 * find that range by character offset.
 */
package com.norravia.delivery.checkout.inputpage.section.safedeal

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norravia.delivery.checkout.success.textWithDurationValueAndUnit
import com.norravia.design.components.bold
import com.norravia.design.components.bulletedList
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Stateless section: everything it shows comes from string resources and the two duration fields
 * of state, and user interaction is reported only through input.
 */
@Composable
fun SafeDealInfoSection(
    state: SafeDealSectionData,
    modifier: Modifier = Modifier,
    input: (SafeDealInput) -> Unit,
) {
    Column(
        modifier = modifier
            .background(color = tokens.global.backgroundGlobalPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier.padding(end = 16.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.olx_ic_shield),
                contentDescription = "Icon",
            )
            Text(
                text = stringResource(id = R.string.dlv_checkout_safedeal_title),
                style = h4.bold(),
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.dlv_checkout_safedeal_subtitle),
            style = p4.copy(color = tokens.text.textGlobalSecondary),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The intro and its bold phrase are formatted with the same claimWindow, so the phrase
        // passed in boldStrings carries the same duration as the intro sentence it is meant to
        // highlight.
        Text(
            text = textWithDurationValueAndUnit(
                R.string.dlv_checkout_safedeal_intro,
                state.claimWindow,
            )
                .bold(
                    boldStrings = listOf(
                        textWithDurationValueAndUnit(
                            R.string.dlv_checkout_safedeal_intro_bold,
                            state.claimWindow,
                        ),
                    ),
                ),
            style = p3,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Tick()
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(id = R.string.dlv_checkout_safedeal_point1),
                style = p3,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Tick()
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = textWithDurationValueAndUnit(
                    R.string.dlv_checkout_safedeal_point2,
                    state.verificationWindow,
                ),
                style = p3,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The two resource IDs are resolved to strings and passed to bulletedList, and its result
        // is handed to Text inside also, so the whole list is shown as a single Text.
        listOf(
            R.string.dlv_checkout_safedeal_subpoint1,
            R.string.dlv_checkout_safedeal_subpoint2,
        ).map {
            stringResource(id = it)
        }.bulletedList(
            otherTokens = 8.sp,
            charTokens = 20.sp,
        ).also {
            Text(
                text = it,
                style = p3,
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        val linkText = stringResource(id = R.string.dlv_checkout_safedeal_disclaimer)
        // textWithStyle reads tag and annotation from this object, so the disclaimer range gets
        // tag "terms" with value "link".
        val termAnnotation = AnnotationData("terms", "link")
        val textAnnotatedString = textWithStyle(
            linkText,
            styledText = listOf(
                Triple(
                    stringResource(id = R.string.dlv_checkout_safedeal_disclaimer_underlined),
                    OlxSpanStyle.underlined,
                    termAnnotation,
                ),
            ),
        )
        // onClick receives the tapped character offset, and getStringAnnotations(it, it) returns
        // the annotations covering it. For example, if the underlined phrase spans offsets 10 to
        // 20, a tap at 12 finds one annotation and sends one TermsAndExclusions, while a tap at 3
        // finds none and does nothing.
        ClickableText(
            text = textAnnotatedString,
            style = p4.copy(color = tokens.text.textGlobalSecondary),
            onClick = {
                textAnnotatedString.getStringAnnotations(it, it).forEach { _ ->
                    input.invoke(SafeDealInput.TermsAndExclusions)
                }
            },
        )
    }
}

/**
 * Fixed 16 by 16 check-mark icon in the highlight colour, used as the marker for each ticked
 * point.
 */
@Composable
private fun Tick() {
    Icon(
        modifier = Modifier
            .width(16.dp)
            .height(16.dp),
        imageVector = ImageVector.vectorResource(id = R.drawable.olx_ic_tick_thick),
        contentDescription = "Tick",
        tint = tokens.icon.iconGlobalHighlight,
    )
}

/**
 * Renders the section in light and night modes with four positional strings for
 * SafeDealSectionData; the empty trailing lambda ignores input.
 */
@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun Preview() {
    OlxTheme {
        SafeDealInfoSection(
            SafeDealSectionData(
                "3",
                "7",
                "86",
                "90",
            ),
        ) {
        }
    }
}

/**
 * Builds an [AnnotatedString] from [text], applying each style (and its optional string annotation)
 * to the first occurrence of the given substring, or to every occurrence when [applyToAllOccurances] is set.
 */
fun textWithStyle(
    text: String,
    ignoreCase: Boolean = false,
    applyToAllOccurances: Boolean = false,
    styledText: List<Triple<String, SpanStyle, AnnotationData?>>,
): AnnotatedString {
    // The full text is appended once; each match below only adds style and annotation ranges over
    // it.
    val builder = AnnotatedString.Builder()
    builder.append(text)
    for ((styledPart, style, annotation) in styledText) {
        // index is where the search for this styledPart resumes; it is reset for every triple, so
        // each entry searches the whole text.
        var index = 0
        do {
            // Stops when no further match exists; otherwise indexOf would return -1 and produce a
            // range starting before the text.
            if (!text.substring(index).contains(styledPart, ignoreCase)) {
                break
            }
            // contains and indexOf use the same ignoreCase flag, so a match found by the check is
            // the one located here.
            val start = text.indexOf(styledPart, index, ignoreCase)
            // The next search starts at the end of this match, so matches never overlap. Example:
            // in "a terms b terms", "terms" first gives range 2 to 7; with applyToAllOccurances
            // the next pass gives 10 to 15, and since 15 equals the text length the loop ends.
            index = styledPart.length + start
            builder.addStyle(style, start, index)
            // A null annotation styles the range without making it findable through
            // getStringAnnotations.
            if (annotation != null) {
                builder.addStringAnnotation(annotation.tag, annotation.annotation, start, index)
            }
        } while (applyToAllOccurances && index < text.length)
    }
    return builder.toAnnotatedString()
}
