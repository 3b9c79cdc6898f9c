package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.verifyphone.noteligibleforwp

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R

@Composable
fun NotEligibleLayout(
    isLoyaltyMember: Boolean,
    onCta: () -> Unit,
    onClose: () -> Unit
) {
    // System back is routed to onClose, so the back gesture and the Close button share one exit
    // path instead of letting back propagate past this layout.
    BackHandler(onBack = onClose)

    // animateContentSize lets the container resize smoothly when the text or buttons change
    // height, for example when isLoyaltyMember flips.
    Column(
        Modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Drag handle: a 40x4 dp rounded bar centred above the content; its 16 dp top and 24 dp
        // bottom padding space it from the sheet edge and the badge.
        Box(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    bottom = 24.dp
                )
                .size(
                    width = 40.dp,
                    height = 4.dp
                )
                .background(
                    color = tokens.misc.backgroundBrandDisabled,
                    shape = RoundedCornerShape(4.dp)
                )
                .align(CenterHorizontally)
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Decorative badge, so contentDescription is null and screen readers skip it.
            Image(
                painter = painterResource(R.drawable.olx_ic_feedback_badge_good),
                contentDescription = null,
                modifier = Modifier
                    .size(96.dp)
                    .align(CenterHorizontally)
            )
            Text(
                text = stringResource(R.string.loyalty_search_page_not_eligible_title),
                modifier = Modifier.align(CenterHorizontally),
                textAlign = TextAlign.Center,
                style = H4.bold()
            )
            // Only the title is centred with align; this body text centres its lines via textAlign
            // but its box sits at Start in the column.
            Text(
                text = stringResource(R.string.loyalty_search_page_not_eligible_body),
                textAlign = TextAlign.Center,
                style = P3
            )
            // This paragraph and the primary button both switch on isLoyaltyMember; keep their
            // string pairs in step so text and action match.
            Text(
                text = stringResource(
                    if (isLoyaltyMember) R.string.loyalty_search_page_not_eligible_body_member
                    else R.string.loyalty_search_page_not_eligible_body_not_member
                ),
                textAlign = TextAlign.Center,
                style = P3
            )

            // Arguments are positional: the second is close and the third is submit, so swapping
            // onClose and onCta would wire the buttons backwards.
            CTAButtons(
                isLoyaltyMember, onClose, onCta
            )
        }
    }
}

@Composable
private fun CTAButtons(
    isLoyaltyMember: Boolean,
    close: () -> Unit,
    submit: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = CenterHorizontally,
        modifier = Modifier.padding(bottom = 24.dp)
    ) {
        // The primary action calls submit (onCta from the caller); what it does for members and
        // non-members is decided by that callback, not here.
        OlxPrimaryButton(
            text = stringResource(
                if (isLoyaltyMember) R.string.loyalty_search_page_not_eligible_cta_member
                else R.string.loyalty_search_page_not_eligible_cta_not_member
            ),
            onClick = submit,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        )
        OlxTertiaryButton(
            text = stringResource(R.string.close),
            onClick = close
        )
    }
}

/**
 * Two previews cover both branches of isLoyaltyMember with no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun Preview1() {
    OlxTheme {
        NotEligibleLayout(isLoyaltyMember = true, {}, {})
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview2() {
    OlxTheme {
        NotEligibleLayout(isLoyaltyMember = false, {}, {})
    }
}
