/*
 * Shows a Compose dialog with an image, a title, a description and forward and back buttons, with
 * its visibility driven by a caller-owned MutableState. While the state is Shown, it tells the
 * view model once that the dialog opened and sends button taps there along with the state's touch
 * point. The view model replies through uiEvents, which are collected here to start an activity,
 * open a custom tab or just close. Each of these replies sets the state to Dismissed, which
 * removes the dialog. The content composable holds no state, so the preview reuses it.
 */
package com.norravia.fixly.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.actions.Actions
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.design.utils.findActivityOrNull
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDarkSystemUI

@Composable
internal fun FixlyInfoDialog(
    state: MutableState<FixlyInfoDialogState>,
    viewModel: FixlyInfoViewModel = hiltViewModel(),
) {
    // The remember is keyed on state, so recomposition reuses the same lambda, and a new lambda is
    // made only when a different MutableState object is passed.
    val onDismissRequest = remember(state) {
        { state.value = FixlyInfoDialogState.Dismissed }
    }

    when (val value = state.value) {
        is FixlyInfoDialogState.Shown -> {
            val touchPoint = value.touchPoint
            // The effect is keyed on the Shown value, so onOpen runs once per distinct value by
            // equality, and plain recomposition does not repeat it.
            LaunchedEffect(value) {
                viewModel.onOpen(touchPoint)
            }
            FixlyInfoDialogContent(
                onDismissRequest = onDismissRequest,
                onCancelClick = {
                    viewModel.onCancelClicked(touchPoint)
                },
                onNextStep = {
                    viewModel.navigateToFixly(touchPoint, value.isFixlyProviderUserRegistered)
                },
            )
        }

        // Nothing is drawn here, but the event collector below stays active, so a late event still
        // runs its handler.
        FixlyInfoDialogState.Dismissed -> Unit // No-op
    }

    // If no activity is found, navigation events launch nothing, but they still dismiss the
    // dialog.
    val activity = findActivityOrNull()
    viewModel.uiEvents.LifecycleFlowCollector(collector = {
        when (it) {
            // For this event the view model only asks to close, for example after a cancel tap.
            FixlyInfoViewModel.UiEvent.Dismiss -> onDismissRequest()
            FixlyInfoViewModel.UiEvent.NavigateToFixlyApp -> {
                // Each navigation branch starts its target first and then writes Dismissed into
                // the shared state.
                activity?.startActivity(Actions.fixlyAppForSignup("https://sp-app.example/partner-signup"))
                onDismissRequest()
            }

            is FixlyInfoViewModel.UiEvent.NavigateToUrl -> {
                activity?.let { context -> CustomTabsHelper.openCustomTab(context, it.url) }
                onDismissRequest()
            }
        }
    })
}

@Composable
@Suppress("LambdaParameterInComposable")
fun FixlyInfoDialogContent(
    onDismissRequest: () -> Unit,
    onCancelClick: () -> Unit,
    onNextStep: () -> Unit,
) {
    // Taps outside the dialog are ignored. A back press still calls onDismissRequest directly,
    // which skips onCancelClicked, so the view model is not told in that case.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnClickOutside = false,
        ),
    ) {
        // The scroll modifier comes after the padding and background, so tall content scrolls
        // inside the padded area on small screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(tokens.global.backgroundGlobalPrimary)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both this close icon and the tertiary button call onCancelClick. They close the
            // dialog only if the view model answers with a Dismiss event.
            IconButton(
                onClick = onCancelClick,
                modifier = Modifier
                    .align(Alignment.End),
                content = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(R.string.menubar_back),
                    )
                },
            )
            // The image is decorative, so a null description keeps screen readers from announcing
            // it.
            Image(
                painter = painterResource(com.norravia.fixly.R.drawable.ic_olx_to_fixly),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 40.dp,
                    )
            )
            Text(
                text = stringResource(R.string.fixly_dialog_onboarding_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 24.dp,
                    ),
                textAlign = TextAlign.Center,
                style = bold(MaterialTheme.typography.h5)
            )
            Text(
                text = stringResource(R.string.fixly_dialog_onboarding_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 24.dp,
                    ),
                textAlign = TextAlign.Center,
                style = p2
            )
            OlxPrimaryButton(
                text = stringResource(R.string.forward),
                onClick = onNextStep,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        top = 24.dp,
                    )
            )
            OlxTertiaryButton(
                text = stringResource(R.string.menubar_back),
                onClick = onCancelClick,
            )
        }
    }
}

@Composable
@PreviewLightDarkSystemUI
fun FixlyInfoDialogPreview() {
    OlxTheme {
        // The preview passes empty lambdas, so its buttons do nothing.
        FixlyInfoDialogContent(
            onDismissRequest = { },
            onCancelClick = { },
            onNextStep ={ },
        )
    }
}
