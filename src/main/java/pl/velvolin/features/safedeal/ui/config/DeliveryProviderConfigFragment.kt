/*
 * Shows a list of delivery shipping methods that the user can switch on or off, with a progress
 * indicator while loading. Each switch change from the adapter goes to the view model together
 * with its list position, and is tracked as an enable or disable click. The view model's state
 * flow drives the progress indicator, the list data and the error dialog. A separate effect flow
 * gives one-off feedback: a tooltip on the toggled row's switch, or a snackbar. The adapter must
 * be created before the state flow is collected, because the state handling calls into it.
 */
package pl.velvolin.features.safedeal.ui.config

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.extensions.viewBinding
import com.norravia.common.util.Tracker
import com.norravia.ui.view.OlxSnackbar
import com.norravia.ui.widget.showTooltialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentDeliveryProviderConfigBinding
import pl.velvolin.features.safedeal.tracking.shippingMethod
import pl.velvolin.features.safedeal.ui.error.DeliveryErrorDialog

@AndroidEntryPoint
class DeliveryProviderConfigFragment :
    Hilt_DeliveryProviderConfigFragment(R.layout.fragment_delivery_provider_config) {

    private val viewModel by viewModels<DeliveryProviderConfigViewModel>()
    private val binding by viewBinding(FragmentDeliveryProviderConfigBinding::bind)

    @Inject
    lateinit var tracker: Tracker

    private lateinit var providerConfigAdapter: DeliveryProviderConfigAdapter

    companion object {
        fun newInstance() = DeliveryProviderConfigFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pageview is sent only on a fresh creation, so recreating the view from a saved state
        // does not count the screen twice.
        if (savedInstanceState == null) {
            tracker.pageview("delivery_shipment_management")
        }
        // The event name follows config.enabled as the adapter passes it: true logs the enable
        // click and false logs the disable click.
        providerConfigAdapter = DeliveryProviderConfigAdapter { config, position ->
            viewModel.updateShippingMethodConfig(config, position)
            tracker.event(
                if (config.enabled) {
                    "delivery_shipment_provider_enable_click"
                } else {
                    "delivery_shipment_provider_disable_click"
                },
                {
                    // Attaches the toggled method's shipping id to the tracked event.
                    shippingMethod(config.shippingId)
                }
            )
        }
        binding.list.apply {
            adapter = providerConfigAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    // If the divider drawable cannot be resolved, the decoration keeps its default
                    // divider.
                    AppCompatResources.getDrawable(context, R.drawable.divider)?.let { setDrawable(it) }
                }
            )
        }

        // Only the Loading, Success and Error states act. Any other state leaves the progress
        // indicator and the list as they were.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.state) { state ->
            when (state) {
                is DeliveryProviderConfigViewModel.LoadState.Loading -> showProgress()
                is DeliveryProviderConfigViewModel.LoadState.Success -> {
                    hideProgress()
                    providerConfigAdapter.setData(state.data)
                }
                is DeliveryProviderConfigViewModel.LoadState.Error -> {
                    hideProgress()
                    // The dialog needs an activity. If the fragment has none, the error is not
                    // shown.
                    activity?.let {
                        with(DeliveryErrorDialog) { it.showDeliveryErrorDialog(state.error) }
                    }
                }
                else -> Unit
            }
        }

        // Effects are collected only while the fragment is resumed, so no tooltip or snackbar is
        // attempted on a paused screen.
        lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is DeliveryProviderConfigViewModel.UiEffect.ShowTooltip -> showSuccessTooltip(
                        it
                    )
                    is DeliveryProviderConfigViewModel.UiEffect.Error ->
                        OlxSnackbar.make(
                            binding.root,
                            message = it.error.description
                                ?: getString(com.norravia.ui.R.string.error_title_dead_end)
                        ).show()
                    else -> Unit
                }
            }
        }
    }

    /**
     * findViewByPosition returns null when the row is not laid out, for example after it has
     * scrolled away. The safe-call chain then skips the tooltip, and it also does so when the row
     * has no shippingSwitch.
     */
    private fun showSuccessTooltip(it: DeliveryProviderConfigViewModel.UiEffect.ShowTooltip) {
        binding.list.layoutManager?.findViewByPosition(it.position)
            ?.findViewById<View>(R.id.shippingSwitch)
            ?.showTooltialog(
                getString(com.norravia.ui.R.string.delivery_ua_delivery_methods_screen_logist_is_active_tooltip),
                dismissOnClickOutside = true
            )
    }

    private fun showProgress() {
        binding.loadingWithCircle.loadIndicator.visibility = View.VISIBLE
    }

    /**
     * GONE, rather than INVISIBLE, also frees the indicator's layout space.
     */
    private fun hideProgress() {
        binding.loadingWithCircle.loadIndicator.visibility = View.GONE
    }
}
