/*
 * Shows the user's purchased packages in active and expired tabs and sends purchase actions to the
 * paid categories screen. onCreate inflates the view binding, sets up the toolbar and hosts a
 * Compose tree. In that tree, PackagesView observes the view model's uiState and shows a loading
 * screen, the two tabs (active first, then expired, each paired with its title resource), or an
 * error alert or snackbar. Taps in the tabs come back to this activity as method references. The
 * activity either logs a buy-package step-one event with a source string and then starts
 * PaidCategoriesActivity, or opens a dialog listing the included categories.
 */
package com.syletia.olx.monetization.presentation.packages

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.util.TrackingHelper
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.R
import com.syletia.olx.monetization.data.model.Description
import com.syletia.olx.monetization.data.model.NetworkException
import com.syletia.olx.monetization.databinding.PackagesActivityBinding
import com.syletia.olx.monetization.presentation.categories.PaidCategoriesActivity
import com.syletia.olx.monetization.presentation.common.showErrorSnackbar
import com.syletia.olx.monetization.presentation.common.showUpdateRequiredAlert
import com.syletia.olx.monetization.presentation.packages.PackagesViewModel.UiState.Error
import com.syletia.olx.monetization.presentation.packages.PackagesViewModel.UiState.Loading
import com.syletia.olx.monetization.presentation.packages.PackagesViewModel.UiState.Success
import com.syletia.olx.monetization.presentation.sellertakerate.LoadingScreen
import com.syletia.olx.monetization.presentation.variants.DescriptionsDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills the injected fields below during super.onCreate, so they can be used only after that
 * call.
 */
@AndroidEntryPoint
class PackagesActivity : Hilt_PackagesActivity() {

    @Inject
    lateinit var categoriesProvider: CategoriesProvider

    /**
     * Created lazily and scoped to this activity, so the same view model and its uiState survive
     * configuration changes such as rotation.
     */
    private val viewModel: PackagesViewModel by viewModels()

    private lateinit var binding: PackagesActivityBinding

    @Inject
    lateinit var tracker: TrackingHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // appBarBinding is assigned inside apply so it is set before setSupportActionBar below
        // reads its toolbar.
        binding = PackagesActivityBinding.inflate(layoutInflater).apply {
            appBarBinding = appBar
        }
        setContentView(binding.root)

        setSupportActionBar(appBarBinding.toolbar)
        // The up arrow's tap arrives in onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarTitle = getString(R.string.my_olx_monetization_purchased_packages)
        // The click handlers are passed as method references, so the composables hand tracking and
        // navigation back to the activity.
        binding.composableContent.withOlxTheme {
            PackagesView(
                viewModel,
                ::onBuyPackageClicked,
                ::onShowCategoriesForProduct,
                ::onBuyAgainClicked,
            )
        }
    }

    @Composable
    private fun PackagesView(
        model: PackagesViewModel,
        onBuyPackageClicked: () -> Unit,
        onShowCategoriesForProduct: (List<Description>) -> Unit,
        onBuyAgainClicked: (String, String?, String?, Boolean) -> Unit,
    ) {
        // Until uiState emits, the state reads Loading, so the first frame shows the loading
        // screen; collection pauses while the lifecycle is below STARTED.
        val state = model.uiState.collectAsStateWithLifecycle(initialValue = Loading)
        Surface(
            color = tokens.global.backgroundBrandTertiary,
        ) {
            // These calls run in an effect keyed on the Error state, so the alert or snackbar is
            // shown once per emitted error rather than on every recomposition.
            when (val value = state.value) {
                is Error -> {
                    LaunchedEffect(value) {
                        // An UnprocessableEntity error gets the update-required alert; every other
                        // error goes to the generic snackbar.
                        if (value.error is NetworkException.UnprocessableEntity) {
                            showUpdateRequiredAlert()
                        } else {
                            showErrorSnackbar(value.error)
                        }
                    }
                }
                Loading -> LoadingScreen()
                is Success ->
                    PackageTabs(
                        data = listOf(
                            R.string.monetization_packages_active to value.activePackages,
                            R.string.monetization_packages_expired to value.expiredPackages,
                        ),
                        categoriesProvider = categoriesProvider,
                        trackingHelper = tracker,
                        onBuyPackageClicked = onBuyPackageClicked,
                        onShowCategoriesForProduct = onShowCategoriesForProduct,
                        onBuyAgainClicked = onBuyAgainClicked
                    )
                else -> Unit
            }
        }
    }

    /**
     * Treats the toolbar up arrow as a back press, so it follows the same back handling as the
     * system button, and returns true to consume it; other items fall through to the default.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressedDispatcher.onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The tracking source records which tab the tap came from: isActive true gives
     * "active_buypackage_extend", false gives "expired_buypackage_extend". The ids are forwarded
     * unchanged, and the nullable ones may be null.
     */
    private fun onBuyAgainClicked(packetId: String, megaPackageId: String?, zoneId: String?, isActive: Boolean) {
        val source = if (isActive) {
            "active_buypackage_extend"
        } else {
            "expired_buypackage_extend"
        }
        // The event is logged before navigation starts.
        tracker.trackBuyPackageStep1Event(source)
        PaidCategoriesActivity.startActivityWithPacket(this, packetId, megaPackageId, zoneId = zoneId)
    }

    private fun onBuyPackageClicked() {
        // The same "buypackage_bottom" value is used as the tracking source and passed to the next
        // screen.
        tracker.trackBuyPackageStep1Event("buypackage_bottom")
        PaidCategoriesActivity.startActivity(this, "buypackage_bottom")
    }

    private fun onShowCategoriesForProduct(descriptions: List<Description>) {
        val title = getString(R.string.monetization_packages_included_categories)
        // The fixed tag identifies this dialog in the fragment manager.
        DescriptionsDialogFragment.newInstance(title, descriptions)
            .show(
                supportFragmentManager,
                DIALOG_DESCRIPTIONS_TAG
            )
    }

    companion object {
        private const val DIALOG_DESCRIPTIONS_TAG = "descriptions_dialog"
    }
}
