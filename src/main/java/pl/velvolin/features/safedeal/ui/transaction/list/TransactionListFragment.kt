/*
 * Shows a paged list of delivery transactions for either the seller or the buyer side, chosen by a
 * string argument. The view model supplies a PagingData flow and a state flow. The adapter's
 * load-state listener turns paging refresh states into TransactionListState values pushed back to
 * the view model, and handleState renders them as loader, empty view, list or error dialog. Row
 * callbacks open the tracking link, the accept or details screen, or a reject dialog. Reloads come
 * from swipe, resume, a successful details result or the reject dialog.
 */
package pl.velvolin.features.safedeal.ui.transaction.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.extensions.openActionView
import com.norravia.common.parameter.ParametersController
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.databinding.onCreateViewDataBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentTransactionListBinding
import pl.velvolin.app.adslist.interfaces.RefreshCallback
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.state.TransactionListState
import pl.velvolin.features.safedeal.extension.RetrofitUtils
import pl.velvolin.features.safedeal.tracking.transaction
import pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionDialog
import pl.velvolin.features.safedeal.ui.error.DeliveryErrorDialog.Companion.showDeliveryErrorDialog
import pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptActivity
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsActivity
import pl.velvolin.features.safedeal.ui.transaction.details.copyWaybillNumber
import pl.velvolin.features.safedeal.ui.transaction.list.adapter.TransactionListAdapter

/**
 * Fragment for purchases and orders, depending on input type. Used on list of transactions for both
 * buyer and seller.
 */
@AndroidEntryPoint
class TransactionListFragment : Hilt_TransactionListFragment() {

    /**
     * Read lazily from arguments. A missing argument falls back to SELLER, while a string that is
     * not a UserType constant name makes valueOf throw.
     */
    private val type by lazy {
        val stringType = arguments?.getString(KEY_TYPE)
        stringType?.let { UserType.valueOf(it) } ?: UserType.SELLER
    }

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _fragmentBinding: FragmentTransactionListBinding? = null
    /**
     * Replaced by initList on every onViewCreated. Callbacks and swipe refresh reach it through
     * this nullable field.
     */
    private var adapter: TransactionListAdapter? = null

    private val binding: FragmentTransactionListBinding
        get() = requireNotNull(_fragmentBinding)

    @Inject
    lateinit var parametersController: ParametersController

    @Inject
    lateinit var tracker: Tracker

    private val transactionListViewModel: TransactionListViewModel by viewModels()

    private val callback = object : TransactionListAdapter.Callback {
        override fun onDeliveryNumberClick(transaction: Transaction) {
            tracker.event("delivery_np_link_click") {
                transaction(transaction)
            }

            // Opens the transaction's package tracking href, passing the sender's isNovaPoshta
            // flag as the third argument.
            CustomTabsHelper.openCustomTab(
                requireContext(),
                transaction._links?.packageTracking?.href ?: "",
                transaction.sender.shippingMethod.isNovaPoshta
            )
        }

        override fun onDeliveryNumberLongClick(transaction: Transaction) {
            transaction.copyWaybillNumber(binding.swipeRefresh)
        }

        override fun onConfirmClick(transaction: Transaction) {
            // When the fragment is detached, context is null and neither the tracking event nor
            // the launch happens.
            context?.let {
                tracker.event("sd_seller_accept_click")
                TransactionAcceptActivity.startActivity(it, transaction)
            }
        }

        override fun onRejectClick(transaction: Transaction) {
            context?.let {
                tracker.event("sd_seller_delete_click")
                val dialog = RejectTransactionDialog.newInstance(transaction, type)
                // After a rejection, the dialog calls back to reload the paged data through the
                // adapter.
                dialog.setRefreshListener(object : RefreshCallback {
                    override fun refresh() {
                        adapter?.refresh()
                    }
                })
                dialog.show(requireActivity().supportFragmentManager, null)
            }
        }

        override fun onItemClick(transaction: Transaction) {
            // REQUEST_DETAIL pairs with onActivityResult, where a RESULT_OK result triggers a view
            // model refresh.
            TransactionDetailsActivity.startActivityForResult(this@TransactionListFragment, transaction, REQUEST_DETAIL)
            tracker.event("my_safe_deal_orders_transaction_details_click") {
                transaction(transaction)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        onCreateViewDataBinding(FragmentTransactionListBinding::inflate, container) {
            // Stored before the rest of setup so the binding getter works in onViewCreated and the
            // later lifecycle steps.
            _fragmentBinding = this
            this.viewModel = transactionListViewModel

            // The empty view's more-info action opens the landing page that matches the type.
            empty.setOnMoreInfoClicked(::launchDeliveryInfo)
        }

    private fun handleState(state: TransactionListState?) {
        // Error only hides the loader, leaving the empty view and list visibility as they were. A
        // null state changes nothing.
        when (state) {
            is TransactionListState.Loading -> {
                binding.loadingWithCircle.loadIndicator.visibility = View.VISIBLE
                binding.empty.contentEmpty.visibility = View.GONE
                binding.transactionList.visibility = View.GONE
            }

            is TransactionListState.Success -> {
                binding.loadingWithCircle.loadIndicator.visibility = View.GONE
                // Success(true) shows the empty content and hides the list, and Success(false)
                // does the reverse.
                binding.empty.contentEmpty.visibility = if (state.isEmpty) View.VISIBLE else View.GONE
                binding.transactionList.visibility = if (state.isEmpty) View.GONE else View.VISIBLE
            }

            is TransactionListState.Error -> {
                binding.loadingWithCircle.loadIndicator.visibility = View.GONE
                activity?.showDeliveryErrorDialog(state.error)
            }

            null -> Unit
        }
    }

    private fun initList() {
        val adapter = TransactionListAdapter(type == UserType.SELLER, callback, parametersController)

        // Only the refresh load state is mapped; append and prepend errors do not reach the view
        // model here.
        adapter.addLoadStateListener { loadState ->
            when (val refreshState = loadState.refresh) {
                is LoadState.NotLoading -> {
                    // Empty only when appending has reached the end and the adapter holds no
                    // items. For example, a first page with 0 items and no further pages gives
                    // Success(true), while 0 items with more pages pending gives Success(false).
                    transactionListViewModel.updateLoadingState(
                        TransactionListState.Success(
                            loadState.append.endOfPaginationReached && this.adapter?.itemCount == 0
                        )
                    )
                }
                is LoadState.Loading -> {
                    transactionListViewModel.updateLoadingState(TransactionListState.Loading)
                }
                is LoadState.Error -> {
                    // The paging error is converted to a delivery model error, which handleState
                    // shows in a dialog.
                    transactionListViewModel.updateLoadingState(
                        TransactionListState.Error(
                            RetrofitUtils.toDeliveryModelError(refreshState.error)
                        )
                    )
                }
            }
        }

        // Assigned before the RecyclerView setup and before onViewCreated collects transactions,
        // because submitData goes through this field.
        this.adapter = adapter
        binding.transactionList.apply {
            setHasFixedSize(true)
            this.adapter = this@TransactionListFragment.adapter
            layoutManager = LinearLayoutManager(activity)
        }
    }

    fun launchDeliveryInfo() {
        // The when is exhaustive over both user types, so each type maps to its own landing URL
        // resource.
        val actionLink = when (type) {
            UserType.SELLER -> R.string.delivery_ua_seller_landing_url
            UserType.BUYER -> R.string.delivery_ua_buyer_landing_url
        }
        requireContext().openActionView(getString(actionLink))
    }

    private fun setObserver() {
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // restarts with the next view.
        collectLatestLifecycleFlow(viewLifecycleOwner, transactionListViewModel.state) {
            handleState(it)
        }
    }

    private fun setSwipeRefresh() {
        binding.swipeRefresh.apply {
            setOnRefreshListener {
                adapter?.refresh()
                // The swipe spinner is hidden at once. Further progress shows through the Loading
                // state and its load indicator.
                isRefreshing = false
            }
        }
    }

    private fun trackViewPage(savedInstanceState: Bundle?) {
        // A non-null saved state means the fragment is being recreated, so the pageview is sent
        // only on first creation.
        if (savedInstanceState != null) return

        if (type == UserType.SELLER) {
            tracker.pageview("my_safe_deal_orders")
        } else {
            tracker.pageview("my_safe_deal_purchases")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the details screen reloads the list; other codes and
        // results are ignored.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            transactionListViewModel.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackViewPage(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model to refresh each time the fragment resumes, including the first
        // display.
        transactionListViewModel.refresh()
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the destroyed RecyclerView
        // keeps no reference to it.
        _fragmentBinding?.transactionList?.adapter = null
        _fragmentBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the transactions collection below, which submits data to the adapter
        // created here.
        initList()
        setObserver()
        setSwipeRefresh()

        collectLatestLifecycleFlow(viewLifecycleOwner, transactionListViewModel.transactions) { pagingData ->
            adapter?.submitData(viewLifecycleOwner.lifecycle, pagingData)
        }
    }

    companion object {
        private const val REQUEST_DETAIL = 1000
        /**
         * Public so callers outside the fragment can refer to the argument key.
         */
        const val KEY_TYPE = "TransactionListFragment.type"

        fun newInstance(type: UserType) = TransactionListFragment().apply {
            val bundle = Bundle().apply {
                // Stores the enum through toString, which the type property reads back with
                // valueOf.
                putString(KEY_TYPE, type.toString())
            }
            arguments = bundle
        }
    }
}
