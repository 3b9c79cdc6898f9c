/*
 * Hosts the favorites tab as Compose content inside a fragment. It injects the search navigation
 * delegate, forwards search taps from the composable to it, and relays scrollToTop calls to the
 * composable through a shared flow.
 */
package com.norravia.listing.favorites.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.listing.favorites.compose.FavoritesTabContent
import com.norravia.listing.favorites.search.ObservedSearchNavDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import pl.norravia.interfaces.Scrollable

@AndroidEntryPoint
class FavoritesTabFragment : Hilt_FavoritesTabFragment(), Scrollable {

    @Inject
    lateinit var observedSearchNavDelegate: ObservedSearchNavDelegate

    /**
     * This flow has no replay or buffer. An emit with no active collector is lost rather than
     * delivered later.
     */
    private val scrollToTopEvent = MutableSharedFlow<Unit>()

    override fun scrollToTop() {
        // Uses viewLifecycleOwner, which throws when the fragment has no view. Calls before
        // onCreateView or after view destruction therefore fail instead of queuing.
        viewLifecycleOwner.lifecycleScope.launch {
            scrollToTopEvent.emit(Unit)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        // Disposes the composition with the fragment's view lifecycle rather than on window
        // detachment.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )

        withOlxTheme {
            FavoritesTabContent(
                onNavigateToSearch = { searchId, notificationCount ->
                    observedSearchNavDelegate.navigateToSearch(this@FavoritesTabFragment, searchId, notificationCount)
                },
                scrollToTop = scrollToTopEvent
            )
        }
    }
}
