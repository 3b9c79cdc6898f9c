/*
 * Shows a scrollable, centred security notice in Jetpack Compose and passes each of the user's
 * three choices back through its own callback. SecurityInfo stacks a dismiss icon, a badge, a
 * title, a description and two buttons in one column, and DismissButton places the icon at the
 * row's end edge. Only the scroll position is held as state, so the caller decides what open,
 * dismiss and skip do.
 */
package com.norravia.myads.securitydialog.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.typography.H3
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.bold
import com.norravia.myads.R

@Composable
fun SecurityInfo(
    onOpenWebsite: () -> Unit,
    onDismiss: () -> Unit,
    onSkip: () -> Unit,
) {
    // Remembered so the scroll offset survives recomposition; scrolling lets the content fit short
    // screens or large font scales.
    val scrollState = rememberScrollState()

    // Padding comes before verticalScroll, so the 32/24 dp inset stays fixed while the content
    // scrolls inside it.
    Column(
        modifier = Modifier
            .padding(horizontal = 32.dp, vertical = 24.dp)
            .fillMaxWidth()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DismissButton(onDismiss)
        // A Spacer has no size of its own, so its top padding alone makes a 32 dp gap.
        Spacer(modifier = Modifier.padding(top = 32.dp))
        // A null content description marks the badge as decorative for accessibility services.
        Image(painter = painterResource(id = R.drawable.security_badge_icon), contentDescription = null)
        Text(
            text = stringResource(id = com.norravia.ui.R.string.my_ads_security_dialog_title),
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = H3.copy(color = LocalOlxColors.current.olxCharcoal, fontWeight = FontWeight.Bold),
        )
        // The title-to-description gap totals 32 dp: 16 dp from this spacer plus the description's
        // own 16 dp top padding.
        Spacer(modifier = Modifier.padding(top = 16.dp))
        Text(
            text = stringResource(id = com.norravia.ui.R.string.my_ads_security_dialog_description),
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = P2.bold().copy(color = LocalOlxColors.current.olxCharcoal),
        )
        Spacer(modifier = Modifier.padding(top = 24.dp))
        OlxPrimaryButton(
            text = stringResource(id = com.norravia.ui.R.string.my_ads_security_dialog_primary_btn),
            onClick = onOpenWebsite,
        )
        Spacer(modifier = Modifier.padding(top = 8.dp))
        // onSkip stays separate from onDismiss, so callers can react differently to skipping and
        // closing.
        OlxTertiaryButton(
            text = stringResource(id = com.norravia.ui.R.string.my_ads_security_dialog_secondary_btn),
            onClick = onSkip,
        )
    }
}

@Composable
private fun DismissButton(onDismiss: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
        // The icon is the only tap target, 24 dp square, and has no content description.
        Image(
            painter = painterResource(id = com.norravia.ui.R.drawable.ic_dismiss),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable { onDismiss() },
        )
    }
}
