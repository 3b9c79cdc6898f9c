/*
 * Renders the user profile overview by driving three section view models (header, basic data,
 * business details) and folding their states into one screen. On entering composition it asks
 * every section to fetch data, then collects each state separately and also combines them into a
 * single loading flag and a single error. The combined values choose between a progress indicator,
 * an error view whose retry refetches only the failed sections, and the scrollable content, which
 * is built only when every section is loaded. One-off events from the header and business view
 * models become activity starts or launches of activity result launchers. The declaration
 * launchers refetch the business and header sections when their activity returns.
 */
package com.norravia.useraccounts.profile.user.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.delivery.optin.kyc.KycProfileCardWidgetProvider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.ui.common.PreviewLightDark
import com.norravia.useraccounts.dac7.Dac7ProfileCardWidgetProvider
import com.norravia.useraccounts.datacollection.DataCollectionBusinessDeclarationContract
import com.norravia.useraccounts.datacollection.DataCollectionContract
import com.norravia.useraccounts.datacollection.ShowBusinessDeclarationStepsContract
import com.norravia.useraccounts.profile.data.model.BasicUserDataModel
import com.norravia.useraccounts.profile.data.model.BusinessDataModel
import com.norravia.useraccounts.profile.data.model.BusinessVerificationStatus
import com.norravia.useraccounts.profile.user.ErrorState
import com.norravia.useraccounts.profile.user.LoadingState
import com.norravia.useraccounts.profile.user.UserProfileViewModel
import com.norravia.useraccounts.profile.user.overview.basic.UserProfileBasicDataViewModel
import com.norravia.useraccounts.profile.user.overview.business.details.UserProfileBusinessDetailsViewModel
import com.norravia.useraccounts.profile.user.overview.header.UserProfileHeaderViewModel
import com.norravia.useraccounts.profile.user.overview.header.model.UserProfileHeaderModel
import com.norravia.useraccounts.profile.ui.R
import kotlinx.coroutines.flow.combine

/**
 * The three view models default to Hilt-provided instances, and the two widget providers are
 * optional and only passed through to the content. The nestedScrollConnection parameter reaches
 * only the error view.
 */
@ExperimentalMaterialApi
@Composable
internal fun UserProfileOverviewScreen(
    onBasicDataEdit: () -> Unit,
    onBusinessDetailsEdit: () -> Unit,
    onBusinessContactDetailsEdit: () -> Unit,
    onUserNotDeclared: () -> Unit,
    tracker: Tracker,
    dataCollectionBusinessDeclarationContract: DataCollectionBusinessDeclarationContract,
    kycCardWidgetProvider: KycProfileCardWidgetProvider? = null,
    headerViewModel: UserProfileHeaderViewModel = hiltViewModel(),
    basicDataViewModel: UserProfileBasicDataViewModel = hiltViewModel(),
    businessDetailsViewModel: UserProfileBusinessDetailsViewModel = hiltViewModel(),
    nestedScrollConnection: NestedScrollConnection? = null,
    dac7ProfileCardWidgetProvider: Dac7ProfileCardWidgetProvider? = null,
) {
    val ctx = LocalContext.current

    // Local helper that opens the trader FAQ address, read from a string resource, in a custom
    // tab. It takes the context as an argument so both FAQ callbacks can pass the composition's
    // context.
    fun openTraderFaq(context: Context) {
        CustomTabsHelper.openCustomTab(
            activityContext = context,
            url = context.getString(R.string.uacc_trader_faq_url)
        )
    }

    // Order matters: this list drives the first fetch, the retry, and both combined flows, so the
    // error shown is the first failing section in header, basic data, business order.
    val viewModels = listOf(
        headerViewModel,
        basicDataViewModel,
        businessDetailsViewModel
    )

    // Keyed on Unit, so the fetch runs when the screen enters composition and not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModels.forEach { it.fetchData() }
    }

    // Each header event is handled with the context captured from LocalContext and the caller's
    // tracker.
    headerViewModel.event.LifecycleFlowCollector { event ->
        consumeHeaderEvent(ctx, tracker, event)
    }

    // The result is destructured to its first component, the business-user flag. A declared
    // business user gets the business section reloaded with fetchData(true) and the header
    // reloaded. Otherwise control goes back to the caller through onUserNotDeclared.
    val declarationContract =
        rememberLauncherForActivityResult(
            contract = DataCollectionContract
        ) { (isBusinessUser) ->
            if (isBusinessUser) {
                businessDetailsViewModel.fetchData(true)
                headerViewModel.fetchData()
            } else {
                onUserNotDeclared()
            }
        }

    // The Boolean result is ignored; whatever the steps screen returns, the business and header
    // sections are reloaded.
    val showBusinessDeclarationStepsContract =
        rememberLauncherForActivityResult(
            contract = ShowBusinessDeclarationStepsContract
        ) {
            businessDetailsViewModel.fetchData(true)
            headerViewModel.fetchData()
        }

    // Declared after both launchers because the handler passes them on to
    // consumeBusinessDataSectionEvent.
    businessDetailsViewModel.event.LifecycleFlowCollector { event ->
        consumeBusinessDataSectionEvent(event, declarationContract, showBusinessDeclarationStepsContract)
    }

    // Launched from the private-account tooltip confirmation. Its result is also ignored, and it
    // triggers the same business and header reload.
    val businessDeclarationContract =
        rememberLauncherForActivityResult(
            contract = dataCollectionBusinessDeclarationContract
        ) {
            businessDetailsViewModel.fetchData(true)
            headerViewModel.fetchData()
        }

    // Each section state is also collected on its own so its Loaded model can be read once the
    // combined flags are clear.
    val headerState by headerViewModel.state.collectAsStateWithLifecycle()
    val basicDataState by basicDataViewModel.state.collectAsStateWithLifecycle()
    val businessDetailsState by businessDetailsViewModel.state.collectAsStateWithLifecycle()

    // Combined over all sections: loading while any section loads, first section error otherwise
    val loading by combine(viewModels.map { it.state }) { states ->
        states.any { it is LoadingState }
    }.collectAsStateWithLifecycle(initialValue = true)
    // Starts as null, and afterwards holds the throwable of the first ErrorState in list order, or
    // null when no section has failed.
    val error by combine(viewModels.map { it.state }) { states ->
        states.filterIsInstance<ErrorState>().firstOrNull()?.error
    }.collectAsStateWithLifecycle(initialValue = null)

    // Loading is checked first, so an error shows only when no section is still loading. Example:
    // header in ErrorState while business details is in LoadingState gives the progress indicator,
    // not the error view.
    if (loading) {
        UserProfileProgressIndicator()
    } else if (error != null) {
        // requireNotNull is needed because a delegated property cannot be smart-cast after the
        // null check.
        UserProfileError(
            errorThrowable = requireNotNull(error),
            connection = nestedScrollConnection,
            onButtonClick = {
                viewModels.forEach {
                    // Only sections currently in ErrorState refetch; sections that loaded keep
                    // their data.
                    refreshOnError(it)
                }
            }
        )
    } else {
        // These casts rely on each section being in its Loaded state once none is loading or
        // failed; a section in any other state would make the cast throw.
        val headerModel = (headerState as UserProfileHeaderViewModel.State.Loaded).model
        val basicData = (basicDataState as UserProfileBasicDataViewModel.State.Loaded).basicInfo
        val businessDataModel = (businessDetailsState as UserProfileBusinessDetailsViewModel.State.Loaded).model

        UserProfileScrollableContent(
            headerModel = headerModel,
            basicData = basicData,
            businessDataModel = businessDataModel,
            kycCardWidgetProvider = kycCardWidgetProvider,
            onBasicDataEditClick = {
                onBasicDataEdit()
                tracker.event("my_olx_profile_basic_information_change")
            },
            onBusinessDetailsEditClick = {
                onBusinessDetailsEdit()
                tracker.event("my_olx_profile_company_details_change")
            },
            onBusinessDetailsCTAClick = businessDetailsViewModel::onBusinessDetailsCTAClick,
            onBusinessDetailsContactClick = { openTraderFaq(ctx) },
            onBusinessContactDetailsEditClick = {
                onBusinessContactDetailsEdit()
                tracker.event("my_olx_profile_contact_details_change")
            },
            onAccountTooltipClick = {
                if (it) {
                    // The flag tells a business account apart from a private one, and each tooltip
                    // sends its own tracking event.
                    tracker.event("my_olx_profile_business_account_tooltip")
                } else {
                    tracker.event("my_olx_profile_private_account_tooltip")
                }
            },
            onAccountTooltipConfirmClick = {
                if (it) {
                    // A business account is sent to the trader FAQ. A private account instead
                    // starts the business declaration flow with both declaration flags false.
                    tracker.event("my_olx_profile_business_account_info_click")
                    openTraderFaq(ctx)
                } else {
                    tracker.event("my_olx_profile_private_account_change_to_business")
                    businessDeclarationContract.launch(
                        DataCollectionBusinessDeclarationContract.Params(
                            isSingleDeclaration = false,
                            isDeliveryRegistration = false
                        )
                    )
                }
            },
            onShowProfileClick = headerViewModel::onShowProfileClicked,
            onBannerClose = headerViewModel::onBannerClose,
            onBasicDataTooltipClick = {
                tracker.event("my_olx_profile_basic_information_tooltip")
            },
            onBusinessContactDataTooltipClick = {
                tracker.event("my_olx_profile_contact_details_tooltip")
            },
            onBusinessDataTooltipClick = {
                tracker.event("my_olx_profile_company_details_tooltip")
            },
            dac7ProfileCardWidgetProvider = dac7ProfileCardWidgetProvider
        )
    }
}

/**
 * Only ShowUserProfile is acted on, and every other header event is ignored. Shop data picks the
 * business-user ads screen, otherwise the plain user ads screen opens. Both screens get the same
 * user id and UUID.
 */
private fun consumeHeaderEvent(
    context: Context,
    tracker: Tracker,
    event: UserProfileHeaderViewModel.Event,
) {
    when (event) {
        is UserProfileHeaderViewModel.Event.ShowUserProfile -> {
            tracker.event("my_olx_profile_how_others_see")
            if (event.hasShopData) {
                context.startActivity(
                    Actions.businessUserAdsOpen(context, event.userId, event.userUUID)
                )
            } else {
                context.startActivity(
                    Actions.userAdsOpen(context, event.userId, event.userUUID)
                )
            }
        }

        else -> Unit
    }
}

/**
 * The omnibus declaration always launches with fixed params: required and the profile entry point
 * name. The business declaration forwards the params carried by the event. Other events do nothing
 * here.
 */
private fun consumeBusinessDataSectionEvent(
    event: UserProfileBusinessDetailsViewModel.Event,
    declarationLauncher: ManagedActivityResultLauncher<DataCollectionContract.Params, DataCollectionContract.Result>,
    businessDeclarationStepsLauncher: ManagedActivityResultLauncher<ShowBusinessDeclarationStepsContract.Params, Boolean>,
) {
    when (event) {
        is UserProfileBusinessDetailsViewModel.Event.ShowOmnibusDeclaration -> declarationLauncher.launch(
            DataCollectionContract.Params(
                required = true,
                entryPointName = "my_olx_profile"
            )
        )

        is UserProfileBusinessDetailsViewModel.Event.ShowBusinessDeclaration ->
            businessDeclarationStepsLauncher.launch(event.params)

        else -> Unit
    }
}

/**
 * Reads the state's current value at click time, so a section that recovered or is already loading
 * is not fetched again.
 */
private fun refreshOnError(viewModel: UserProfileViewModel<*>) {
    if (viewModel.state.value is ErrorState) {
        viewModel.fetchData()
    }
}

@ExperimentalMaterialApi
@Composable
private fun UserProfileScrollableContent(
    headerModel: UserProfileHeaderModel,
    basicData: BasicUserDataModel,
    businessDataModel: BusinessDataModel?,
    modifier: Modifier = Modifier,
    kycCardWidgetProvider: KycProfileCardWidgetProvider?,
    onBasicDataEditClick: () -> Unit,
    onBusinessDetailsEditClick: () -> Unit,
    onBusinessDetailsCTAClick: (BusinessVerificationStatus) -> Unit,
    onBusinessDetailsContactClick: () -> Unit,
    onBusinessContactDetailsEditClick: () -> Unit,
    onAccountTooltipClick: (isBusiness: Boolean) -> Unit,
    onAccountTooltipConfirmClick: (isBusiness: Boolean) -> Unit,
    onShowProfileClick: () -> Unit,
    onBannerClose: () -> Unit,
    onBasicDataTooltipClick: () -> Unit,
    onBusinessContactDataTooltipClick: () -> Unit,
    onBusinessDataTooltipClick: () -> Unit,
    dac7ProfileCardWidgetProvider: Dac7ProfileCardWidgetProvider?,
    listState: LazyListState = rememberLazyListState(),
) {
    // Insets padding comes before the background, so the brand background is not drawn under the
    // system bars. The horizontal padding comes after it, so the background spans the full width
    // while the content is inset 16dp. The interop connection lets this list take part in nested
    // scrolling with an enclosing View.
    LazyColumn(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize()
            .background(tokens.fields.backgroundBrandFieldsActive)
            .padding(horizontal = 16.dp)
            .nestedScroll(connection = rememberNestedScrollInteropConnection()),
        state = listState
    ) {
        // All sections sit in one lazy item, so the list scrolls them as a single block rather
        // than composing them one by one.
        item {
            UserProfileScrollableContentItem(
                kycCardWidgetProvider = kycCardWidgetProvider,
                headerModel = headerModel,
                onAccountTooltipClick = onAccountTooltipClick,
                onAccountTooltipConfirmClick = onAccountTooltipConfirmClick,
                onShowProfileClick = onShowProfileClick,
                onBannerClose = onBannerClose,
                basicData = basicData,
                businessDataModel = businessDataModel,
                dac7ProfileCardWidgetProvider = dac7ProfileCardWidgetProvider,
                onBasicDataTooltipClick = onBasicDataTooltipClick,
                onBasicDataEditClick = onBasicDataEditClick,
                onBusinessContactDataTooltipClick = onBusinessContactDataTooltipClick,
                onBusinessContactDetailsEditClick = onBusinessContactDetailsEditClick,
                onBusinessDataTooltipClick = onBusinessDataTooltipClick,
                onBusinessDetailsEditClick = onBusinessDetailsEditClick,
                onBusinessDetailsCTAClick = onBusinessDetailsCTAClick,
                onBusinessDetailsContactClick = onBusinessDetailsContactClick
            )
        }
    }
}

@PreviewLightDark
@ExperimentalMaterialApi
@Composable
private fun UserProfilePreviewScreenPreview() {
    // The preview wraps an empty theme, so it shows none of the screen's content.
    OlxTheme { }
}
