/*
 * Runs the seller confirmation flow in Compose: the activity wraps a navigation graph in a themed
 * Scaffold and shares one input-screen view model and the scaffold state with it. The graph
 * reports outcomes through callbacks. Success closes this activity and opens the success screen. A
 * login request goes through a result launcher, and an update request opens the app update screen.
 * The snackbar's bottom padding lives in Compose state that the graph writes and the error
 * snackbar reads.
 */
package com.norravia.delivery.sellerconfirmation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import com.norravia.actions.Actions
import com.norravia.delivery.sellerconfirmation.inputpage.SellerConfirmationInputScreenViewModel
import com.norravia.delivery.sellerconfirmation.navigation.SellerConfirmationNavGraph
import com.norravia.delivery.sellerconfirmation.success.SuccessActivity
import com.norravia.design.components.OlxErrorSnackbar
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SellerConfirmationActivity : Hilt_SellerConfirmationActivity() {
    @Inject
    lateinit var locale: Locale

    /**
     * viewModels() scopes the instance to this activity, so it survives configuration changes and
     * is the same object the graph and the login callback use.
     */
    private val viewModel: SellerConfirmationInputScreenViewModel by viewModels()

    /**
     * Registered as a field so it exists before the activity starts, as registerForActivityResult
     * requires. Any result other than RESULT_OK, including a cancelled login, ends the flow
     * instead of reloading.
     */
    private val forceLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.loadInitialState()
            } else {
                finish()
            }
        }

    private val updateAppLauncher: () -> Unit = {
        startActivity(Actions.appUpdateOpen(this, false, com.norravia.ui.R.string.delivery_force_update_seller))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Safe calls make these no-ops when the activity has no action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(com.norravia.ui.R.drawable.olx_ic_chevron_left_thick)

        setContent {
            OlxTheme {
                val scaffoldState = rememberScaffoldState()
                // Kept in remember so the value survives recomposition. When
                // snackbarPaddingUpdated writes a new value, the snackbar recomposes with it.
                val paddingSnackbar = remember { mutableStateOf(0.dp) }
                Scaffold(
                    modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                    scaffoldState = scaffoldState,
                    snackbarHost = {
                        SnackbarHost(it) { data ->
                            OlxErrorSnackbar(
                                data,
                                paddingSnackbar.value,
                            )
                        }
                    },
                    content = { paddingValues ->
                        SellerConfirmationNavGraph(
                            inputScreenViewModel = viewModel,
                            scaffoldState = scaffoldState,
                            onNavigateToSuccess = {
                                finish()
                                startActivity(
                                    Intent(this, SuccessActivity::class.java).apply {
                                        // finish() above only schedules this activity's closing,
                                        // so startActivity still runs. The success screen then
                                        // opens without the confirmation screen beneath it.
                                        putExtra("ARG_SUCCESS_PAGE_NAV_DATA", it)
                                    }
                                )
                            },
                            launchLoginScreen = {
                                forceLoginLauncher.launch(Actions.openLogin(this))
                            },
                            launchUpdateAppScreen = updateAppLauncher,
                            updateTitle = { setTitle(it) },
                            exit = { finish() },
                            snackbarPaddingUpdated = { paddingSnackbar.value = it },
                            modifier = Modifier.padding(paddingValues),
                        )
                    },
                )
            }
        }
    }
}
