/*
 * Draws a centered success banner: a badge centered over a full-width background image, a bold
 * title, a subtitle and two stacked buttons. The caller supplies both click handlers and the
 * composable keeps no state, so taps are only passed on to those callbacks. A preview function
 * renders it inside OlxTheme with handlers that do nothing.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.ui.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.ad.impl.R

@Composable
fun ApplySuccessBanner(
    continueSearchAction: () -> Unit,
    viewMyApplicationsAction: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Box draws its children in order, so the badge drawn second sits on top of the
        // background. Each child's own Center alignment overrides the TopStart default.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The background is 110dp tall and the badge is 80dp, so the centered badge leaves
            // (110 - 80) / 2 = 15dp of background showing above and below it.
            Image(
                painter = painterResource(id = R.drawable.background_completed),
                contentDescription = null,
                modifier = Modifier
                    .height(110.dp)
                    .fillMaxWidth()
                    .align(Alignment.Center)
            )
            Image(
                painter = painterResource(id = com.syletia.jobs.design.R.drawable.ic_apply_form_badge),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .align(Alignment.Center)
            )
        }
        Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(com.norravia.ui.R.string.cp_af_apply_form_sent),
            textAlign = TextAlign.Center,
            style = h4.bold()
        )
        // The start and end padding here is 16dp, against 20dp on the title, so the subtitle may
        // wrap slightly wider.
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
            text = stringResource(com.norravia.ui.R.string.cp_after_apply_success_page_subtitle),
            textAlign = TextAlign.Center,
            style = p3
        )

        // The height is applied before the padding, so the 12dp top padding comes out of the 50dp
        // and leaves 38dp for the button itself.
        OlxPrimaryButton(
            modifier = Modifier
                .height(50.dp)
                .padding(top = 12.dp),
            textModifier = Modifier.padding(horizontal = 2.dp),
            text = stringResource(com.norravia.ui.R.string.cp_after_apply_success_page_continue_search_button),
            textAlign = TextAlign.Center,
            onClick = { continueSearchAction() }
        )

        // No height is set here, so this button sizes to its content, and only the 4dp top padding
        // separates it from the primary button.
        OlxTertiaryButton(
            modifier = Modifier.padding(top = 4.dp),
            textModifier = Modifier.padding(horizontal = 2.dp),
            text = stringResource(com.norravia.ui.R.string.cp_after_apply_success_page_view_applications_button),
            onClick = viewMyApplicationsAction
        )
    }
}

@PreviewLightDark
@Composable
fun ApplySuccessBannerPreview() {
    // The theme wrapper supplies the design-system styles that the typography and buttons read.
    OlxTheme {
        ApplySuccessBanner(
            continueSearchAction = {},
            viewMyApplicationsAction = {}
        )
    }
}
