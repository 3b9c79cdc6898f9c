/*
 * Shows the chosen category as a header above a searchable list of packets, and takes the user on
 * to the zones or variants screen for the packet they pick. The view model drives it:
 * onViewCreated wires the list and search bar, then feeds viewModel.state into render and
 * viewModel.uiEvents into onEvent, both tied to the view lifecycle. render sets which of the
 * spinner, search bar, list and empty placeholder are visible for each state. onEvent writes the
 * packet and subcategories into the shared injected tracking parameters, sends a step event, then
 * swaps the content container onto the back stack. onResume resets those parameters for this
 * screen.
 */
package com.syletia.olx.monetization.presentation.categories

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.extensions.viewBinding
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.norravia.ui.common.backgroundColorWithNightMode
import com.norravia.ui.common.foregroundColorWithNightMode
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.data.model.Packet
import com.syletia.olx.monetization.databinding.SubcategoriesFragmentBinding
import com.syletia.olx.monetization.presentation.categories.adapter.SubCategoriesAdapter
import com.syletia.olx.monetization.presentation.categories.viewmodel.SubCategoriesViewModel
import com.syletia.olx.monetization.presentation.common.TitleDelegate
import com.syletia.olx.monetization.presentation.variants.VariantsFragment
import com.syletia.olx.monetization.presentation.zones.ZonesFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubcategoriesFragment : Hilt_SubcategoriesFragment(R.layout.subcategories_fragment) {

    @Inject
    lateinit var categoriesProvider: CategoriesProvider

    @Inject
    lateinit var tracker: TrackingHelper

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    private val binding by viewBinding {
        SubcategoriesFragmentBinding.bind(it)
    }

    private val viewModel: SubCategoriesViewModel by viewModels()

    private var title by TitleDelegate()

    /**
     * Unchecked cast: it only works after initUi has set a SubCategoriesAdapter; while the adapter
     * is still null, the cast throws.
     */
    private fun RecyclerView.getItems() = (adapter as SubCategoriesAdapter).items

    private fun initUi() {
        title = getString(com.norravia.ui.R.string.select_category)
        binding.mainList.apply {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            // Selection is handed straight to the view model, so this fragment keeps no selection
            // state of its own.
            adapter = SubCategoriesAdapter(viewModel::onPackedSelected)
        }
        binding.categorySearchBar.searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Fires each time the input gains focus, so focusing it again sends a new event.
                tracker.trackBuypackageSearchBarClick(trackingHelperParameters)
            }
        }
        // Every text change goes to the view model, which answers through a new SubCategories
        // state.
        binding.categorySearchBar.onQueryTextChanged = viewModel::onQuery
    }

    private fun onEvent(event: SubCategoriesViewModel.UiEvent) {
        when (event) {
            is SubCategoriesViewModel.UiEvent.GoToZones -> {
                // The shared parameters are set before the track call so the step event carries
                // this packet and its subcategories.
                trackingHelperParameters.packetId = event.packetId
                trackingHelperParameters.subCategories = event.subCategories
                tracker.trackBuyPackageStep3Event(trackingHelperParameters)
                parentFragmentManager.beginTransaction().run {
                    replace(
                        R.id.content,
                        ZonesFragment.newInstance(
                            packetId = event.packetId,
                            megaPackageId = event.megaPacketId
                        )
                    )
                    // Pressing back returns here, which runs onResume again and clears
                    // subCategories.
                    addToBackStack(null)
                    commit()
                }
            }
            is SubCategoriesViewModel.UiEvent.GoToVariants -> {
                trackingHelperParameters.packetId = event.packetId
                trackingHelperParameters.subCategories = event.subCategories
                tracker.trackBuyPackageStep3Event(trackingHelperParameters)
                parentFragmentManager.beginTransaction().run {
                    // Only this screen is added with a tag, so it can later be found by
                    // "variants_fragment".
                    replace(
                        R.id.content,
                        VariantsFragment.newInstance(
                            packetId = event.packetId,
                            megaPackageId = event.megaPacketId
                        ),
                        "variants_fragment"
                    )
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }

    private fun render(state: SubCategoriesViewModel.UiState) {
        // Init shows the header but leaves the list's visibility as it already was.
        if (state is SubCategoriesViewModel.UiState.Init) {
            binding.loading.isVisible = false
            binding.categorySearchBar.isVisible = false
            renderCategory(state.category)
        } else if (state is SubCategoriesViewModel.UiState.Loading) {
            // Loading hides everything except the spinner.
            binding.loading.isVisible = true
            binding.categorySearchBar.isVisible = false
            binding.mainList.isVisible = false
            binding.emptySearchPlaceholder.isVisible = false
        } else if (state is SubCategoriesViewModel.UiState.SubCategories) {
            binding.loading.isVisible = false
            renderCategory(state.category)
            binding.categorySearchBar.isVisible = true
            binding.mainList.isVisible = true
            binding.mainList.setItems(state.items)
            // The list stays visible but empty, and the placeholder covers the case of no matches,
            // for example a search that finds nothing.
            binding.emptySearchPlaceholder.isVisible = state.items.isEmpty()
        } else if (state is SubCategoriesViewModel.UiState.Error) {
            // Error only hides the spinner and shows a toast, so the other views keep their
            // previous visibility.
            binding.loading.isVisible = false
            Toast.makeText(
                requireContext(),
                state.message,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun renderCategory(category: CategoryDto) {
        binding.categoryName.text = category.name
        val context = requireContext()
        binding.categoryContainer.setCardBackgroundColor(
            backgroundColorWithNightMode(context, category.backgroundColor)
        )
        // The id is turned into a String for the provider lookup. If nothing is found or the icon
        // is empty, the icon view and its tint keep their earlier values.
        val categoryResult = categoriesProvider.getCategory(category.id.toString())
        if (categoryResult != null && !categoryResult.icon.isNullOrEmpty()) {
            binding.categoryIcon.load(categoryResult.icon)
            binding.categoryIcon.backgroundTintList =
                ColorStateList.valueOf(
                    foregroundColorWithNightMode(requireContext(), category.frontendColor)
                )
        }
    }

    private fun RecyclerView.setItems(value: List<Packet>) {
        (adapter as SubCategoriesAdapter).items = value
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the back stack, so later events from this
        // screen carry this screen name and no subcategories.
        trackingHelperParameters.screenName = "category_group_choice"
        trackingHelperParameters.subCategories = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi must run before the state collection starts, because render calls setItems, which
        // needs the adapter.
        initUi()
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.state, ::render)
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.uiEvents, ::onEvent)
        tracker.trackBuyPackageSelectionPageview(trackingHelperParameters)
    }

    companion object {
        /**
         * The operator makes SubcategoriesFragment(category) create an instance. bundleOf throws
         * IllegalArgumentException unless CategoryDto is a type a Bundle can hold.
         */
        operator fun invoke(category: CategoryDto): SubcategoriesFragment {
            return SubcategoriesFragment().apply {
                arguments = bundleOf("category" to category)
            }
        }
    }
}
