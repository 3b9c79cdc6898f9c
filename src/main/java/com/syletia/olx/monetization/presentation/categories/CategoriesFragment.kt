/*
 * Shows the first step of a package purchase: a list of top-level categories and a buy-again
 * banner, both fed by CategoriesViewModel. onViewCreated installs the adapter and then collects
 * the view model's state into render. render toggles the loading indicator, fills the list and
 * mounts the Compose banner. Each click handler first writes originalTouchPointButton (and, for a
 * category, categoryL1) into the shared injected TrackingHelperParameters. It then sends a
 * tracking event and navigates by replacing R.id.content, starting an activity or showing a
 * dialog.
 */
package com.syletia.olx.monetization.presentation.categories

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.norravia.actions.Actions
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.extensions.viewBinding
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.common.VerticalSpaceItemDecoration
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.data.model.Description
import com.syletia.olx.monetization.databinding.CategoriesFragmentBinding
import com.syletia.olx.monetization.presentation.categories.adapter.CategoriesAdapter
import com.syletia.olx.monetization.presentation.categories.viewmodel.CategoriesViewModel
import com.syletia.olx.monetization.presentation.common.TitleDelegate
import com.syletia.olx.monetization.presentation.variants.DescriptionsDialogFragment
import com.syletia.olx.monetization.presentation.variants.VariantsFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.norravia.ui.R as UiR

@AndroidEntryPoint
class CategoriesFragment : Hilt_CategoriesFragment(R.layout.categories_fragment) {

    companion object {
        private const val DIALOG_DESCRIPTIONS_TAG = "descriptions_dialog"

        /**
         * Stores the touch point under the key "touch_point_button"; when it is omitted the key is
         * still present with a null value.
         */
        fun newInstance(touchPointButton: String? = null) =
            CategoriesFragment().apply {
                arguments = bundleOf(
                    "touch_point_button" to touchPointButton
                )
            }
    }

    @Inject
    lateinit var categoriesProvider: CategoriesProvider

    @Inject
    lateinit var tracker: TrackingHelper

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    private val binding by viewBinding(CategoriesFragmentBinding::bind)
    private val viewModel: CategoriesViewModel by viewModels()

    private var title: String by TitleDelegate()

    @Composable
    private fun BuyAgainView(
        model: CategoriesViewModel,
        onShowClick: (List<Description>) -> Unit,
        onSeeMyPackageClick: () -> Unit,
        onBuyAgain: (String, String?, String?) -> Unit
    ) {
        // Starts at null, so the Surface stays empty until the view model emits a product, and a
        // later null emission removes the banner again.
        val product by model.buyAgainProduct.collectAsStateWithLifecycle(initialValue = null)
        Surface(
            color = tokens.global.backgroundGlobalPrimary,
        ) {
            product?.let {
                BuyAgainBanner(
                    paidProduct = it,
                    categoriesProvider = categoriesProvider,
                    onShowCategoriesForProduct = onShowClick,
                    onSeeMyPackageClick = onSeeMyPackageClick,
                    onBuyAgainClick = onBuyAgain
                )
            }
        }
    }

    private fun initUi() {
        title = getString(UiR.string.select_category)
        binding.mainList.addItemDecoration(
            VerticalSpaceItemDecoration(
                binding.mainList.resources.getDimensionPixelSize(UiR.dimen.olx_grid_8)
            )
        )
        // The adapter must exist before the first render, because the items extension casts it to
        // CategoriesAdapter; row clicks come back through onItemClicked.
        binding.mainList.adapter = CategoriesAdapter(categoriesProvider, ::onItemClicked)
    }

    private fun onBuyAgainClicked(
        productGroupId: String,
        megaPackageId: String?,
        zoneId: String?
    ) {
        // The shared parameters object is mutated before each tracking call, so the event carries
        // the touch point that opened this flow.
        trackingHelperParameters.originalTouchPointButton =
            viewModel.originalTouchPointButton
        tracker.trackBuyPackageIndexBuyAgain(trackingHelperParameters)

        requireActivity().supportFragmentManager.beginTransaction().apply {
            // Passes null as the second VariantsFragment argument and a fixed source string; the
            // back-stack entry lets Back return to this list.
            replace(
                R.id.content,
                VariantsFragment.newInstance(
                    productGroupId,
                    null,
                    zoneId,
                    megaPackageId,
                    "buypackage_buyagain"
                )
            )
            addToBackStack(null)
            commit()
        }
    }

    private fun onItemClicked(selected: CategoriesViewModel.CategoryUiState) {
        // Records the chosen category as an id-name pair, so a row with id "5" and name "A" yields
        // ("5", "A"); onResume clears it when the user comes back here.
        trackingHelperParameters.categoryL1 =
            selected.id to selected.name
        trackingHelperParameters.originalTouchPointButton =
            viewModel.originalTouchPointButton
        tracker.trackBuyPackageStep2Event(trackingHelperParameters)

        requireActivity().supportFragmentManager.beginTransaction().apply {
            replace(R.id.content, SubcategoriesFragment(selected.toDto()))
            addToBackStack(null)
            commit()
        }
    }

    private fun onSeeMyPackageClick() {
        trackingHelperParameters.originalTouchPointButton =
            viewModel.originalTouchPointButton
        tracker.trackBuyPackageIndexPurchasedPackagesClick(trackingHelperParameters)

        startActivity(Actions.packagesOpen(requireContext()))
    }

    private fun onShowCategoriesForProduct(descriptions: List<Description>) {
        trackingHelperParameters.originalTouchPointButton =
            viewModel.originalTouchPointButton
        tracker.trackBuyPackageIndexShowMore(trackingHelperParameters)
        // Shown on parentFragmentManager under a fixed tag, titled with the included-categories
        // string and listing the descriptions handed over by the banner.
        DescriptionsDialogFragment
            .newInstance(getString(UiR.string.monetization_packages_included_categories), descriptions)
            .show(parentFragmentManager, DIALOG_DESCRIPTIONS_TAG)
    }

    private fun render(state: CategoriesViewModel.UiState) {
        when (state) {
            is CategoriesViewModel.UiState.Loading -> {
                with(binding) {
                    loading.visibility = View.VISIBLE
                    mainList.visibility = View.GONE
                }
            }

            is CategoriesViewModel.UiState.Categories -> {
                with(binding) {
                    mainList.items = state.items
                    loading.visibility = View.GONE
                    mainList.visibility = View.VISIBLE
                    // The banner content is set again on every Categories state. The banner reads
                    // the buy-again product from the view model, not from this state.
                    binding.buyAgainBanner.withOlxTheme {
                        BuyAgainView(
                            model = viewModel,
                            onShowClick = ::onShowCategoriesForProduct,
                            onSeeMyPackageClick = ::onSeeMyPackageClick,
                            onBuyAgain = ::onBuyAgainClicked
                        )
                    }
                }
            }

            // An Uninitialized state leaves every view as it is.
            CategoriesViewModel.UiState.Uninitialized -> Unit

            is CategoriesViewModel.UiState.Error -> {
                with(binding) {
                    // Only the spinner is hidden, so the list keeps its previous visibility; the
                    // message appears as a long toast.
                    loading.visibility = View.GONE
                    Toast.makeText(
                        requireContext(),
                        state.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    // The list's adapter is always a CategoriesAdapter, set up in initUi
    private var RecyclerView.items
        get() = (adapter as CategoriesAdapter).items
        set(value) {
            (adapter as CategoriesAdapter).items = value
        }

    /**
     * Copies the four display fields into the CategoryDto that SubcategoriesFragment takes as its
     * constructor argument.
     */
    private fun CategoriesViewModel.CategoryUiState.toDto(): CategoryDto = CategoryDto(
        id = id,
        name = name,
        frontendColor = frontendColor,
        backgroundColor = backgroundColor
    )

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the subcategory back-stack entry, so later
        // events report screen "l1_choice" with no L1 category.
        trackingHelperParameters.apply {
            screenName = "l1_choice"
            categoryL1 = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        // Collection is bound to the view lifecycle; initUi runs first so that render finds the
        // adapter in place.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.state, ::render)
        // The page view is tracked once per view creation, not on every resume.
        tracker.trackBuyPackageIndexPageview()
    }

}
