/*
 * Hosts a Compose screen inside a fragment and passes the host's scroll-to-top requests to that
 * content as events on a shared flow.
 */
package com.norravia.myolx.impl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.myolx.impl.ui.content.MyOlxContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import pl.norravia.interfaces.Scrollable

@AndroidEntryPoint
class MyOlxFragment : Hilt_MyOlxFragment(), Scrollable {
    /**
     * Has no replay or buffer, so an event emitted while nothing is collecting is lost rather than
     * delivered later.
     */
    private val scrollToTopEvent = MutableSharedFlow<Unit>()

    override fun scrollToTop() {
        // emit is a suspending call, so it runs in a coroutine that is cancelled along with the
        // fragment.
        lifecycleScope.launch {
            scrollToTopEvent.emit(Unit)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle rather than to the
            // fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            withOlxTheme {
                MyOlxContent(scrollToTop = scrollToTopEvent)
            }
        }
    }
}
