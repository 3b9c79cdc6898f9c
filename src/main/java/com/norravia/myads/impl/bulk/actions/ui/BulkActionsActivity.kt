/*
 * Hosts the bulk-actions flow for a user's ads as one Compose screen whose toolbar, snackbar and
 * navigation graph depend on the extras the activity was launched with. The companion's
 * startActivity packs the list type, a start route and, for ad-action destinations, the matching
 * action value into the intent. getStartDestination, bulkAdActionNavArguments and the navigation
 * helpers read those same keys back, so the key strings must stay in step. BulkActions keeps the
 * toolbar title, dark flag, up-navigation flag and menu items in remembered state that both the
 * back-stack collector and the nav host write to. Switching to another bulk action or to my ads
 * starts a new intent, while history items navigate to the status destination inside the graph.
 */
package com.norravia.myads.impl.bulk.actions.ui

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.NamedNavArgument
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.norravia.actions.Actions
import com.norravia.design.core.compose.OlxTheme
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination.Activate
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination.AutoExtendDisable
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination.AutoExtendEnable
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination.End
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination.Extend
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination.History
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination.ManageDelivery
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination.Menu
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination.Status
import com.norravia.myads.impl.bulk.actions.ads.BulkAdActionScreen
import com.norravia.myads.impl.bulk.actions.ads.BulkAdActionViewModel
import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdAction
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryAction
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryEntry
import com.norravia.myads.impl.bulk.actions.filters.FiltersViewModel
import com.norravia.myads.impl.bulk.actions.history.BulkActionsHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BulkActionsActivity : Hilt_BulkActionsActivity() {
    @Composable
    internal fun BulkActions() {
        // The scaffold state is shared with every ad-action destination, whose events show
        // snackbars through it.
        val scaffoldState: ScaffoldState = rememberScaffoldState()
        val navController: NavHostController = rememberNavController()
        val context = LocalContext.current

        // One filters view model is passed to both the toolbar's menu handler and the nav host, so
        // a menu click and the destination content see the same filter state.
        val filtersViewModel: FiltersViewModel = viewModel()
        val startDestination = getStartDestination()
        // This is seeded from the start destination only. Later changes arrive from the
        // destinations' content.
        val isToolbarAlwaysDark = remember { mutableStateOf(startDestination.isToolbarAlwaysDark) }
        // The start destination holds a string resource id, not text, so it is resolved here once.
        // A destination without a title leaves this null.
        val toolbarTitle: MutableState<String?> = remember {
            mutableStateOf(startDestination.toolbarTitle?.let { getString(it) })
        }

        // Both start with no menu items and with up navigation shown, until the back-stack
        // collector writes the values for the current destination.
        val menuItems = remember { mutableStateOf(emptyList<Menu>()) }
        val hasUpNavigation = remember { mutableStateOf(true) }
        // Keyed on navController, so the collection starts once per controller instead of on
        // every recomposition. It writes straight into the remembered toolbar state, so toolbar
        // and menu follow whichever destination is current.
        LaunchedEffect(navController) {
            collectBackStackEntries(this@BulkActionsActivity, navController, hasUpNavigation, toolbarTitle, menuItems)
        }

        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                BulkActionsToolbar(
                    isToolbarAlwaysDark = isToolbarAlwaysDark.value,
                    title = toolbarTitle.value,
                    onBackPressed = OnBackPressedAction(onBackPressedDispatcher),
                    hasUpNavigation = hasUpNavigation.value,
                    menuItems = menuItems.value,
                    onMenuClick = MenuClickHandler(filtersViewModel, navController),
                )
            },
            snackbarHost = BulkActionsActivityLambda2,
            content = { paddingValues ->
                BulkActionsNavHost(
                    navController = navController,
                    startDestination = startDestination,
                    activity = this@BulkActionsActivity,
                    context = context,
                    scaffoldState = scaffoldState,
                    toolbarTitle = toolbarTitle,
                    filtersViewModel = filtersViewModel,
                    isToolbarAlwaysDark = isToolbarAlwaysDark,
                ).invoke(paddingValues)
            }
        )
    }

    /**
     * Binds one bulk ad action destination to its view model. Everything the screen reads comes
     * from the view model's flows, and every user callback is routed back into the view model or
     * into this activity's navigation.
     */
    @Composable
    internal fun BulkAdActionActivityContent(
        context: Context,
        scaffoldState: ScaffoldState,
        navController: NavHostController,
        startDestination: BulkActionsDestination,
        action: BulkAdAction,
        setTitle: (String) -> Unit
    ) {
        val viewModel: BulkAdActionViewModel = hiltViewModel()

        // The Unit key runs this once for as long as the destination stays in composition: the
        // view model's events go to the scaffold's snackbar and to the status screen.
        LaunchedEffect(Unit) {
            collectBulkAdActions(viewModel, context, scaffoldState, navController, startDestination)
        }

        BulkAdActionScreen(
            modifier = Modifier.fillMaxSize(),
            bulkAdAction = action,
            state = viewModel.state.collectAsStateWithLifecycle().value,
            uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
            loadedAds = viewModel.loadedAds,
            submitStateFlow = viewModel.submitState,
            setToolbarTitle = setTitle,
            onSubmit = remember(viewModel) { SubmitHandler(viewModel) },
            onRefresh = remember(viewModel) { LoadStateHandler(viewModel) },
            onMyAdsNavigation = { onMyAdsNavigation(context) },
            onBulkAdActionNavigation = remember(this@BulkActionsActivity) { BulkAdNavigationHandler(this@BulkActionsActivity) },
            onEmptyScreenButtonClick = remember(this@BulkActionsActivity, action) {
                { onEmptyScreenButtonClick(action) }
            },
            onAdsVisible = remember(viewModel) { AdsVisibleHandler(viewModel) },
            onTrackEvent = remember(viewModel) { TrackEventHandler(viewModel) },
            onSelectAllClicked = remember(viewModel) { SelectAllClickHandler(viewModel) },
            onSelectAdClicked = remember(viewModel) { SelectAdClickHandler(viewModel) },
            onAllAdsInfoClicked = remember(viewModel) { AllAdsInfoClickHandler(viewModel) },
        )
    }

    /**
     * The defaults come from the launching intent, so a route that omits these arguments still
     * receives the list type and action the activity was started with. If the intent lacks an
     * extra, the default is null.
     */
    internal fun bulkAdActionNavArguments(): List<NamedNavArgument> = listOf(
        navArgument("my_ad_list_type") {
            type = NavType.StringType
            defaultValue = intent.getStringExtra("my_ad_list_type")
        },
        navArgument("bulk_ad_action") {
            type = NavType.StringType
            defaultValue = intent.getStringExtra("bulk_ad_action")
        }
    )

    /**
     * The when is an expression without else, so adding a BulkAdAction value fails compilation
     * until it is given a route here.
     */
    private fun getRoute(bulkAdAction: BulkAdAction): String {
        return when (bulkAdAction) {
            BulkAdAction.Extend -> Extend.route
            BulkAdAction.AutoExtendEnable -> AutoExtendEnable.route
            BulkAdAction.AutoExtendDisable -> AutoExtendDisable.route
            BulkAdAction.Activate -> Activate.route
            BulkAdAction.End -> End.route
        }
    }

    /**
     * A missing extra and an unknown route both fall back to History. For example, start_route
     * "foo" matches no case, yields null and so opens History. Menu and Status cannot be start
     * destinations.
     */
    private fun getStartDestination(): BulkActionsDestination =
        intent.extras?.getString(KEY_START_ROUTE)?.let { startRoute ->
            when (startRoute) {
                Extend.route -> Extend
                AutoExtendEnable.route -> AutoExtendEnable
                AutoExtendDisable.route -> AutoExtendDisable
                Activate.route -> Activate
                End.route -> End
                ManageDelivery.route -> ManageDelivery
                History.route -> History
                else -> null
            }
        } ?: History

    /**
     * Reopens this activity on the route for the target action and carries the current list type
     * over. Only CLEAR_TOP is set, not SINGLE_TOP as in onMyAdsNavigation, so under the standard
     * launch mode an instance already in the task is recreated with the new extras instead of
     * receiving them in onNewIntent.
     */
    internal fun onBulkAdActionNavigation(targetBulkAdAction: BulkAdAction) {
        val intent = Actions.bulkActionsOpen(
            context = this,
            myAdType = this.intent.getStringExtra("my_ad_list_type"),
            route = getRoute(targetBulkAdAction),
            bulkAdAction = targetBulkAdAction.value
        )
        intent.flags = FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Picks the action to offer when the current list is empty. Extend leads to enabling
     * auto-extend, the two auto-extend actions lead to each other, and Activate reopens Activate.
     * End yields null, so the click does nothing.
     */
    private fun onEmptyScreenButtonClick(sourceBulkAdAction: BulkAdAction) {
        when (sourceBulkAdAction) {
            BulkAdAction.Extend -> BulkAdAction.AutoExtendEnable
            BulkAdAction.AutoExtendEnable -> BulkAdAction.AutoExtendDisable
            BulkAdAction.AutoExtendDisable -> BulkAdAction.AutoExtendEnable
            BulkAdAction.Activate -> BulkAdAction.Activate
            BulkAdAction.End -> null
        }?.let { onBulkAdActionNavigation(it) }
    }

    internal fun onHistoryItemClicked(
        navController: NavController,
        bulkActionsHistoryViewModel: BulkActionsHistoryViewModel,
        bulkActionsHistoryEntry: BulkActionsHistoryEntry
    ) {
        val entry = bulkActionsHistoryEntry
        // The click is tracked before navigating, so the event is recorded even if navigation
        // fails.
        bulkActionsHistoryViewModel.trackEventHistoryItemClicked(entry)

        // Only DELIVERY entries open the status screen in manage-delivery mode. Every other action
        // opens the plain status view.
        val isDelivery = entry.action == BulkActionsHistoryAction.DELIVERY
        navController.navigate(
            Status.createNavigationRoute(
                statusId = entry.id,
                isManageDelivery = isDelivery,
                hasUpNav = false,
                isAfterAction = false
            )
        )
    }

    internal fun onMyAdsNavigation(context: Context) {
        val intent = Actions.myAdsOpen(
            context = context,
            myAdType = this.intent.getStringExtra("my_ad_list_type")
        )
        // CLEAR_TOP with SINGLE_TOP brings an existing my-ads instance to the front and hands it
        // the intent, instead of stacking another copy on top of this activity.
        intent.flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            OlxTheme {
                BulkActionsScreen(this).invoke()
            }
        }
    }

    companion object {
        private const val KEY_START_ROUTE = "start_route"

        /**
         * Entry point for opening the flow. Only the five ad-action destinations map to a
         * BulkAdAction; History, ManageDelivery and any other destination store an empty string as
         * the action extra.
         */
        fun startActivity(context: Context, destination: BulkActionsDestination, listType: MyAdListType) {
            val bulkAdAction = when (destination) {
                Extend -> BulkAdAction.Extend
                AutoExtendEnable -> BulkAdAction.AutoExtendEnable
                AutoExtendDisable -> BulkAdAction.AutoExtendDisable
                Activate -> BulkAdAction.Activate
                End -> BulkAdAction.End
                else -> null
            }
            context.startActivity(
                Intent(context, BulkActionsActivity::class.java).apply {
                    putExtra("my_ad_list_type", listType.value)
                    // The route stored here is matched by getStartDestination. A destination it
                    // does not list opens History.
                    putExtra(KEY_START_ROUTE, destination.route)
                    putExtra("bulk_ad_action", bulkAdAction?.value ?: "")
                }
            )
        }
    }
}
