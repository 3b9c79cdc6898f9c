/*
 * Builds the code-entry screen of phone verification and registers it as a navigation destination.
 * The destination gets a VerifyViewModel through Hilt and renders its state flow with
 * VerifyScreenLayout. Each user action goes back to the view model as a VerifyScreenInput.
 * One-shot events from the view model first pop this screen off the back stack, then either call
 * close or navigate to the phone-entry or success route. The layout only reads the state it is
 * given and reports changes through callbacks, so the previews can drive it with sample data.
 */
package com.norravia.phoneverification.impl.verify

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.norravia.design.components.OlxLabeledTextField
import com.norravia.design.components.bold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.phoneverification.impl.ContentOrLoadingWithTheSameHeight
import com.norravia.phoneverification.impl.Navigation
import com.norravia.phoneverification.impl.PhoneVerificationScreenBlueprint
import com.norravia.ui.R

/**
 * Shows text at the column's start that runs onClick when tapped. It is an extension on
 * ColumnScope because align(Alignment.Start) is only available inside a Column. When enabled is
 * false, taps are ignored but the text is still drawn.
 */
@Composable
private fun ColumnScope.TextButton(
    text: String,
    textStyle: TextStyle,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Text(
        text = text,
        modifier = Modifier
            .align(Alignment.Start)
            .clickable(
                enabled = enabled,
                onClick = onClick,
            ),
        style = textStyle,
    )
}

@Composable
private fun VerifyScreenLayout(
    state: VerifyScreenState,
    close: () -> Unit,
    input: (VerifyScreenInput) -> Unit,
) {
    val keyboard = LocalSoftwareKeyboardController.current

    // remember builds this lambda once and reuses it across recompositions, so the blueprint's
    // submit button and the keyboard's Done action share one callback instance.
    val onSubmit = remember { { input(VerifyScreenInput.Submit) } }
    // The value this wrapper provides is passed on as the blueprint's onSizeChanged, which ties
    // the content's size to the loading state.
    ContentOrLoadingWithTheSameHeight(loading = state.loading) { loadingState ->
        PhoneVerificationScreenBlueprint(
            title = R.string.phone_verification_verify_code_title,
            submitText = R.string.phone_verification_verify_code_cta,
            onSizeChanged = loadingState,
            close = close,
            submit = onSubmit
        ) {
            val phone = "${state.countryCode}\u00A0${state.phone}"
            Text(
                text = stringResource(R.string.phone_verification_verify_code_body, "\n$phone")
                    .bold(textsToBold = listOf(phone)),
                style = p3,
            )

            Spacer(modifier = Modifier.height(24.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The field always shows state.verificationCode, and each keystroke is only
                // reported as CodeInput, so the text changes once the view model updates the
                // state. Any non-null error turns the field into its error look and shows
                // error.value(). The Done key hides the soft keyboard and then takes the same
                // submit path as the button.
                OlxLabeledTextField(
                    value = state.verificationCode,
                    onValueChange = { text -> input(VerifyScreenInput.CodeInput(text)) },
                    modifier = Modifier.fillMaxWidth(),
                    isError = state.error != null,
                    errorText = state.error?.value(),
                    label = stringResource(id = R.string.verification_code),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    singleLine = true,
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboard?.hide()
                            onSubmit()
                        }
                    )
                )

                Spacer(modifier = Modifier.height(4.dp))

                // The tip appears only when there is no error, so the tip and the error text never
                // show together.
                if (state.error == null)
                    Text(
                        text = stringResource(R.string.phone_verification_verify_code_input_tip),
                        style = p4,
                    )
            }

            Spacer(Modifier.height(24.dp))

            // While recentlySentCode is true, the resend link is replaced by a check icon and a
            // confirmation line. Another code cannot be requested until the state clears that
            // flag.
            if (!state.recentlySentCode) {
                val resendText = stringResource(R.string.phone_verification_verify_code_new_code)
                TextButton(
                    text = resendText,
                    textStyle = p3.link()
                        .copy(color = tokens.text.textGlobalSecondary),
                    onClick = { input(VerifyScreenInput.ResendCode) }
                )
            } else {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // contentDescription is null because the text beside the icon already states
                    // the outcome.
                    Icon(
                        painter = painterResource(id = R.drawable.olx_ic_check_filled),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = tokens.icon.iconBrandPrimary,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.phone_verification_verify_code_new_code_sent),
                        style = p3,
                    )
                }
            }

            Spacer(Modifier.height(24.dp))

            val differentNumberText = stringResource(R.string.phone_verification_verify_code_another_number)
            // This only reports DifferentPhone. The move to phone entry happens when the view
            // model emits ENTER_DIFFERENT_NUMBER, which verifyScreen handles.
            TextButton(
                text = differentNumberText,
                textStyle = p3.link()
                    .copy(color = tokens.text.textGlobalSecondary),
                onClick = { input(VerifyScreenInput.DifferentPhone) }
            )

        }
    }
}

/**
 * apply lets route and navArguments resolve on Navigation.Verify when the destination is declared.
 */
fun NavGraphBuilder.verifyScreen(
    navController: NavController,
    close: () -> Unit,
) {
    Navigation.Verify.apply {
        composable(
            route = route,
            arguments = navArguments,
        ) {
            // System back calls close directly instead of popping to the previous destination.
            BackHandler(onBack = close)

            val viewModel: VerifyViewModel = hiltViewModel()

            // With the Unit key, collection starts once when the destination enters composition
            // and is cancelled when it leaves.
            LaunchedEffect(Unit) {
                viewModel.event.collect {
                    // The pop runs before every event, including those that fall into else. That
                    // removes this screen first, so the navigate calls below replace it instead of
                    // stacking on top of it.
                    navController.popBackStack()

                    when (it) {
                        VerifyScreenEvent.CLOSE -> close()
                        VerifyScreenEvent.ENTER_DIFFERENT_NUMBER -> navController.navigate(Navigation.EnterPhone.createNavigationRoute())

                        VerifyScreenEvent.TO_SUCCESS_SCREEN -> navController.navigate(Navigation.Success.createNavigationRoute())

                        else -> Unit
                    }
                }
            }

            // collectAsState recomposes the layout on every new state, and viewModel::input
            // receives every user action.
            VerifyScreenLayout(
                state = viewModel.state.collectAsState().value,
                close = close,
                input = viewModel::input,
            )
        }
    }
}

/**
 * Renders each state from VerifyScreenStatePreviewData in both night and day mode, with no-op
 * callbacks.
 */
@Preview(name = "Night Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Day Mode", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
private fun Preview(@PreviewParameter(provider = VerifyScreenStatePreviewData::class) state: VerifyScreenState) {
    OlxTheme {
        VerifyScreenLayout(state = state, input = {}, close = {})
    }
}
