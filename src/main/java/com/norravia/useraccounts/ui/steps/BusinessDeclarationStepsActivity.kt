/*
 * Runs a multi-step business declaration flow in Compose. The start step comes from the launching
 * intent through the injected mapper. A NavHost maps each step destination to screen content, and
 * the whole host sits inside a modal bottom sheet that asks the user to confirm a skip. The
 * activity hands itself, the nav controller and shared skip and result actions to the destination
 * builders, which call back into navigateTo, stepsCount and createFormDestinationArguments. The
 * view model's email, phone and country drive both the step count and the form arguments.
 * createIntent builds the launching intent that getStartDestination later reads.
 */
package com.norravia.useraccounts.ui.steps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.norravia.design.core.compose.OlxTheme
import com.norravia.useraccounts.DataCollectionTracker
import com.norravia.useraccounts.datacollection.BusinessDeclarationStep
import com.norravia.useraccounts.datacollection.DataCollectionResultParams
import com.norravia.useraccounts.ui.ConfirmSkipModalScreen
import com.norravia.useraccounts.ui.steps.confirmation.BusinessDeclarationConfirmationScreen
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hilt injects the mapper and tracker during super.onCreate, so they are ready before setContent
 * composes any screen that uses them.
 */
@AndroidEntryPoint
class BusinessDeclarationStepsActivity : Hilt_BusinessDeclarationStepsActivity() {

    @Inject
    internal lateinit var destinationMapper: BusinessDeclarationStepsDestinationMapper
    @Inject
    internal lateinit var tracker: DataCollectionTracker
    /**
     * Created lazily on first access and scoped to this activity, so the collected email, phone
     * and country survive configuration changes.
     */
    internal val stepsViewModel by viewModels<BusinessDeclarationStepsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val keyboardController = LocalSoftwareKeyboardController.current
            // Rejecting HalfExpanded keeps the sheet either Hidden or fully Expanded, and it
            // starts Hidden.
            val sheetState = rememberModalBottomSheetState(
                    ModalBottomSheetValue.Hidden,
                    confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
            )

            OlxTheme {
                val scope = rememberCoroutineScope()
                val navController = rememberNavController()
                // Read from the intent on each composition, and used only as the NavHost's start
                // route.
                val startDestination = getStartDestination()
                // Every destination below shares this one skip action and the result action on the
                // next line.
                val showBottomSheet = SkipAction(keyboardController, this, scope, sheetState)
                val onShowResult = ShowResultAction(navController, this)

                // The sheet wraps the NavHost, so the skip confirmation can cover whichever step
                // is showing.
                BottomSheet(sheetState, scope) {
                    NavHost(
                            navController = navController,
                            startDestination = startDestination.route,
                            modifier = Modifier
                                    .fillMaxSize()
                                    .imePadding()
                    ) {
                        // This call resolves to the private extension below, which adds the
                        // destination's nav arguments and slide transitions.
                        composable(BusinessDeclarationStepsDestination.ContactDetails,
                                content = ContactDetailsScreenContent(showBottomSheet, this@BusinessDeclarationStepsActivity, navController))
                        composable(BusinessDeclarationStepsDestination.CountrySelection,
                                content = { BusinessDeclarationCountryDestination(this@BusinessDeclarationStepsActivity, showBottomSheet, navController)(this, it) })
                        composable(BusinessDeclarationStepsDestination.CountryList,
                                content = { BusinessDeclarationCountryListDestination(navController)(this, it) })
                        composable(BusinessDeclarationStepsDestination.TaxDeclaration,
                                content = { BusinessDeclarationTaxDestination(this@BusinessDeclarationStepsActivity, showBottomSheet, navController)(this, it) })
                        composable(BusinessDeclarationStepsDestination.Form,
                                content = FormScreenContent(this@BusinessDeclarationStepsActivity, showBottomSheet, onShowResult))
                        // One confirmation builder serves three routes, so submit, acknowledge and
                        // refresh all render the same confirmation screen.
                        val confirmation = BusinessDeclarationConfirmationDestination(this@BusinessDeclarationStepsActivity, navController, showBottomSheet, onShowResult)
                        composable(BusinessDeclarationStepsDestination.SubmitBusinessData) { confirmation(this, it) }
                        composable(BusinessDeclarationStepsDestination.AcknowledgeBusinessData) { confirmation(this, it) }
                        composable(BusinessDeclarationStepsDestination.RefreshBusinessData) { confirmation(this, it) }
                        composable(BusinessDeclarationStepsDestination.AddressDeclaration,
                                content = AddressScreenContent(onShowResult, showBottomSheet, this@BusinessDeclarationStepsActivity, navController))
                        composable(BusinessDeclarationStepsDestination.Result,
                                content = ResultScreenContent(this@BusinessDeclarationStepsActivity, navController))
                    }
                }
            }
        }
    }

    @Composable
    internal fun BottomSheet(
            sheetState: ModalBottomSheetState,
            scope: CoroutineScope,
            content: @Composable () -> Unit
    ) {
        // While the sheet is visible, the back handler in its content hides the sheet, so back
        // does not leave the current step. Confirming the skip tracks the event, returns
        // RESULT_CANCELED with the skip result and finishes; cancelling only tracks the event and
        // hides the sheet.
        ModalBottomSheetLayout(
                sheetContent = {
                    val hideSheet: () -> Unit = {
                        scope.launch {
                            // hide() is a suspend animation, so it is launched in the
                            // composition's coroutine scope, not called directly from the click.
                            sheetState.hide()
                        }
                    }

                    BackHandler(enabled = sheetState.isVisible, onBack = hideSheet)
                    ConfirmSkipModalScreen(
                            okClicked = {
                                tracker.trackSkipConfirm()
                                setResult(RESULT_CANCELED, DataCollectionResultParams.createSkipResult())
                                finish()
                            },
                            cancelClicked = {
                                tracker.trackSkipCancel()
                                hideSheet()
                            },
                    )
                },
                sheetState = sheetState,
                scrimColor = Color.Black.copy(alpha = 0.75f),
                content = content
        )
    }

    /**
     * Composable entry for the confirmation step. Tracking, skip and result handling come from the
     * caller, and the back and continue actions are built around this activity.
     */
    @Composable
    internal fun ConfirmationScreen(
            navController: NavHostController,
            onSkip: () -> Unit,
            onShowResult: (BusinessDeclarationResult) -> Unit
    ) {
        // With no previous back stack entry, meaning confirmation is the start destination, no
        // step number is shown. Otherwise the step number equals stepsCount, so this step reads as
        // the last one. A successful tax ID submit sets RESULT_FIRST_USER but does not finish the
        // activity.
        BusinessDeclarationConfirmationScreen(
                stepNumber = if (navController.previousBackStackEntry == null) null else stepsCount,
                stepCount = stepsCount,
                onSkip = onSkip,
                onChangeTin = ConfirmationBackAction(navController, this),
                onShowResult = onShowResult,
                onAddMissingAddress = ConfirmationContinueAction(navController, this),
                onTaxIdSuccessfullySubmitted = { setResult(RESULT_FIRST_USER) },
                tracker = tracker
        )
    }

    /**
     * Builds a concrete route from the destination's template and then navigates with it.
     */
    internal fun navigateTo(
            navController: NavHostController,
            destination: BusinessDeclarationStepsDestination,
            args: Map<String, Any?> = emptyMap()
    ) {
        // Fill the route's placeholders with the argument values
        var route = destination.route
        // Each key is replaced literally wherever it occurs, and the value goes in as its
        // toString, so a null value becomes the text "null". For example, a key "{email}" mapped
        // to "a@b" turns "form/{email}" into "form/a@b".
        args.toList().forEach { arg -> route = route.replace(arg.first, arg.second.toString()) }

        navController.navigate(route)
    }

    /**
     * Default transitions: on push the screen slides in toward the left, and on pop it slides out
     * to the right, both over ANIMATION_DURATION ms. Exit and popEnter are left to the library
     * defaults.
     */
    private fun NavGraphBuilder.composable(
            destination: BusinessDeclarationStepsDestination,
            enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = {
                slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Left,
                        animationSpec = tween(ANIMATION_DURATION)
                )
            },
            popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = {
                slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Right,
                        animationSpec = tween(ANIMATION_DURATION)
                )
            },
            content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
    ) {
        // Calls the navigation library's String-route overload, not this extension, so there is no
        // recursion.
        composable(
                route = destination.route,
                arguments = destination.navArguments,
                enterTransition = enterTransition,
                popExitTransition = popExitTransition,
                content = content
        )
    }

    private fun getStartDestination(): BusinessDeclarationStepsDestination {
        // The safe cast yields null when the extra is missing or is not a BusinessDeclarationStep,
        // and the flow then falls back to ContactDetails.
        val step = intent.getSerializableExtra(EXTRA_DECLARATION_STEP) as? BusinessDeclarationStep
        return step?.let { destinationMapper.map(it) } ?: BusinessDeclarationStepsDestination.ContactDetails
    }

    /**
     * Step count is 4 when the view model has both an email and a phone, otherwise 3.
     * The form step passes the same value as both progress and total, so it shows the bar as full.
     */
    internal val stepsCount: Float get() = if (stepsViewModel.hasEmail() && stepsViewModel.hasPhone()) 4f else 3f

    /**
     * Throws IllegalArgumentException if no country is selected or if its code or name is null.
     * Email and phone pass through as they are, and may be null.
     */
    internal fun createFormDestinationArguments(): Map<String, Any?> {
        val country = requireNotNull(stepsViewModel.country)
        return BusinessDeclarationStepsDestination.Form.createNavigationArgs(
                email = stepsViewModel.email,
                phone = stepsViewModel.phone,
                countryCode = requireNotNull(country.code),
                countryName = requireNotNull(country.name),
                emptyTaxIdAllowed = country.emptyTaxIdAllowed
        )
    }

    companion object {

        /**
         * Duration in milliseconds for both slide tweens.
         */
        const val ANIMATION_DURATION = 500

        const val SELECTED_COUNTRY_CODE = "SelectedCountryCode"

        /**
         * Intent extra keys used by createIntent. Only the step key is read in this activity, in
         * getStartDestination.
         */
        const val EXTRA_DECLARATION_STEP = "DeclarationStep"
        const val EXTRA_COUNTRY_NAME = "CountryName"
        const val EXTRA_TAX_ID = "TaxID"

        fun createIntent(
                context: Context,
                step: BusinessDeclarationStep,
                countryName: String? = null,
                taxId: String? = null
        ): Intent = Intent(context, BusinessDeclarationStepsActivity::class.java).apply {
            putExtra(EXTRA_DECLARATION_STEP, step)
            // Country name and tax ID are put even when null, so the extras exist with null
            // values.
            putExtra(EXTRA_COUNTRY_NAME, countryName)
            putExtra(EXTRA_TAX_ID, taxId)
        }
    }
}
