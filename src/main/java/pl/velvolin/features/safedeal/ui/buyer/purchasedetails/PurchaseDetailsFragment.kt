/*
 * Shows the buyer's first checkout step as a Compose screen driven by a view model shared with the
 * activity. The user is loaded on first creation and loaded again, with true, when a fragment
 * result reports that the account was verified.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.compose.BuyerCheckoutFirstStepView

@AndroidEntryPoint
class PurchaseDetailsFragment : Hilt_PurchaseDetailsFragment() {

    /**
     * Scoped to the activity, so other fragments in it get this same instance.
     */
    private val viewModel: PurchaseDetailsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when the fragment is recreated from saved state, so the load runs only on first
        // creation.
        if (savedInstanceState == null) {
            viewModel.loadUser()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            withOlxTheme {
                BuyerCheckoutFirstStepView(viewModel = viewModel)
            }
        }
            .also {
                // Reload the user once account verification reports success
                parentFragmentManager.setFragmentResultListener(
                    "request_account_verified",
                    viewLifecycleOwner,
                ) { _, result ->
                    val verified = result.getBoolean("result_account_verified")
                    // A missing key reads as false, so a result without it triggers no reload.
                    if (verified) {
                        viewModel.loadUser(true)
                    }
                }
            }
    }

    companion object {
        const val TAG = "PurchaseDetailsFragment"

        fun newInstance() = PurchaseDetailsFragment()
    }
}
