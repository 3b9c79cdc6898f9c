/*
 * Shows a full-screen confirmation page with a close icon, a title, a heading, three steps and a
 * button that leads to the user's returns. ConfirmedDetailsScreen is the stateful entry point: it
 * starts page-view tracking and turns viewModel.isSeller into a buyer or seller state. It then
 * hands everything to ConfirmedDetailsScreenContent, which takes all data and callbacks as
 * parameters and holds no view-model reference. That split lets the previews below render both
 * roles with fixed states and no-op callbacks. The scroll state is created by the caller and
 * passed down, so the content never owns it.
 */
package com.norravia.delivery.returns.ui.confirmed

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.navigation.close
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h2
import com.norravia.design.core.compose.typography.h4
import com.norravia.ui.R

@Composable
internal fun ConfirmedDetailsScreen(
    onClickClose: () -> Unit,
    onClickGoToReturns: () -> Unit,
    viewModel: ConfirmedViewModelImpl,
) {
    // Remembered here and passed down, so the scroll position survives recomposition of the
    // content.
    val scrollState = rememberScrollState()

    // Keyed on Unit, the effect runs once when the screen enters composition. Ordinary
    // recompositions do not track the page again; only leaving and re-entering composition does.
    LaunchedEffect(Unit) {
        viewModel.trackPageView()
    }
    // The role is picked here: isSeller true gives Seller, false gives Buyer. Only the three steps
    // depend on that choice.
    ConfirmedDetailsScreenContent(
        scrollState = scrollState,
        state = if (viewModel.isSeller) {
            ConfirmedDetailsState.Seller
        } else {
            ConfirmedDetailsState.Buyer
        },
        onClickClose = onClickClose,
        onClickGoToReturns = onClickGoToReturns
    )
}

@Composable
internal fun ConfirmedDetailsScreenContent(
    scrollState: ScrollState,
    state: ConfirmedDetailsState,
    onClickClose: () -> Unit,
    onClickGoToReturns: () -> Unit,
) {
    // The 16dp horizontal padding on this outer column applies to both the fixed header and the
    // scrolling body below.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxSize()
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(horizontal = 16.dp)
    ) {
        // The header sits outside the scrolling column, so the close icon and title stay in place
        // while the body scrolls.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 18.dp, bottom = 16.dp)
        ) {

            // The unbounded 24dp ripple draws a circle of feedback larger than the icon itself.
            // The interaction source is remembered so it is not recreated on each recomposition.
            // Role.Button lets accessibility services announce the icon as a button.
            Icon(
                modifier = Modifier
                    .clickable(
                        indication = ripple(
                            radius = 24.dp,
                            bounded = false
                        ),
                        interactionSource = remember { MutableInteractionSource() },
                        role = Role.Button,
                        onClick = onClickClose
                    ),
                painter = rememberVectorPainter(
                    image = OlxIcons.Navigation.close
                ),
                contentDescription = null,
                tint = tokens.icon.iconGlobalPrimary
            )
            // A title longer than two lines is cut off.
            Text(
                text = stringResource(id = R.string.returns_confirmation_title),
                style = h2.bold(),
                color = tokens.text.textBrandPrimary,
                maxLines = 2
            )
        }

        // The steps and the button share this scrolling column, so on short screens the button
        // scrolls with the steps rather than staying pinned.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = stringResource(id = R.string.returns_confirmation_next),
                    style = h4.bold(),
                    color = tokens.text.textBrandPrimary,
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp)
                )

                // Always exactly three steps, read in fixed order from the state, whether the user
                // is a buyer or a seller.
                Step(state.stepOne)
                Step(state.stepTwo)
                Step(state.stepThree)
            }

            Column(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp)
            ) {
                // This fully qualified R is the same class as the imported one.
                OlxPrimaryButton(
                    text = stringResource(id = com.norravia.ui.R.string.go_to_my_returns),
                    onClick = onClickGoToReturns,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Renders the buyer variant in both light and dark mode. The two empty lambdas are positional,
 * filling onClickClose and then onClickGoToReturns.
 */
@Preview(name = "Light mode", uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark mode", uiMode = UI_MODE_NIGHT_YES)
@Composable
fun BuyerConfirmedDetailsScreen() {
    OlxTheme {
        ConfirmedDetailsScreenContent(
            scrollState = rememberScrollState(),
            state = ConfirmedDetailsState.Buyer,
            {}, {}
        )
    }
}

/**
 * The seller counterpart of the buyer preview above, differing only in the state passed in.
 */
@Preview(name = "Light mode", uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark mode", uiMode = UI_MODE_NIGHT_YES)
@Composable
fun SellerConfirmedDetailsScreen() {
    OlxTheme {
        ConfirmedDetailsScreenContent(
            scrollState = rememberScrollState(),
            state = ConfirmedDetailsState.Seller,
            {}, {}
        )
    }
}
