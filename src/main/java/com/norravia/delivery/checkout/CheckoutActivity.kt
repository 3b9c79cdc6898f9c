/*
 * Hosts the delivery checkout flow in a single Compose screen whose steps are driven by
 * CheckoutNavGraph, with the activity supplying the platform actions the graph can request. The
 * nav graph gets callbacks for login, app update, title changes, exit and moving to the success
 * page, and the activity turns each into an Android call. The one input-screen view model is
 * shared between the graph and the login result handler, so a successful login reloads the state
 * the graph renders. Reaching success or leaving closes this activity's task stack via
 * finishAffinity.
 */
package com.norravia.delivery.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import com.norravia.actions.Actions
import com.norravia.delivery.checkout.inputpage.CheckoutInputScreenViewModel
import com.norravia.delivery.checkout.navigation.CheckoutNavGraph
import com.norravia.delivery.checkout.success.SuccessActivity
import com.norravia.delivery.checkout.success.SuccessPageNavData
import com.norravia.delivery.webview.WebViewProvider
import com.norravia.design.components.OlxErrorSnackbar
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.loyaltyhub.outsideintegration.checkout.LoyaltyCheckoutIntegration
import com.norravia.ui.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutActivity: Hilt_CheckoutActivity() {

    /**
     * Wrapped in Optional so checkout still works when no loyalty integration is bound; it is
     * passed to the nav graph unchanged.
     */
    @Inject lateinit var loyaltyIntegration: Optional<LoyaltyCheckoutIntegration>
    @Inject lateinit var webViewProvider: WebViewProvider
    /**
     * Scoped to this activity, so the same instance survives recomposition and is the one the
     * login callback reloads.
     */
    private val viewModel by viewModels<CheckoutInputScreenViewModel>()

    /**
     * Registered as a property initializer because result launchers must exist before the activity
     * reaches STARTED.
     */
    private val forceLoginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // After a successful login the initial state is fetched again, now as the signed-in
            // user.
            viewModel.loadInitialState()
        } else {
            // Any result other than RESULT_OK, such as the user backing out of login, closes the
            // whole checkout task.
            finishAffinity()
        }
    }

    /**
     * A no-argument lambda, so it can be handed straight to the nav graph as
     * launchUpdateAppScreen.
     */
    private val updateAppLauncher = {
        startActivity(
            Actions.appUpdateOpen(
                this,
                false,
                R.string.delivery_force_update_buyer
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.olx_ic_chevron_left_thick)
        }
        withOlxTheme {
            val scaffoldState = rememberScaffoldState()
            // Starts at 0.dp and is updated by the nav graph through snackbarPaddingUpdated. The
            // snackbar reads it, so a new value recomposes the snackbar with the new bottom
            // padding.
            val paddingSnackbar = remember { mutableStateOf(0.dp) }
            Scaffold(
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                scaffoldState = scaffoldState,
                snackbarHost = {
                    SnackbarHost(hostState = it) { data ->
                        OlxErrorSnackbar(snackbarData = data, paddingBottom = paddingSnackbar.value)
                    }
                },
                content = { innerContent ->
                    CheckoutNavGraph(
                        inputScreenViewModel = viewModel,
                        scaffoldState = scaffoldState,
                        loyaltyCheckoutIntegration = loyaltyIntegration,
                        onNavigateToSuccess = { navData: SuccessPageNavData ->
                            finishAffinity()
                            val intent = Intent(this, SuccessActivity::class.java).also {
                                // putExtra needs navData to be Parcelable or Serializable. Because
                                // finishAffinity runs first, pressing back on the success page
                                // does not return to checkout.
                                it.putExtra("ARG_SUCCESS_PAGE_NAV_DATA", navData)
                            }
                            startActivity(intent)
                        },
                        launchLoginScreen = {
                            forceLoginLauncher.launch(Actions.openLogin(this))
                        },
                        launchUpdateAppScreen = updateAppLauncher,
                        paymentContract = webViewProvider.getWebViewContract(),
                        updateTitle = { title -> setTitle(title) },
                        exit = { finishAffinity() },
                        modifier = Modifier
                            .padding(innerContent),
                        snackbarPaddingUpdated = { padding ->
                            paddingSnackbar.value = padding
                        }
                    )
                }
            )
        }
    }
}
