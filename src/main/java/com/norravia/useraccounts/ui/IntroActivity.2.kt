package com.norravia.useraccounts.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxBigPrimaryButton
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.addBoldStyle
import com.norravia.design.components.addClickableStyle
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h3
import com.norravia.design.core.compose.typography.p2
import com.norravia.useraccounts.data.TaxIdVerificationStatus
import com.norravia.ui.R

/**
 * The callbacks are nullable so the screen can be built without handlers, as the preview does.
 * Then both buttons do nothing when tapped.
 */
@Composable
internal fun IntroScreen(
    modifier: Modifier = Modifier,
    isRequired: Boolean = false,
    startButtonClicked: (() -> Unit)? = null,
    helpLinkClicked: (() -> Unit)? = null
) {
    // Modifier order matters here. The outer 16dp stays fixed around the scroll viewport, while
    // the inner 8dp sits inside the scrolled content and scrolls with it.
    Column(
        modifier = modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle, only shown when the screen can be dismissed
        if (!isRequired) {
            // This is a 40x4dp rounded pill in grey. The test tag lets UI tests check whether the
            // handle is shown.
            Box(
                modifier = Modifier
                    .testTag("DragElement")
                    .background(
                        LocalOlxColors.current.olxGrey3,
                        RoundedCornerShape(4.dp)
                    )
                    .size(40.dp, 4.dp)
            )
        }
        // contentDescription is null, so screen readers skip this decorative image.
        Image(
            painter = painterResource(id = R.drawable.olx_ic_avatar6),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 82.dp, bottom = 16.dp)
                .size(112.dp)
        )
        Text(
            text = stringResource(id = R.string.uacc_data_intro_title),
            modifier = Modifier.padding(
                horizontal = 48.dp,
                vertical = 8.dp
            ),
            style = h3.bold().copy(
                color = LocalOlxColors.current.olxCharcoal
            ),
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = R.string.uacc_data_intro_message),
            modifier = Modifier.padding(
                top = 8.dp,
                bottom = 16.dp
            ),
            style = p2.copy(
                color = LocalOlxColors.current.olxCharcoal
            ),
            textAlign = TextAlign.Center
        )
        OlxTertiaryButton(
            text = stringResource(id = R.string.uacc_data_intro_important_link),
            onClick = { helpLinkClicked?.invoke() }
        )
        OlxPrimaryButton(
            modifier = Modifier
                .padding(top = 56.dp)
                .defaultMinSize(minHeight = 48.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.uacc_data_intro_start_now),
            onClick = { startButtonClicked?.invoke() }
        )
    }
}

@Composable
internal fun VerificationStatusScreen(
    modifier: Modifier = Modifier,
    status: TaxIdVerificationStatus,
    isBusinessAddressMissing: Boolean,
    ctaButtonClicked: () -> Unit,
    helpLinkClicked: () -> Unit
) {
    // The padding comes before verticalScroll, so the large top and bottom insets stay fixed and
    // never scroll away.
    Column(
        modifier = modifier
            .padding(start = 16.dp, top = 70.dp, end = 16.dp, bottom = 55.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every text id below depends on the same pair, status and isBusinessAddressMissing, so
        // each state shows a matching title, description, highlights and button label.
        val mapper = VerificationStatusTextMapper
        Image(
            painter = painterResource(id = R.drawable.olx_ic_warning),
            contentDescription = null,
            modifier = Modifier.size(85.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = mapper.getTitleTextId(status, isBusinessAddressMissing)),
            color = tokens.text.textBrandPrimary,
            textAlign = TextAlign.Center,
            style = h3.bold()
        )
        Spacer(modifier = Modifier.height(16.dp))
        val description = stringResource(id = mapper.getDescriptionTextId(status, isBusinessAddressMissing))
        val annotatedDescription = buildAnnotatedString {
            append(description)
            // Styling is applied after the full description is appended, so the bold text must
            // appear inside the description string. A null id skips the bold style.
            mapper.getBoldDescriptionTextId(status, isBusinessAddressMissing)?.let { boldTextId ->
                addBoldStyle(description, boldTexts = listOf(stringResource(id = boldTextId)))
            }
            // The span is mapped to an empty string because the tap is handled by ClickableText's
            // onClick, not by any annotation value. A null id leaves the text without a clickable
            // style.
            mapper.getClickableDescriptionTextId(status, isBusinessAddressMissing)?.let { clickableTextId ->
                addClickableStyle(
                    description,
                    mapOf(stringResource(id = clickableTextId) to ""),
                    p2.copy(color = tokens.text.textBrandAlternative)
                )
            }
        }
        // The tap handler ignores the character offset, so a tap anywhere in the description calls
        // helpLinkClicked, not only a tap on the highlighted span.
        ClickableText(
            text = annotatedDescription,
            style = p2.copy(
                color = tokens.text.textGlobalSecondary,
                textAlign = TextAlign.Center
            ),
            onClick = { helpLinkClicked() }
        )
        Spacer(modifier = Modifier.height(24.dp))
        // ctaButtonClicked is passed through directly. It is non-null, so a tap always invokes it.
        OlxBigPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = mapper.getCTATextId(status, isBusinessAddressMissing)),
            onClick = ctaButtonClicked
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun VerificationScreenPreview() {
    OlxTheme {
        VerificationStatusScreen(
            status = TaxIdVerificationStatus.values().first(),
            isBusinessAddressMissing = false,
            ctaButtonClicked = {},
            helpLinkClicked = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun IntroScreenPreview() {
    OlxTheme {
        IntroScreen()
    }
}
