/*
 * Builds the navigation graph for the business declaration steps and wires each screen's callbacks
 * to the next move on the shared NavHostController. The usual path runs from ContactDetails to
 * CountrySelection, either directly or through CountryList. From there it goes to TaxDeclaration,
 * then to SubmitBusinessData or AddressDeclaration, and ends at Result or a confirmation screen.
 * The onSkip and onShowResult callbacks come from outside and are shared by many entries, so every
 * skip and every final outcome leaves the graph the same way. Most lookups go through the
 * activity: its start destination, its composable and navigateTo helpers, its tracker and its
 * stored declaration data.
 */
package com.norravia.useraccounts.ui.steps

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult

/**
 * Holds no state of its own beyond the controller, the activity and the two callbacks, so Content
 * has to be called from inside a composition that owns the same navController.
 */
@OptIn(ExperimentalAnimationApi::class)
private class NavHostContent(
    private val navController: NavHostController,
    private val activity: BusinessDeclarationStepsActivity,
    private val onSkip: () -> Unit,
    private val onShowResult: (BusinessDeclarationResult) -> Unit,
) {

    @Composable
    fun Content() {
        // The start route is read from the activity, so the flow can open on any registered step,
        // not only ContactDetails.
        NavHost(
            navController = navController,
            startDestination = activity.startDestination.route,
            contentAlignment = Alignment.TopStart
        ) {
            activity.composable(
                this,
                BusinessDeclarationStepsDestination.ContactDetails
            ) {
                // The screen reports the user's tax countries. With exactly one, say a list
                // holding one country, the flow goes straight to CountrySelection with that
                // country as a route argument. With two or more, or with an empty list, it goes to
                // CountryList instead.
                activity.ContactDetailsScreen(onSkip) { countries ->
                    if (countries.size == 1) {
                        navController.navigate(
                            BusinessDeclarationStepsDestination.CountrySelection.createNavigationArgs(
                                country = countries.first()
                            )
                        )
                    } else {
                        // CountryList is navigated by its bare route with no arguments, so the
                        // countries have to be set on the controller before navigate; its entry
                        // reads them back from the controller.
                        navController.setCountries(countries)
                        navController.navigate(BusinessDeclarationStepsDestination.CountryList.route)
                    }
                }
            }

            activity.composable(
                this,
                BusinessDeclarationStepsDestination.CountrySelection
            ) {
                // The skip callback pops one entry only when isCountryListRouteMostRecent is true,
                // and then calls onSkip in either case.
                activity.CountrySelectionScreen({
                    if (navController.isCountryListRouteMostRecent) {
                        navController.popBackStack()
                    }
                    onSkip()
                }) { taxId, hasInvoicesToTaxDeclare, hasFull, country, formRequired, selectedPostalCode ->
                    navController.navigate(
                        BusinessDeclarationStepsDestination.TaxDeclaration.createNavigationArgs(
                            taxId = taxId,
                            hasInvoicesToTaxDeclare = hasInvoicesToTaxDeclare,
                            hasFull = hasFull,
                            country = country,
                            formRequired = formRequired,
                            postalCode = selectedPostalCode
                        )
                    ) {
                        // When no form is required, CountrySelection is removed from the back stack
                        // so going back from TaxDeclaration skips it; popUpTo pops it as part of this
                        // navigate, so the new TaxDeclaration entry stays on top.
                        if (!formRequired) {
                            popUpTo(BusinessDeclarationStepsDestination.CountrySelection.route) {
                                inclusive = true
                            }
                        }
                    }
                }
            }

            // This is the only entry here that passes its own enter and exit transition lambdas to
            // the composable helper.
            activity.composable(
                this,
                BusinessDeclarationStepsDestination.CountryList,
                {
                    customIntSlideInRight()
                },
                {
                    customIntSlideOutRight()
                }
            ) {
                // Picking a country pushes CountrySelection on top of CountryList, so the list
                // stays on the back stack under it, which is what the skip handler above checks
                // for.
                CountryListScreen(navController.selectedTaxCountries) { selectedCountry ->
                    navController.onCountrySelected(selectedCountry)
                    navController.navigate(
                        BusinessDeclarationStepsDestination.CountrySelection.createNavigationArgs(
                            country = selectedCountry
                        )
                    )
                }
            }

            activity.composable(
                this,
                BusinessDeclarationStepsDestination.TaxDeclaration
            ) {
                // The three callbacks are skip, declare the tax in the profile, and save.
                activity.TaxDeclarationScreen(
                    onSkip,
                    {
                        // Every argument is read with a safe call, so if resultTaxDeclarationData
                        // is null, all ten arguments are built from null. The TaxDeclaration entry
                        // is asked to be popped as part of this move.
                        activity.navigateTo(
                            navController,
                            BusinessDeclarationStepsDestination.DeclareTaxInProfile
                                .createNavigationArgs(
                                    taxCountryKey = activity.resultTaxDeclarationData?.taxCountryKey,
                                    taxCountryCode = activity.resultTaxDeclarationData?.taxCountryCode,
                                    taxCountryName = activity.resultTaxDeclarationData?.taxCountryName,
                                    postalCode = activity.resultTaxDeclarationData?.postalCode,
                                    userTaxID = activity.resultTaxDeclarationData?.userTaxID,
                                    invoicesNumber = activity.resultTaxDeclarationData?.invoicesNumber,
                                    formRequired = activity.resultTaxDeclarationData?.formRequired,
                                    amount = activity.resultTaxDeclarationData?.amount,
                                    currency = activity.resultTaxDeclarationData?.currency,
                                    formUrl = activity.resultTaxDeclarationData?.formUrl
                                ),
                            popCurrentFromBackStack = true
                        )
                    },
                    {
                        activity.tracker.trackTaxCodeSaveButtonClick()
                        // The save click is tracked first. A nextStepIntent that is neither null
                        // nor empty leads to SubmitBusinessData, while null or an empty string
                        // leads to AddressDeclaration with no userDataType argument.
                        if (!activity.nextStepIntent.isNullOrEmpty()) {
                            activity.navigateTo(
                                navController,
                                BusinessDeclarationStepsDestination.SubmitBusinessData
                            )
                        } else {
                            activity.navigateTo(
                                navController,
                                BusinessDeclarationStepsDestination.AddressDeclaration
                            )
                        }
                    }
                )
            }

            activity.composable(
                this,
                BusinessDeclarationStepsDestination.SubmitBusinessData
            ) {
                // The first callback forwards the chosen userDataType as a route argument to
                // AddressDeclaration, which later branches on it. The second goes to
                // AcknowledgeBusinessData, and the third is the shared skip.
                activity.TaxDeclarationWarningScreen({ userDataType ->
                    activity.navigateTo(
                        navController,
                        BusinessDeclarationStepsDestination.AddressDeclaration
                            .createNavigationArgs(
                                userDataType = userDataType
                            )
                    )
                }, {
                    navController.navigate(
                        BusinessDeclarationStepsDestination.AcknowledgeBusinessData
                    )
                }, onSkip)
            }

            activity.composable(
                this,
                BusinessDeclarationStepsDestination.AcknowledgeBusinessData
            ) {
                // AcknowledgeBusinessData and RefreshBusinessData render the same
                // ConfirmationScreen with the same callbacks, so they differ only by route.
                activity.ConfirmationScreen(navController, onSkip, onShowResult)
            }

            activity.composable(
                this,
                BusinessDeclarationStepsDestination.RefreshBusinessData
            ) {
                activity.ConfirmationScreen(navController, onSkip, onShowResult)
            }

            activity.composable(
                this,
                BusinessDeclarationStepsDestination.AddressDeclaration
            ) {
                // The arguments are read once per composition and captured by the callbacks below.
                // When AddressDeclaration was reached without a userDataType argument, getString
                // gives null and the verification branch is never taken.
                val arguments = navController
                    .currentBackStackEntry
                    ?.arguments

                activity.AddressDeclarationScreen({
                    onSkip()
                }, { data ->
                    if (arguments?.getString(USER_DATA_TYPE_PARAM.key) == BusinessUserDataType.VERIFICATION.value) {
                        navController.navigate(
                            BusinessDeclarationStepsDestination.ContactDetails.route
                        )
                    } else {
                        onShowResult(data.businessDeclarationResult)
                    }
                }, arguments?.getString(USER_DATA_TYPE_PARAM.key) == BusinessUserDataType.VERIFICATION.value && activity.shouldRedirectToCategory)
            }

            activity.composable(
                this,
                BusinessDeclarationStepsDestination.Result
            ) {
                // When the result argument is absent from the back stack entry, the screen falls
                // back to FAILURE.
                val businessDeclarationResultKey =
                    BUSINESS_DECLARATION_RESULT_PARAM.key
                val valueStringResult: String? =
                    navController
                        ?.currentBackStackEntry
                        ?.arguments
                        ?.getString(businessDeclarationResultKey)

                val businessDeclarationResult = valueStringResult?.let {
                    BusinessDeclarationResult.fromString(it)
                } ?: BusinessDeclarationResult.FAILURE

                // The result screen's action returns to ContactDetails, popping Result without
                // saving its state.
                ResultScreen(businessDeclarationResult, activity.isAccountVerification) {
                    activity.navigateTo(navController,
                        BusinessDeclarationStepsDestination.ContactDetails,
                        popCurrentFromBackStack = true,
                        saveStateOnPop = false)
                }
            }

            activity.composable(
                this,
                BusinessDeclarationStepsDestination.Form
            ) {
                // Only the first callback leads to a result; the other two both end in the shared
                // skip.
                FormScreen({
                    onShowResult(it.businessDeclarationResult)
                }, {
                    onSkip()
                }, {
                    onSkip()
                })
            }
        }
    }
}
