/*
 * Registers the phone-entry destination in a navigation graph and draws its form. The destination
 * gets an EnterPhoneViewModel from Hilt, renders its state through EnterPhoneScreenLayout, and
 * sends typing and submit back to the view model. One effect collects the view model's events: a
 * verify event swaps this destination for the verify route, built from the country code and phone,
 * and a close event calls the supplied close callback. The system back button also calls close
 * directly.
 */
package com.norravia.phoneverification.impl.enterphone

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.norravia.design.components.OlxLabeledTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.phoneverification.impl.ContentOrLoadingWithTheSameHeight
import com.norravia.phoneverification.impl.Navigation
import com.norravia.phoneverification.impl.PhoneVerificationScreenBlueprint
import com.norravia.phoneverification.impl.R
import com.norravia.ui.R as UiR

/**
 * Extension on NavGraphBuilder, so callers add this destination inside their own graph;
 * navController is used only for the move to the verify route.
 */
fun NavGraphBuilder.enterPhoneScreen(
    navController: NavController,
    close: () -> Unit
) {
    composable(route = Navigation.EnterPhone.route) {
        // Back presses call close instead of popping the back stack through navController.
        BackHandler(onBack = close)

        val viewModel = hiltViewModel<EnterPhoneViewModel>()

        // Keyed on Unit, the collector starts once when the destination enters composition and
        // keeps running across recompositions; leaving composition cancels it.
        LaunchedEffect(Unit) {
            viewModel.event.collect { event ->
                when (event) {
                    is EnterPhoneScreenEvent.ToVerifyScreen -> {
                        // Replace this screen with the verify screen in the back stack
                        navController.popBackStack()

                        // The verify route carries the country code and phone, built by
                        // createNavigationRoute, so the verify destination reads them from its
                        // route arguments.
                        navController.navigate(
                            Navigation.Verify.createNavigationRoute(
                                event.countryCode,
                                event.phone
                            )
                        )
                    }

                    EnterPhoneScreenEvent.Close -> {
                        close.invoke()
                    }
                }
            }
        }

        // collectAsState recomposes the layout on each state emission; submit and phoneInput are
        // passed as view model function references.
        EnterPhoneScreenLayout(viewModel.state.collectAsState().value,
            close,
            viewModel::submit,
            viewModel::phoneInput
        )
    }
}

/**
 * Stateless layout: every value comes from state and every action leaves through a callback, which
 * lets the preview render it with a fixed state. The opt-in covers the experimental software
 * keyboard controller API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun EnterPhoneScreenLayout(
    state: EnterPhoneScreenState,
    close: () -> Unit,
    submit: () -> Unit,
    phoneInput: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The wrapper decides from state.loading whether to show loading or this content, and passes
    // in a size-change callback that goes to the blueprint as onSizeChanged.
    ContentOrLoadingWithTheSameHeight(loading = state.loading) {
        PhoneVerificationScreenBlueprint(
            imageId = R.drawable.ic_olx_verify_account,
            title = UiR.string.phone_verification_enter_phone_title,
            submitText = UiR.string.phone_verification_enter_phone_cta,
            onSizeChanged = it,
            close = close,
            submit = submit
        ) {
            Text(
                text = stringResource(id = UiR.string.phone_verification_enter_phone_body),
                style = p3
            )
            Spacer(modifier = Modifier.height(16.dp))
            Column {
                // state.error drives both errorText and isError, so a non-null error marks the
                // field and shows its message; the leading slot shows state.code beside the typed
                // number. The keyboard's Done action hides the soft keyboard, then calls the same
                // submit as the blueprint's button.
                OlxLabeledTextField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(id = UiR.string.phone_number),
                    errorText = state.error?.value(),
                    value = state.phone,
                    onValueChange = phoneInput,
                    leadingIcon = {
                        Text(
                            text = state.code,
                            textAlign = TextAlign.Center,
                            style = p2.copy()
                        )
                    },
                    trailingIcon = {
                        Icon(imageVector = Icons.Filled.Phone, contentDescription = null)
                    },
                    isError = state.error != null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            submit()
                        }
                    ),
                    singleLine = true
                )

                Spacer(modifier = Modifier.height(4.dp))
                // The tip and the error share the space below the field; the tip shows only while
                // state.error is null.
                if (state.error == null) {
                    Text(
                        text = stringResource(id = UiR.string.phone_verification_enter_phone_tip),
                        style = p4
                    )
                }
            }
        }
    }
}

/**
 * Fixed state with no loading and no error, so the tip is visible; all three callbacks are no-ops.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    OlxTheme {
        EnterPhoneScreenLayout(
            state = EnterPhoneScreenState(
                loading = false,
                phone = "+337000000",
                error = null,
                code = "+1",
            ), {}, {},
            {}
        )
    }
}
