/*
 * Shows the user's saved seller and buyer cards in two lists, driven by the view model's state
 * flow. onViewCreated builds a fresh adapter for each list, wires the reload and show-more
 * buttons, then collects state: Loading shows the spinner, Success shows the lists or the empty
 * view, LoadError shows the error placeholder, and DeleteError opens an error dialog. Deleting a
 * card goes through a child DeleteCardDialog, whose confirm and cancel callbacks come back to this
 * fragment. Each user step along that path sends a tracker event.
 */
package pl.velvolin.features.safedeal.ui.config

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.extensions.viewBinding
import com.norravia.common.util.Tracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentCardManagmentBinding
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.tracking.cardType
import pl.velvolin.features.safedeal.ui.config.CardManagementViewModel.State
import pl.velvolin.features.safedeal.ui.error.DeliveryErrorDialog

@AndroidEntryPoint
class CardManagementFragment :
    Hilt_CardManagementFragment(R.layout.fragment_card_managment),
    DeleteCardDialog.ConfirmationListener {

    /**
     * Hilt injects this field during attach, so it is set before onViewCreated uses it for the
     * page view.
     */
    @Inject
    lateinit var tracker: Tracker

    private val viewModel: CardManagementViewModel by viewModels()

    /**
     * The adapters are created with the view, not the fragment; each onViewCreated creates new
     * ones and attaches them to the new RecyclerViews.
     */
    private val binding: FragmentCardManagmentBinding by viewBinding { FragmentCardManagmentBinding.bind(it) }

    /**
     * Assigned at the top of onViewCreated, before any listener or collector that reads them;
     * reading them before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var sellerCardAdapter: CardExpendableAdapter
    private lateinit var buyerCardAdapter: CardExpendableAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The true or false flag tells the adapter which list it serves. Its callbacks let it open
        // the delete dialog and report whether items are hidden and how many, which drives the
        // show-more button.
        sellerCardAdapter =
            CardExpendableAdapter(true, ::showDeleteCardDialog, ::updateShowMoreSellerVisibility)
        buyerCardAdapter =
            CardExpendableAdapter(false, ::showDeleteCardDialog, ::updateShowMoreBuyerVisibility)

        // Logs the page view only on first creation, not when the view is rebuilt from saved
        // state, such as after a rotation.
        if (savedInstanceState == null) {
            tracker.pageview("delivery_card_management")
        }

        binding.reloadBtn.setOnClickListener {
            viewModel.fetchUserCards()
        }

        binding.showMoreSellerBtn.setOnClickListener {
            sellerCardAdapter.showAllItems()
            tracker.event("delivery_card_show_more")
        }

        binding.showMoreBuyerBtn.setOnClickListener {
            buyerCardAdapter.showAllItems()
            tracker.event("delivery_card_show_more")
        }

        binding.sellerCards.apply {
            adapter = sellerCardAdapter
            setupRecyclerView(this)
        }

        binding.buyerCards.apply {
            adapter = buyerCardAdapter
            setupRecyclerView(this)
        }


        // Collects against viewLifecycleOwner, so state is not handled once the view and its
        // binding are destroyed.
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.state) {
            when (it) {
                State.Loading -> {
                    showProgress()
                }

                is State.Success -> {
                    hideProgress()
                    // When the data reports empty, the empty view replaces the lists instead of
                    // showing two hidden sections.
                    if (it.data.isNotEmpty()) {
                        showContent(it)
                    } else {
                        showEmptyState()
                    }
                }

                State.LoadError -> {
                    hideProgress()
                    showErrorState()
                    tracker.event(
                        "delivery_load_error",
                        { touchPointPage("delivery_card_management") })
                }

                is State.DeleteError -> {
                    hideProgress()
                    // Only the spinner is hidden here. The lists shown before the failed delete
                    // stay on screen behind the dialog.
                    with(DeliveryErrorDialog) { requireActivity().showDeliveryErrorDialog(it.error) }
                }

                // A null state changes nothing on screen.
                null -> Unit
            }
        }
    }

    private fun hideProgress() {
        binding.loadingWithCircle.loadIndicator.visibility = View.GONE
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // If the divider drawable cannot be loaded, the decoration keeps its default drawable.
        DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL).apply {
            AppCompatResources.getDrawable(recyclerView.context, R.drawable.divider)?.let {
                setDrawable(it)
            }
        }.let {
            recyclerView.addItemDecoration(it)
        }
    }

    private fun showContent(state: State.Success) {
        binding.apply {
            contentContainer.visibility = View.VISIBLE
            errorPlaceholder.visibility = View.GONE
            emptyContainer.visibility = View.GONE

            // Each section is hidden when its list is empty. setData still runs, so an emptied
            // list also clears its adapter.
            buyerCardContainer.visibility =
                if (state.data.buyerCards.isEmpty()) View.GONE else View.VISIBLE
            buyerCardAdapter.setData(state.data.buyerCards)

            sellerCardContainer.visibility =
                if (state.data.sellerCards.isEmpty()) View.GONE else View.VISIBLE
            sellerCardAdapter.setData(state.data.sellerCards)
        }
    }

    private fun showEmptyState() {
        binding.apply {
            emptyContainer.visibility = View.VISIBLE
            errorPlaceholder.visibility = View.GONE
            contentContainer.visibility = View.GONE
        }
    }

    private fun showErrorState() {
        binding.apply {
            errorPlaceholder.visibility = View.VISIBLE
            contentContainer.visibility = View.GONE
            emptyContainer.visibility = View.GONE
        }
    }


    private fun showProgress() {
        binding.loadingWithCircle.loadIndicator.visibility = View.VISIBLE
    }

    private fun showDeleteCardDialog(card: CardModel, isSeller: Boolean) {
        // The dialog is hosted by this fragment's childFragmentManager with no tag; the tracker
        // event fires when the dialog opens, before any answer.
        DeleteCardDialog.newInstance(card, isSeller).show(childFragmentManager, null)
        tracker.event(
            "delivery_remove_card",
            { cardType(isSeller) }
        )
    }

    private fun updateShowMoreSellerVisibility(showMore: Boolean, hiddenItemsCount: Int) {
        binding.showMoreSellerBtn.isVisible =
            showMore
        // The hidden count fills the label's placeholder, so 3 hidden cards yield a label carrying
        // 3. The text is set even while the button is hidden.
        binding.showMoreSellerBtn.text = getString(
            com.norravia.ui.R.string.delivery_ua_card_mgmt_show_more_btn,
            hiddenItemsCount
        )
    }

    private fun updateShowMoreBuyerVisibility(showMore: Boolean, hiddenItemsCount: Int) {
        binding.showMoreBuyerBtn.isVisible =
            showMore
        binding.showMoreBuyerBtn.text = getString(
            com.norravia.ui.R.string.delivery_ua_card_mgmt_show_more_btn,
            hiddenItemsCount
        )
    }

    override fun onCardConfirmed(cardId: String, isSeller: Boolean) {
        // Only requests the deletion; a failure reaches the screen later as a DeleteError state in
        // the collector.
        viewModel.deleteCard(cardId, isSeller)
        tracker.event(
            "delivery_remove_card_confirm",
            { cardType(isSeller) })
    }

    override fun onCancelCardConfirmation(isSeller: Boolean) {
        // Cancelling leaves the lists untouched and only records the event.
        tracker.event(
            "delivery_remove_card_cancel",
            { cardType(isSeller) })
    }

    companion object {
        fun newInstance(): CardManagementFragment {
            return CardManagementFragment()
        }
    }
}
