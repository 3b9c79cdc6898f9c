package com.norravia.useraccounts.ui.steps

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.norravia.useraccounts.ui.steps.confirmation.BusinessDeclarationConfirmationScreen
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BusinessDeclarationStepsActivity : AppCompatActivity() {

    @Inject
    lateinit var destinationMapper: BusinessDeclarationStepsDestinationMapper
    @Inject
    lateinit var tracker: DataCollectionTracker
    private val stepsViewModel by viewModels<BusinessDeclarationStepsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The sheet state is created outside OlxTheme so the same instance is shared by the show
        // action and by BottomSheet.
        setContent {
            val keyboardController = LocalSoftwareKeyboardController.current
            val sheetState = rememberModalBottomSheetState(
                    ModalBottomSheetValue.Hidden,
                    confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
            )

            OlxTheme {
                val scope = rememberCoroutineScope()
                val navController = rememberNavController()
                val startDestination = getStartDestination()
                // The keyboard is hidden before the sheet opens, so it cannot cover the sheet or
                // leave imePadding shifting the content underneath. show() suspends, so it runs in
                // the composition scope.
                val showBottomSheet: () -> Unit = {
                    keyboardController?.hide()
                    scope.launch {
                        sheetState.show()
                    }
                }

                BottomSheet(sheetState, scope) {
                    NavHost(
                            navController = navController,
                            startDestination = startDestination.route,
                            modifier = Modifier
                                    .fillMaxSize()
                                    .imePadding()
                    ) {
                        composable(
                                destination = BusinessDeclarationStepsDestination.ContactDetails,
                                enterTransition = {
                                    slideIntoContainer(
                                            AnimatedContentTransitionScope.SlideDirection.Left,
                                            animationSpec = tween(ANIMATION_DURATION)
                                    )
                                },
                                popExitTransition = {
                                    slideOutOfContainer(
                                            AnimatedContentTransitionScope.SlideDirection.Right,
                                            animationSpec = tween(ANIMATION_DURATION)
                                    )
                                }
                        ) {
                            ContactInfoScreen(
                                    progress = getStepsCount(),
                                    totalSteps = getStepsCount(),
                                    initialEmail = stepsViewModel.getEmail(),
                                    initialPhoneNumber = stepsViewModel.getPhone(),
                                    onShowBottomSheet = showBottomSheet,
                                    onContinue = {
                                        navController.navigateTo(
                                                BusinessDeclarationStepsDestination.Form,
                                                createFormDestinationArguments()
                                        )
                                    },
                                    tracker = tracker,
                            )
                        }

                        composable(
                                destination = BusinessDeclarationStepsDestination.Form,
                                enterTransition = {
                                    slideIntoContainer(
                                            AnimatedContentTransitionScope.SlideDirection.Left,
                                            animationSpec = tween(ANIMATION_DURATION)
                                    )
                                },
                                popExitTransition = {
                                    slideOutOfContainer(
                                            AnimatedContentTransitionScope.SlideDirection.Right,
                                            animationSpec = tween(ANIMATION_DURATION)
                                    )
                                }
                        ) { backStackEntry ->
                            val countryName = backStackEntry
                                    .arguments
                                    ?.getString(BusinessDeclarationStepsDestination.Form.PARAM_COUNTRY_NAME)

                            // A missing arguments bundle falls back to false, which means an empty
                            // tax ID is not accepted.
                            val isEmptyTaxIdAllowed = backStackEntry
                                    .arguments
                                    ?.getBoolean(
                                            BusinessDeclarationStepsDestination.Form.PARAM_IS_EMPTY_TAX_ID_ALLOWED,
                                            false
                                    ) ?: false

                            FormScreen(
                                    countryName = countryName,
                                    isEmptyTaxIdAllowed = isEmptyTaxIdAllowed,
                                    progress = getStepsCount(),
                                    totalSteps = getStepsCount(),
                                    onShowBottomSheet = showBottomSheet,
                                    onContinue = {
                                        navController.navigateTo(BusinessDeclarationStepsDestination.Confirmation)
                                    },
                            )
                        }

                        composable(
                                destination = BusinessDeclarationStepsDestination.Confirmation,
                                enterTransition = {
                                    slideIntoContainer(
                                            AnimatedContentTransitionScope.SlideDirection.Left,
                                            animationSpec = tween(ANIMATION_DURATION)
                                    )
                                },
                                popExitTransition = {
                                    slideOutOfContainer(
                                            AnimatedContentTransitionScope.SlideDirection.Right,
                                            animationSpec = tween(ANIMATION_DURATION)
                                    )
                                }
                        ) {
                            ConfirmationScreen(
                                    navController = navController,
                                    onSkip = showBottomSheet,
                                    onShowResult = {
                                        setResult(RESULT_OK)
                                        finish()
                                    }
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun BottomSheet(
            sheetState: ModalBottomSheetState,
            scope: CoroutineScope,
            content: @Composable () -> Unit
    ) {
        ModalBottomSheetLayout(
                sheetContent = {
                    val hideSheet: () -> Unit = {
                        scope.launch {
                            sheetState.hide()
                        }
                    }

                    BottomSheetContent(
                            onSkip = {
                                tracker.trackSkipConfirm()
                                setResult(RESULT_CANCELED, DataCollectionResultParams.createSkipResult())
                                finish()
                            },
                            onCancel = {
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

    @Composable
    private fun ConfirmationScreen(
            navController: NavHostController,
            onSkip: () -> Unit,
            onShowResult: (BusinessDeclarationResult) -> Unit
    ) {
        BusinessDeclarationConfirmationScreen(
                progress = if (navController.previousBackStackEntry == null) null else getStepsCount(),
                totalSteps = getStepsCount(),
                onSkip = onSkip,
                onBack = {
                    if (!navController.popBackStack()) finish()
                },
                onShowResult = onShowResult,
                onContinue = {
                    navController.navigateTo(
                            BusinessDeclarationStepsDestination.Form,
                            createFormDestinationArguments()
                    )
                },
                onFinish = { setResult(RESULT_FIRST_USER) },
                tracker = tracker
        )
    }

    private fun NavHostController.navigateTo(
            destination: BusinessDeclarationStepsDestination,
            args: Map<String, Any> = emptyMap()
    ) {
        // Fill the route's placeholders with the argument values
        var route = destination.route
        // Each argument key is replaced literally in the route text, so a key must match its
        // placeholder exactly and must not occur elsewhere in the route. Values go in through
        // toString() without encoding, so a value containing a slash, question mark or ampersand
        // would change the route's shape. With an empty map the route is navigated as written.
        args.toList().forEach { arg -> route = route.replace(arg.first, arg.second.toString()) }

        navigate(route)
    }

    /**
     * This wrapper takes the route and argument list from the destination, so each screen is
     * registered with the same route pattern that navigateTo fills in.
     */
    private fun NavGraphBuilder.composable(
            destination: BusinessDeclarationStepsDestination,
            enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
            popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
            content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
    ) {
        composable(
                route = destination.route,
                arguments = destination.navArguments,
                enterTransition = enterTransition,
                popExitTransition = popExitTransition,
                content = content
        )
    }

    private fun getStartDestination(): BusinessDeclarationStepsDestination {
        // If the extra is missing or is not a BusinessDeclarationStep, the safe cast yields null
        // and the flow starts at ContactDetails.
        val step = intent.getSerializableExtra(EXTRA_DECLARATION_STEP) as? BusinessDeclarationStep
        return step?.let { destinationMapper.map(it) } ?: BusinessDeclarationStepsDestination.ContactDetails
    }

    /**
     * Step count is 4 when the view model has both an email and a phone, otherwise 3.
     * ContactInfoScreen and FormScreen pass the same value as both progress and total, so both
     * show the bar as full.
     */
    private fun getStepsCount(): Float = if (stepsViewModel.hasEmail() && stepsViewModel.hasPhone()) 4f else 3f

    private fun createFormDestinationArguments(): Map<String, Any> {
        // The Form route needs a country code and name. If the view model has no country, or the
        // country lacks either field, this throws IllegalArgumentException instead of building a
        // route with empty placeholders.
        val country = requireNotNull(stepsViewModel.getCountry())
        return BusinessDeclarationStepsDestination.Form.createNavigationArgs(
                email = stepsViewModel.getEmail(),
                phone = stepsViewModel.getPhone(),
                countryCode = requireNotNull(country.code),
                countryName = requireNotNull(country.name),
                isEmptyTaxIdAllowed = country.emptyTaxIdAllowed
        )
    }

    companion object {

        /**
         * Animation duration in milliseconds, shared by every slide in and slide out.
         */
        const val ANIMATION_DURATION = 500

        /**
         * SELECTED_COUNTRY_CODE is not read anywhere in this class.
         */
        const val SELECTED_COUNTRY_CODE = "SelectedCountryCode"

        const val EXTRA_DECLARATION_STEP = "DeclarationStep"
        const val EXTRA_COUNTRY_NAME = "CountryName"
        const val EXTRA_TAX_ID = "TaxID"

        /**
         * Builds the launch intent. The country name and tax ID are optional and may be stored as
         * null extras. This class reads only the step extra, in getStartDestination.
         */
        fun createIntent(
                context: Context,
                step: BusinessDeclarationStep,
                countryName: String? = null,
                taxId: String? = null
        ): Intent = Intent(context, BusinessDeclarationStepsActivity::class.java).apply {
            // The step is stored as a Serializable extra, and getStartDestination reads it back
            // with getSerializableExtra.
            putExtra(EXTRA_DECLARATION_STEP, step)
            putExtra(EXTRA_COUNTRY_NAME, countryName)
            putExtra(EXTRA_TAX_ID, taxId)
        }
    }
}
