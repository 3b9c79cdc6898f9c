/*
 * A LinearLayoutManager that logs, instead of throwing, any IndexOutOfBoundsException raised while
 * laying out children, and that turns off predictive item animations.
 */
package pl.velvolin.fragments.recycler.layout

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norravia.common.util.ExceptionLogger
import org.koin.core.KoinComponent

class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context), KoinComponent {

    /**
     * Resolved from Koin only on first use, without synchronization.
     */
    private val logger by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ExceptionLogger>()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // A failed pass leaves the children as the superclass left them.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Log the error instead of crashing
            logger.log(e)
        }
    }

    /**
     * Returning false keeps RecyclerView from running the predictive pre-layout pass.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
