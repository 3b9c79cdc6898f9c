/*
 * Shows the acceptance-rate screen as a data-bound layout that reads AcceptanceRateViewModel,
 * reporting a page view and a learn-more tap to Tracker. The learn-more handler set on the binding
 * routes taps to openAcceptanceRateInfoPage, which opens a URL taken from string resources.
 */
package pl.velvolin.features.safedeal.ui.acceptancerate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.norravia.common.extensions.openActionView
import com.norravia.common.util.Tracker
import com.norravia.databinding.onCreateViewDataBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentAcceptanceRateBinding

@AndroidEntryPoint
class AcceptanceRateFragment : Hilt_AcceptanceRateFragment() {

    @Inject
    lateinit var tracker: Tracker

    /**
     * The viewModels() delegate scopes the view model to this fragment, so it outlives
     * configuration changes.
     */
    private val viewModel: AcceptanceRateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logging only when there is no saved state keeps rotations and restores from counting as
        // extra page views.
        if (savedInstanceState == null) {
            tracker.pageview("delivery_acceptance_rate")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = onCreateViewDataBinding(
        bindingInflater = { layoutInflater, parent, attachToParent ->
            FragmentAcceptanceRateBinding.inflate(layoutInflater, parent, attachToParent)
        },
        container = container,
        initBinding = {
            vm = viewModel
            setOnLearnMoreClicked(::openAcceptanceRateInfoPage)
        }
    )

    private fun openAcceptanceRateInfoPage() {
        // The tap is tracked before the link opens.
        tracker.event("delivery_acceptance_rate_more")
        requireContext().openActionView(getString(R.string.delivery_acceptance_rate_info_url))
    }

    companion object {
        fun newInstance() = AcceptanceRateFragment()
    }
}
