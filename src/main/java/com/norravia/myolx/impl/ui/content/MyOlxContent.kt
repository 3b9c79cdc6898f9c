/*
 * Renders the account screen in Compose. MyOlxContent collects the view model's state and shows
 * either a loading indicator or the scrollable menu, and it wires up the logout dialog and
 * scroll-to-top requests. ScrollableContent turns each clickable element into tracker events,
 * activity launches or Fixly dialog state changes, and it refreshes data when the login or profile
 * screens report success. Menu clicks go through a click handler that is built lazily from a Hilt
 * entry point and is used only when the host is a FragmentActivity.
 */
package com.norravia.myolx.impl.ui.content

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.design.utils.OnLifecycleResume
import com.norravia.design.utils.findActivityOrNull
import com.norravia.fixly.ui.FixlyInfoDialog
import com.norravia.fixly.ui.FixlyInfoDialogState
import com.norravia.myolx.BottomNavigationRefresh
import com.norravia.myolx.impl.domain.model.AdsMyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.AdsMyOlxMenuItemType
import com.norravia.myolx.impl.domain.model.MyOlxInfoModel
import com.norravia.myolx.impl.domain.model.MyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.ServicesMenuItemType
import com.norravia.myolx.impl.ui.MyOlxViewModel
import com.norravia.myolx.impl.ui.handler.ProfileMenuClickHandler
import com.norravia.useraccounts.profile.user.OpenUserProfileActivityContract
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.Flow

@Composable
internal fun MyOlxContent(
    viewModel: MyOlxViewModel = hiltViewModel(),
    scrollToTop: Flow<Unit>? = null
) {
    val activity = findActivityOrNull()

    // Owned here and passed both to LogoutDialog, which reads it, and to ScrollableContent, whose
    // logout click sets it to true.
    val logoutDialogVisible = remember { mutableStateOf(false) }
    // Passes true to fetchData, unlike the resume path, and also refreshes the host activity when
    // it implements BottomNavigationRefresh; a null or non-implementing activity is skipped
    // silently.
    fun onRefresh() {
        viewModel.fetchData(true)
        (activity as? BottomNavigationRefresh)?.refresh()
    }

    LogoutDialog(
        events = viewModel.event,
        shouldUseCiamLogout = viewModel.shouldUseCiamLogout(),
        logoutDialogVisible = logoutDialogVisible,
        onLogoutStart = viewModel::logout,
        onLogoutSuccess = {
            onRefresh()
            activity?.let { viewModel.brazeTracker.startSessionForAnonymousUser(it) }
        }
    )

    val listState = rememberLazyListState()
    // Destructures the collected state into a loading flag and the screen data, so the state type
    // must provide component1 and component2.
    val (isLoading, data) = viewModel.state.collectAsStateWithLifecycle().value

    if (isLoading) {
        LoadingIndicator()
    } else {
        ScrollableContent(
            model = viewModel,
            info = data,
            listState = listState,
            logoutDialogVisible = logoutDialogVisible,
            onRefreshData = { onRefresh() }
        )

        if (hasUnpaidMenuItem(data)) {
            // Keyed on Unit, so the event fires once while this branch stays composed; a loading
            // phase removes the branch, and the event can fire again after that reload.
            LaunchedEffect(Unit) {
                viewModel.tracker.event("my_ads_unpaid_visible")
            }
        }
    }

    // The collector is attached only when a flow is supplied, and each emission animates the list
    // back to item 0.
    if (scrollToTop != null) {
        scrollToTop.LifecycleFlowCollector {
            listState.animateScrollToItem(0)
        }
    }

    // Reload the data and track the page view on every resume
    OnLifecycleResume {
        viewModel.fetchData()
        viewModel.tracker.pageview("my_olx")
    }
}

@Composable
private fun ScrollableContent(
    model: MyOlxViewModel = hiltViewModel(),
    info: MyOlxInfoModel,
    listState: LazyListState = rememberLazyListState(),
    logoutDialogVisible: MutableState<Boolean>,
    onRefreshData: () -> Unit = {}
) {
    val context = LocalContext.current
    val activity = findActivityOrNull()
    val tracker = model.tracker

    // Kept with rememberSaveable so an open Fixly dialog can survive activity recreation, provided
    // the state can be saved.
    val fixlyDialogState: MutableState<FixlyInfoDialogState> = rememberSaveable {
        mutableStateOf(FixlyInfoDialogState.Dismissed)
    }

    // Keyed on the state holder so the lambda stays stable across recompositions; the source
    // "banner" distinguishes this path from the "menu" path below.
    val onFixlyShown: (Boolean) -> Unit = remember(fixlyDialogState) {
        { isRegistered -> fixlyDialogState.value = FixlyInfoDialogState.Shown(isRegistered, "banner") }
    }

    val onLogoutClick = remember(logoutDialogVisible) {
        { logoutDialogVisible.value = true }
    }
    // Only RESULT_OK triggers a refresh, so a cancelled login leaves the shown data unchanged.
    val loginLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            onRefreshData()
        }
    }
    val clickHandlerProvider = rememberEntrypoint(ClickHandlerProvider::class.java)
    val profileMenuClickHandlerContract = rememberLauncherForActivityResult(
        OpenUserProfileActivityContract(
            model.newUserProfileEnabled
        ),
        onResult = {
            if (it) {
                onRefreshData()
            }
        }
    )

    // remember plus lazy creates the click handler on the first menu click and reuses that single
    // instance, capturing the launcher and tracker from the first composition.
    val profileMenuOtpContract = remember {
        lazy {
            clickHandlerProvider.clickHandlerFactory.create(
                ProfileMenuClickHandler(profileMenuClickHandlerContract, model.tracker)
            )
        }
    }
    // Clicks do nothing when the host is not a FragmentActivity; the handler's callback opens the
    // Fixly dialog with source "menu" only for GET_SERVICES items.
    val onMenuClick: (MyOlxMenuContentItem<*>) -> Unit = {
        when (activity) {
            is FragmentActivity -> profileMenuOtpContract.value.handleMenuClick(
                activity,
                it
            ) { profileListItemModel ->
                if (profileListItemModel.itemType == ServicesMenuItemType.GET_SERVICES) {
                    fixlyDialogState.value = FixlyInfoDialogState.Shown(
                        profileListItemModel.isFixlyProviderUserRegistered,
                        "menu"
                    )
                }
            }

            else -> null
        }
    }

    MyOlxScrollableContent(
        state = listState,
        onEditClick = {
            tracker.event("my_olx_profile_click") {
                touchPointButton("corner")
            }
            profileMenuClickHandlerContract.launch(Unit)
        },
        onMenuClick = onMenuClick,
        onInfoClick = {
            tracker.event("funds_explanation")
            context.startActivity(Actions.fundsExplanationOpen(context))
        },
        onDiscountClick = {
            tracker.event("my_olx_active_click") {
                touchPointPage("my_olx_menu")
            }
            context.startActivity(Actions.myAdsOpen(context, "active"))
        },
        onPostAdClick = {
            tracker.event("posting_form_click") {
                touchPointButton("my_olx_posting")
            }
            context.startActivity(Actions.adPostOpen(context))
        },
        onBuyPackageClick = {
            tracker.event("buypackage_step1") {
                // This event also records the user id, and the intent below repeats the same touch
                // point as an extra for the next screen.
                touchPointButton("buypackage_top")
                userId()
            }
            val intent = Actions.paidCategoriesOpen(context)
            intent.putExtra("touch_point_button", "buypackage_top")
            context.startActivity(intent)
        },
        onGetJobsClick = onFixlyShown,
        onLoginClick = { loginLauncher.launch(Actions.openLogin(context)) },
        onLogoutClick = onLogoutClick,
        info = info
    )

    FixlyInfoDialog(fixlyDialogState)
}

/**
 * The entry point is looked up once per composition with no keys, through the application context,
 * so a later change of context does not trigger a new lookup.
 */
@Composable
private fun <T : Any> rememberEntrypoint(entryPointClass: Class<T>): T {
    val context = LocalContext.current
    return remember {
        EntryPoints.get(context.applicationContext, entryPointClass)
    }
}


/**
 * True when any menu item is an ads item of type ADS_UNPAID; an empty menu list gives false, so no
 * event is tracked.
 */
private fun hasUnpaidMenuItem(info: MyOlxInfoModel) =
    info.menuItems.any { menuItem ->
        menuItem is AdsMyOlxMenuContentItem && menuItem.itemType == AdsMyOlxMenuItemType.ADS_UNPAID
    }
