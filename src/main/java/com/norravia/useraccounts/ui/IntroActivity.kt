/*
 * Shows the trader data-collection intro as a bottom sheet that opens expanded, over empty screen
 * content. ModalSheetContent reads IntroViewModel.uiState and shows a spinner, a retry prompt, the
 * intro screen or a tax-ID verification screen. The buttons start follow-up activities through one
 * result launcher. A successful or skipped result calls viewModel.onDeclarationFinished, and the
 * view model's Finish event sets this activity's result and closes it. Every resume fetches the
 * self-declared info again, so returning from a launched activity refreshes the state, and every
 * finish path reports to the view model through the finish override.
 */
package com.norravia.useraccounts.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.design.components.EllipsisProgressIndicator
import com.norravia.design.components.OlxBigPrimaryButton
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxSystemUi
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.addBoldStyle
import com.norravia.design.components.addClickableStyle
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h3
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R
import com.norravia.useraccounts.DataCollectionTracker
import com.norravia.useraccounts.data.TaxIdVerificationStatus
import com.norravia.useraccounts.datacollection.BusinessDeclarationStep
import com.norravia.useraccounts.datacollection.DataCollectionResultParams
import com.norravia.useraccounts.ui.steps.BusinessDeclarationStepsActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class IntroActivity : Hilt_IntroActivity() {
    /**
     * Filled in by Hilt during super.onCreate, so it is ready for onResume and for every click
     * handler.
     */
    @Inject
    lateinit var tracker: DataCollectionTracker

    private val viewModel: IntroViewModel by viewModels()

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires.
     * RESULT_OK, or returned data that carries the skip marker, counts as finished. Any other
     * result leaves the sheet showing, and the fetch in onResume then updates the state.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK || DataCollectionResultParams.hasSkipResult(result.data)) {
            viewModel.onDeclarationFinished()
        }
    }

    /**
     * Centred progress indicator shown while uiState is Loading; tests find it by its
     * "IndefiniteProgress" tag.
     */
    @Composable
    private fun LoadingScreen(modifier: Modifier = Modifier) {
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            EllipsisProgressIndicator(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .size(48.dp)
                    .testTag("IndefiniteProgress")
            )
        }
    }

    /**
     * Collects uiState only while the lifecycle is active and draws one screen per state; any
     * state not matched here draws nothing.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ModalSheetContent(modifier: Modifier = Modifier) {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        when (val state = uiState) {
            is IntroViewModel.UiState.Loading -> LoadingScreen(modifier)
            is IntroViewModel.UiState.Error -> {
                // Retry calls the same fetch that onResume calls.
                ErrorRetryContent(
                    onRetry = { viewModel.fetchSelfDeclaredInfo() }
                )
            }

            IntroViewModel.UiState.NotDeclaredState -> {
                // The start button goes through the shared launcher, so the result of
                // TraderTypeActivity gets the same completion check as the declaration steps.
                IntroScreen(modifier = modifier,
                    isRequired = viewModel.isRequired,
                    startButtonClicked = {
                        tracker.trackStartClick()
                        activityLauncher.launch(Intent(this, TraderTypeActivity::class.java))
                    },
                    helpLinkClicked = {
                        tracker.trackHelpClick()
                        CustomTabsHelper.openCustomTab(
                            this,
                            getString(R.string.uacc_trader_faq_url)
                        )
                    }
                )
            }

            is IntroViewModel.UiState.TaxIdNotVerifiedState -> {
                // The status decides where the declaration flow starts. For example, VERIFIED
                // opens DATA_CONFIRMATION and CONFIRMED opens ADDRESS_DECLARATION. DATA_MISMATCH
                // and INVALID both open COUNTRY_SELECTION, but only DATA_MISMATCH passes
                // countryName and taxId along. Any status not listed throws
                // IllegalArgumentException when the button is pressed.
                VerificationStatusScreen(
                    status = state.taxIdVerificationStatusToShow,
                    isBusinessAddressMissing = state.isBusinessAddressMissing,
                    ctaButtonClicked = {
                        val intent = when (state.taxIdVerificationStatusToShow) {
                            TaxIdVerificationStatus.VERIFIED -> BusinessDeclarationStepsActivity.createIntent(
                                context = this,
                                BusinessDeclarationStep.DATA_CONFIRMATION
                            )

                            TaxIdVerificationStatus.CONFIRMED -> BusinessDeclarationStepsActivity.createIntent(
                                context = this,
                                BusinessDeclarationStep.ADDRESS_DECLARATION
                            )

                            TaxIdVerificationStatus.DATA_MISMATCH -> BusinessDeclarationStepsActivity.createIntent(
                                context = this,
                                BusinessDeclarationStep.COUNTRY_SELECTION,
                                state.countryName,
                                state.taxId
                            )

                            TaxIdVerificationStatus.INVALID -> BusinessDeclarationStepsActivity.createIntent(
                                context = this,
                                BusinessDeclarationStep.COUNTRY_SELECTION
                            )

                            // UNVERIFIED launches nothing. It closes the activity, and the
                            // labelled return skips the launcher call below.
                            TaxIdVerificationStatus.UNVERIFIED -> {
                                finish()
                                return@VerificationStatusScreen
                            }

                            else -> throw IllegalArgumentException("${state.taxIdVerificationStatusToShow} is not supported")
                        }
                        activityLauncher.launch(intent)
                    },
                    helpLinkClicked = {
                        CustomTabsHelper.openCustomTab(
                            this,
                            getString(R.string.uacc_trader_faq_url)
                        )
                    }
                )
            }

            else -> Unit
        }
    }

    /**
     * Every close path goes through here: back press, the hidden sheet, the Finish event and the
     * UNVERIFIED button. The view model is told only after super.finish has run.
     */
    override fun finish() {
        super.finish()
        viewModel.onFinish()
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off the window transition, so the bottom sheet's own animation is the only one
        // visible.
        overridePendingTransition(0, 0)
        // Lets content draw behind the system bars, which is why the sheet content adds
        // navigation-bar and IME padding itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            // The composition's lifecycle owner scopes event collection, so events are handled
            // only while the lifecycle allows it.
            val scope = LocalLifecycleOwner.current
            // Keyed on Unit, so the collector starts once when setContent first composes and is
            // not restarted on recomposition.
            LaunchedEffect(Unit) {
                scope.collectLatestLifecycleFlow(viewModel.event) {
                    if (it is IntroViewModel.Event.Finish) {
                        // Finish always reports RESULT_OK, packing declarationSuccess and
                        // adPostingAllowed into the result intent through
                        // DataCollectionResultParams.
                        setResult(
                            RESULT_OK,
                            DataCollectionResultParams.createResult(
                                it.declarationSuccess,
                                it.adPostingAllowed
                            )
                        )
                        finish()
                    }
                }
            }
            OlxTheme {
                OlxSystemUi(Color.Transparent)
                // Read once per composition; the remember key rebuilds the confirm lambda only
                // when this value changes.
                val declarationRequired = viewModel.isRequired
                // A required declaration cannot be dismissed by swiping the sheet away
                val confirmValueChange = remember(declarationRequired) {
                    { _: ModalBottomSheetValue ->
                        !declarationRequired
                    }
                }
                // The sheet starts expanded and skips the half-expanded stop. With isRequired
                // true, confirmValueChange returns false for every target, so a swipe towards
                // Hidden is rejected and the sheet stays Expanded. With isRequired false, every
                // change is accepted.
                val modalState = rememberModalBottomSheetState(
                    ModalBottomSheetValue.Expanded,
                    skipHalfExpanded = true,
                    confirmValueChange = confirmValueChange
                )
                // Back closes the screen even when the declaration is required; only swiping is
                // blocked in that case.
                BackHandler {
                    tracker.trackCloseForm()
                    finish()
                }

                // Shared close action, the same one the back handler runs: track the close, then
                // finish.
                val closeSheet = {
                    tracker.trackCloseForm()
                    finish()
                }
                // Once the sheet settles at Hidden, for example after a swipe or a scrim tap when
                // dismissing is allowed, this effect runs closeSheet once for that value.
                if (modalState.currentValue == ModalBottomSheetValue.Hidden) {
                    LaunchedEffect(modalState.currentValue) {
                        closeSheet()
                    }
                }
                // The main content slot is empty; everything visible is the sheet over a
                // 75%-opaque black scrim.
                ModalBottomSheetLayout(
                    sheetContent = {
                        ModalSheetContent(
                            modifier = Modifier
                                .navigationBarsPadding()
                                .imePadding()
                        )
                    },
                    sheetState = modalState,
                    scrimColor = Color.Black.copy(alpha = 0.75f)
                ) { }
            }
        }
    }

    /**
     * Fetches on every resume, including after a launched step returns. The page-view event also
     * gets isFinishing, so it can tell a resume that happens while closing.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchSelfDeclaredInfo()
        tracker.trackStartPageView(isFinishing, entryPointName = viewModel.entryPointName)
    }

    /**
     * Same string as the drag handle's test tag in IntroScreen.
     */
    companion object {
        const val TAG_DRAG_ELEMENT = "DragElement"
    }
}


/**
 * Stateless intro layout. Both callbacks are nullable and default to null, so the preview can call
 * it with no arguments; tapping a button whose callback is null does nothing.
 */
@Composable
internal fun IntroScreen(
    modifier: Modifier = Modifier,
    isRequired: Boolean = false,
    startButtonClicked: (() -> Unit)? = null,
    helpLinkClicked: (() -> Unit)? = null
) {
    // The 16dp padding sits outside the scroll area and the 8dp padding is inside it, so the
    // content scrolls within a fixed outer margin.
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
            // 40x4dp rounded grey handle, drawn only when the sheet may be swiped away.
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
        // Decorative image, so it has no content description for accessibility services.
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
        // Help link; the activity passes a handler that tracks the click and opens the FAQ URL in
        // a custom tab.
        OlxTertiaryButton(
            text = stringResource(id = R.string.uacc_data_intro_important_link),
            onClick = { helpLinkClicked?.invoke() }
        )
        // Full-width start button with at least a 48dp touch height, placed 56dp below the help
        // link.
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

/**
 * Every text on this screen is a resource ID that VerificationStatusTextMapper chooses from status
 * and isBusinessAddressMissing. Only the CTA behaviour comes from the caller.
 */
@Composable
internal fun VerificationStatusScreen(
    modifier: Modifier = Modifier,
    status: TaxIdVerificationStatus,
    isBusinessAddressMissing: Boolean,
    ctaButtonClicked: () -> Unit,
    helpLinkClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(start = 16.dp, top = 70.dp, end = 16.dp, bottom = 55.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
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
        // The description is resolved once so the bold and clickable styles can find their phrases
        // inside the same string.
        val description = stringResource(id = mapper.getDescriptionTextId(status, isBusinessAddressMissing))
        // The bold and clickable phrases are optional; when the mapper returns null for one, that
        // styling is skipped and the text stays plain.
        val annotatedDescription = buildAnnotatedString {
            append(description)
            mapper.getBoldDescriptionTextId(status, isBusinessAddressMissing)?.let { boldTextId ->
                addBoldStyle(description, boldPhrase = listOf(stringResource(id = boldTextId)))
            }
            mapper.getClickableDescriptionTextId(status, isBusinessAddressMissing)?.let { clickableTextId ->
                addClickableStyle(
                    description,
                    mapOf(stringResource(id = clickableTextId) to ""),
                    p2.copy(color = tokens.text.textBrandAlternative)
                )
            }
        }
        // onClick ignores the tapped offset, so a tap anywhere in the description opens help, not
        // just on the styled phrase.
        ClickableText(
            text = annotatedDescription,
            style = p2.copy(
                color = tokens.text.textGlobalSecondary,
                textAlign = TextAlign.Center
            ),
            onClick = { helpLinkClicked() }
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The CTA runs the caller's ctaButtonClicked, which in IntroActivity launches the step
        // chosen from status or closes the screen.
        OlxBigPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = mapper.getCTATextId(status, isBusinessAddressMissing)),
            onClick = ctaButtonClicked
        )
    }
}

/**
 * Previews the first TaxIdVerificationStatus constant with the business address present.
 */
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

/**
 * Uses the defaults, so isRequired is false and the drag handle appears; the buttons do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun IntroScreenPreview() {
    OlxTheme {
        IntroScreen()
    }
}
