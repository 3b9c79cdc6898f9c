/*
 * Hosts the new user profile as one Compose screen: a collapsing top bar over a navigation graph
 * with an overview and three edit forms. The overview's edit callbacks navigate by route. A back
 * stack collector maps each route back to a UserProfileDestination so that titleMapper can set the
 * toolbar title. A successful edit sets RESULT_OK, which
 * OpenUserProfileActivityContract.parseResult reports to the caller as true. A page view is
 * tracked on every resume.
 */
package com.norravia.useraccounts.profile.user

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.norravia.common.core.getOrNull
import com.norravia.common.util.Tracker
import com.norravia.delivery.optin.kyc.KycProfileCardWidgetProvider
import com.norravia.design.components.OlxTopAppBar
import com.norravia.design.core.compose.OlxTheme
import com.norravia.useraccounts.dac7.Dac7ProfileCardWidgetProvider
import com.norravia.useraccounts.datacollection.DataCollectionBusinessDeclarationContract
import com.norravia.useraccounts.profile.user.edit.basic.EditUserBasicDataScreen
import com.norravia.useraccounts.profile.user.edit.business.EditUserBusinessContactDataScreen
import com.norravia.useraccounts.profile.user.edit.business.EditUserBusinessDataScreen
import com.norravia.useraccounts.profile.user.mapper.UserProfileToolbarTitleMapper
import com.norravia.useraccounts.profile.user.ui.UserProfileOverviewScreen
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject

@AndroidEntryPoint
class UserProfileActivity : Hilt_UserProfileActivity() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var dataCollectionBusinessDeclarationContract: DataCollectionBusinessDeclarationContract

    /**
     * Either card provider may be empty, and getOrNull below then passes null to the overview.
     */
    @Inject
    lateinit var kycCardWidgetProvider: Optional<KycProfileCardWidgetProvider>

    @Inject
    lateinit var dac7CardWidgetProvider: Optional<Dac7ProfileCardWidgetProvider>


    @Inject
    lateinit var titleMapper: UserProfileToolbarTitleMapper

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun UserProfileContent() {
        OlxTheme {
            // The Scaffold and every destination share one exitUntilCollapsed behaviour, so
            // scrolling any screen's content collapses and re-expands the same top bar.
            val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
            val defaultTitle = stringResource(com.norravia.ui.R.string.uacc_user_profile_title)
            // remember has no key, so the string resource only supplies the first value. After
            // that, the back stack collector below owns the title.
            var toolbarTitle by remember {
                mutableStateOf(defaultTitle)
            }
            Scaffold(
                modifier = Modifier
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
                    .fillMaxSize(),
                topBar = {
                    OlxTopAppBar(
                        toolbarTitle,
                        modifier = Modifier.testTag("USER_PROFILE_TOOLBAR_TEST_TAG"),
                        scrollBehavior = scrollBehavior,
                        navigationIconResourceId = com.norravia.ui.R.drawable.olx_ic_chevron_left_thick
                    )
                    }
            ) {
                val navController = rememberNavController()
                // Keeps the toolbar title in sync with the current destination
                LaunchedEffect(navController) {
                    navController.currentBackStackEntryFlow.collect { backStackEntry ->
                        val destination = UserProfileDestination.from(requireNotNull(backStackEntry.destination.route))
                        toolbarTitle = titleMapper.map(destination)
                    }
                }

                // The graph starts at the overview and pushes edit screens on top of it, so system
                // back returns to the overview.
                NavHost(
                    modifier = Modifier.padding(it),
                    navController = navController,
                    startDestination = UserProfileDestination.Overview.getRoute()
                ) {
                    composable(
                        route = UserProfileDestination.Overview.getRoute(),
                    ) {
                        // If the user is not declared, the activity closes without setting a
                        // result. The caller then gets RESULT_CANCELED, unless an earlier edit
                        // already set RESULT_OK.
                        UserProfileOverviewScreen(
                            onBasicDataEdit = {
                                navController.navigate(UserProfileDestination.EditBasicData.getRoute())
                            },
                            onBusinessDetailsEdit = {
                                navController.navigate(UserProfileDestination.EditBusinessDetailsData.getRoute())
                            },
                            onBusinessContactDetailsEdit = {
                                navController.navigate(UserProfileDestination.EditBusinessContactData.getRoute())
                            },
                            onUserNotDeclared = {
                                finish()
                            },
                            tracker = tracker,
                            dataCollectionBusinessDeclarationContract = dataCollectionBusinessDeclarationContract,
                            kycCardWidgetProvider = kycCardWidgetProvider.getOrNull(),
                            nestedScrollConnection = scrollBehavior.nestedScrollConnection,
                            dac7ProfileCardWidgetProvider = dac7CardWidgetProvider.getOrNull()
                        )
                    }
                    composable(
                        route = UserProfileDestination.EditBasicData.getRoute(),
                    ) {
                        // A successful edit only records RESULT_OK and leaves the activity open.
                        // Once set, the result stays OK even if later edits are abandoned.
                        EditUserBasicDataScreen(
                            onEditSuccess = {
                                setResult(Activity.RESULT_OK)
                            },
                            connection = scrollBehavior.nestedScrollConnection
                        )
                    }
                    composable(
                        route = UserProfileDestination.EditBusinessDetailsData.getRoute(),
                    ) {
                        EditUserBusinessDataScreen(
                            onEditSuccess = {
                                setResult(Activity.RESULT_OK)
                            },
                            nestedScrollConnection = scrollBehavior.nestedScrollConnection
                        )
                    }
                    composable(
                        route = UserProfileDestination.EditBusinessContactData.getRoute(),
                    ) {
                        EditUserBusinessContactDataScreen(
                            onEditSuccess = {
                                setResult(Activity.RESULT_OK)
                            },
                            nestedScrollConnection = scrollBehavior.nestedScrollConnection
                        )
                    }

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            UserProfileContent()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from another screen logs another page view.
        tracker.pageview("my_olx_profile")
    }
}

/**
 * Holds the same value as the tag literal set on the toolbar above, for tests to use.
 */
const val USER_PROFILE_TOOLBAR_TEST_TAG = "USER_PROFILE_TOOLBAR_TEST_TAG"
