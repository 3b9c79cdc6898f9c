/*
 * Hosts a Compose navigation graph for a report flow inside a fragment. Callers build it through
 * newInstance, which packs four ids and a starting route into the arguments bundle. onCreateView
 * reads them back, fails if any is missing, and hands them with three callbacks to the injected
 * ReportNavigation graph. The callbacks open an ad screen, open a chat conversation, or leave the
 * flow.
 */
package com.norravia.delivery.report.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.norravia.actions.Actions
import com.norravia.delivery.report.pub.navigation.ReportNavArguments
import com.norravia.delivery.report.pub.navigation.ReportNavigation
import com.norravia.design.core.compose.OlxTheme
import com.syletia.chat.ChatConversationContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainFragment : Fragment() {

    companion object {
        private const val DISPUTE_ID_KEY = "dispute_id_key"
        private const val AD_ID_KEY = "ad_id_key"
        private const val SELLER_ID_KEY = "seller_id_key"
        private const val BUYER_ID_KEY = "BUYER_ID_KEY"
        private const val STARTING_ROUTE_KEY = "STARTING_ROUTE_KEY"

        /**
         * Build the fragment through this factory, since onCreateView throws
         * IllegalArgumentException when any of the five keys is absent from arguments.
         */
        fun newInstance(
            disputeId: String,
            adId: String,
            sellerId: String,
            buyerId: String,
            startingRoute: String,
        ) = MainFragment().apply {
            arguments = bundleOf(
                DISPUTE_ID_KEY to disputeId,
                AD_ID_KEY to adId,
                SELLER_ID_KEY to sellerId,
                BUYER_ID_KEY to buyerId,
                STARTING_ROUTE_KEY to startingRoute
            )
        }
    }

    @Inject
    lateinit var reportNavigation: ReportNavigation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val reportNavArguments = ReportNavArguments(
            disputeId = requireNotNull(arguments?.getString(DISPUTE_ID_KEY)),
            adId = requireNotNull(arguments?.getString(AD_ID_KEY)),
            sellerId = requireNotNull(arguments?.getString(SELLER_ID_KEY)),
            buyerId = requireNotNull(arguments?.getString(BUYER_ID_KEY))
        )

        // This route must match a destination that reportNavGraph registers, or NavHost cannot
        // find its start destination.
        val startingRoute = requireNotNull(arguments?.getString(STARTING_ROUTE_KEY))

        return ComposeView(requireContext()).apply {
            setContent {
                OlxTheme {
                    // rememberNavController keeps the same controller, and so the back stack
                    // inside the graph, across recompositions of this content.
                    val navController = rememberNavController()
                    NavHost(navController = navController, startDestination = startingRoute) {
                        reportNavigation.reportNavGraph(
                            navGraphBuilder = this,
                            navHostController = navController,
                            reportNavArguments = reportNavArguments,
                            onClickAdd = ::onClickAdd,
                            onContactUser = ::onContactUser,
                            onClickClose = ::onClickBack
                        )
                    }
                }
            }
        }
    }

    private fun onClickAdd(adId: String) {
        startActivity(Actions.singleAdOpen(requireContext(), adId))
    }

    /**
     * Both ids are parsed with toInt, so a value that is not numeric or is outside the Int range,
     * such as "12345678901", throws NumberFormatException before any intent is built.
     */
    private fun onContactUser(adId: String, buyerId: String) {
        val intent = ChatConversationContract.createIntent(
            context = requireContext(),
            params = ChatConversationContract.Params(
                adId = adId.toInt(),
                buyerId = buyerId.toInt()
            )
        )
        startActivity(intent)
    }

    /**
     * popBackStackImmediate pops synchronously and returns false when the activity's back stack is
     * empty. Only in that case is this fragment removed, and that commit runs asynchronously.
     */
    private fun onClickBack() {
        requireActivity().supportFragmentManager.apply {
            // if we're in the backstack and there is something to pop back to. If not close fragment
            if (!popBackStackImmediate()) beginTransaction().remove(this@MainFragment).commit()
        }
    }
}
