/*
 * Hosts the home feed as a Compose screen and turns outside events into one-shot flows for it.
 * Scroll-to-top calls and a category id read from the activity intent each pass through a Channel
 * exposed with receiveAsFlow, so each request is delivered once. On each resume, intent extras for
 * a category and a search action are acted on and then removed. All search navigation goes through
 * the injected nav delegate.
 */
package com.norravia.homefeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.core.Country
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.homefeed.compose.HomeFeedContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pl.norravia.interfaces.Scrollable

@AndroidEntryPoint
internal class HomeFeedFragment : Hilt_HomeFeedFragment(), Scrollable {

    @Inject
    lateinit var categoriesProvider: CategoriesProvider

    @Inject
    lateinit var country: Country

    @Inject
    lateinit var homeFeedNavDelegate: HomeFeedNavDelegate

    /**
     * Rendezvous channel: send suspends until the composable collects, so a request made before
     * collection starts waits rather than being dropped.
     */
    private val scrollToTopRequest = Channel<Unit>()
    private val scrollToTopFlow = scrollToTopRequest.receiveAsFlow()

    private val categoryRefreshRequest = Channel<String>()
    private val categoryRefreshFlow = categoryRefreshRequest.receiveAsFlow()

    override fun onResume() {
        super.onResume()
        // Consume one-shot extras passed to the hosting activity's intent
        activity
            ?.intent
            ?.getStringExtra("home.category")
            ?.let { categoryId ->
                categoriesProvider.findCategory(categoryId)?.let { searchCategory ->
                    lifecycleScope.launch { categoryRefreshRequest.send(searchCategory.id) }
                }
                // Removed even when findCategory returns null, so the same extra is not handled
                // again on a later resume.
                activity?.intent?.removeExtra("home.category")
            }

        activity
            ?.intent
            ?.getBundleExtra("home.search.action")
            ?.let { bundle ->
                homeFeedNavDelegate.navigateToSearch(this, bundle)
                // Without this removal, every later resume would open search again.
                activity?.intent?.removeExtra("home.search.action")
            }
    }

    override fun scrollToTop() {
        // Launched in lifecycleScope so the suspended send is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch { scrollToTopRequest.send(Unit) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Keeps the composition alive until the view lifecycle ends, not just until the view is
        // detached.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        withOlxTheme {
            HomeFeedContent(
                modifier = Modifier.systemBarsPadding(),
                scrollToTop = scrollToTopFlow,
                categoryRefresh = categoryRefreshFlow,
                onNavigateToSearchCampaignSource = {
                    homeFeedNavDelegate.navigateToSearch(this@HomeFeedFragment, it)
                },
                onNavigateToSearchParams = {
                    homeFeedNavDelegate.navigateToSearch(this@HomeFeedFragment, it)
                },
                country = country
            )
        }
    }
}
