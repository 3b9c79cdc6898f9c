/*
 * Shows a web form whose address comes from the KYC view model, and turns certain page links into
 * native screens. On first creation the fragment asks the KYC view model for the form URL. Once
 * that state becomes DataLoaded, the URL is emitted as a Load state into the web view model.
 * Loading and error flags combine both view models' states and are handed to the data binding.
 * onViewCreated wires the interceptor, return URL and back handler into the child WebViewFragment,
 * so that child must be in the layout.
 */
package com.norravia.delivery.pl.impl.ui.kycdata

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norravia.actions.Actions
import com.norravia.common.extensions.viewBinding
import com.norravia.delivery.contract.TransactionListContract
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pl.impl.databinding.FragmentKycDataBinding
import com.norravia.delivery.pl.impl.ui.webviewactivity.OnBackPressed
import com.norravia.delivery.pl.impl.ui.webviewactivity.UrlInterceptor
import com.norravia.delivery.pl.impl.ui.webviewactivity.WebViewFragment
import com.norravia.delivery.pl.impl.ui.webviewactivity.WebViewViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@AndroidEntryPoint
internal class KycDataFragment :
    Hilt_KycDataFragment(R.layout.fragment_kyc_data),
    OnBackPressed,
    UrlInterceptor {

    /**
     * Held weakly so this fragment does not keep the child alive; when it is unset or cleared,
     * onBackPressed returns false.
     */
    private var onBackPressedHandler: WeakReference<OnBackPressed>? = null
    private val viewModel: KycDataViewModel by viewModels()

    internal val webViewViewModel: WebViewViewModel by viewModels()

    private val binding by viewBinding(FragmentKycDataBinding::bind)

    /**
     * Looked up on every access; the cast throws if no WebViewFragment sits under that id.
     */
    private val webViewFragment: WebViewFragment
        get() = childFragmentManager.findFragmentById(R.id.webViewFragment) as WebViewFragment

    /**
     * True if either side is loading, e.g. web Loaded with kyc Loading gives true.
     */
    private val _isLoading by lazy {
        webViewViewModel.state.combine(
            viewModel.state
        ) { web, kyc ->
            web == WebViewViewModel.State.Loading || kyc is KycDataViewModel.State.Loading
        }
    }

    /**
     * Shared in the fragment's lifecycleScope only while subscribed; the initial false is what
     * refresh reads before anything collects.
     */
    val isLoading: StateFlow<Boolean> by lazy {
        _isLoading.stateIn(lifecycleScope, SharingStarted.WhileSubscribed(), false)
    }

    private val _isError by lazy {
        webViewViewModel.state.combine(
            viewModel.state
        ) { web, kyc ->
            web == WebViewViewModel.State.Error || kyc is KycDataViewModel.State.Error
        }
    }

    val isError: StateFlow<Boolean> by lazy {
        _isError.stateIn(lifecycleScope, SharingStarted.WhileSubscribed(), false)
    }

    /**
     * A missing or cleared handler yields false rather than true.
     */
    override fun onBackPressed(close: Boolean) = onBackPressedHandler?.get()?.onBackPressed(close) == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start, so a restored fragment does not fetch the form URL again.
        if (savedInstanceState == null) {
            viewModel.fetchFormUrl(RETURN_URL)
        }
    }

    override fun onDestroy() {
        // Cleared so later back presses fall through to false.
        onBackPressedHandler?.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webViewFragment.urlInterceptor = WeakReference(this)
        webViewViewModel.returnUrl = RETURN_URL
        onBackPressedHandler = WeakReference(webViewFragment)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@KycDataFragment.viewModel
            refresh = this@KycDataFragment::refresh
            isLoading = this@KycDataFragment.isLoading
            isError = this@KycDataFragment.isError
        }

        // Collection pauses below STARTED; every DataLoaded state that is collected pushes its url
        // to the web view as Load.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                if (state is KycDataViewModel.State.DataLoaded) {
                    webViewViewModel.state.emit(WebViewViewModel.State.Load(state.url))
                }
            }
        }
    }

    /**
     * Links are matched by URL suffix. A match stops the page from loading. Only the my-ads link
     * also closes the screen, even when there is no context and no activity was started.
     */
    override fun shouldLoad(url: String): UrlInterceptor.Interception = when {
        url.endsWith("/mojolx?status=myads") -> {
            context?.let { Actions.myAdsOpen(it) }?.also {
                activity?.startActivity(it)
            }
            UrlInterceptor.Interception(shouldLoadContent = false, shouldCloseScreen = true)
        }
        url.endsWith("/mojolx/dostawy/purchases") -> {
            openTransactionTab(TransactionListContract.Type.PURCHASES)
            UrlInterceptor.Interception(shouldLoadContent = false, shouldCloseScreen = false)
        }
        url.endsWith("/mojolx/dostawy/sales") -> {
            openTransactionTab(TransactionListContract.Type.SALES)
            UrlInterceptor.Interception(shouldLoadContent = false, shouldCloseScreen = false)
        }
        else -> UrlInterceptor.Interception(shouldLoadContent = true, shouldCloseScreen = false)
    }

    /**
     * SINGLE_TOP reuses the transaction list when it is already on top instead of stacking a copy.
     */
    fun openTransactionTab(tab: TransactionListContract.Type) {
        activity?.startActivity(TransactionListContract.createIntent(requireContext(), tab).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        })
    }

    /**
     * Does nothing while loading. An error refetches the URL; when the form URL and the page are
     * both loaded, the page is refreshed. Any other case refetches, e.g. kyc Loading with web
     * Loaded.
     */
    fun refresh() {
        if (!isLoading.value) {
            when {
                isError.value -> viewModel.fetchFormUrl(RETURN_URL)
                viewModel.state.value is KycDataViewModel.State.DataLoaded &&
                    webViewViewModel.state.value is WebViewViewModel.State.Loaded -> lifecycleScope.launchWhenResumed {
                    webViewViewModel.state.emit(WebViewViewModel.State.Refresh)
                }
                else -> viewModel.fetchFormUrl(RETURN_URL)
            }
        }

        // Runs even when the refresh was skipped, so the swipe spinner always stops.
        binding.swipeToRefresh.isRefreshing = false
    }

    companion object {
        /**
         * Used both for fetchFormUrl and as the web view model's returnUrl.
         */
        private const val RETURN_URL = "https://kyc.pl"
    }
}
