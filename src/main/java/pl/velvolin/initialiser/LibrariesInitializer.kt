package pl.velvolin.initialiser

import android.app.Application
import androidx.annotation.VisibleForTesting
import javax.inject.Inject

/**
 * Runs every bound [Initializer] once, from TablicaApplication.onCreate. The set has no order of
 * its own, so the few whose place matters come first: the night mode before any screen is drawn,
 * then the tracker listeners, so they see the first events that the libraries and screens send.
 * The rest keep the set's order.
 */
class LibrariesInitializer @Inject constructor(
    private val initializers: Set<@JvmSuppressWildcards Initializer>,
) {

    fun init(application: Application) {
        orderedInitializers().forEach { it.init(application) }
    }

    @VisibleForTesting
    internal fun orderedInitializers(): List<Initializer> = initializers.sortedBy(::stage)

    private fun stage(initializer: Initializer): Int = when (initializer) {
        is DarkModeInitializer -> STAGE_THEME
        is TrackerPanelInitializer, is SessionTrackerInitializer, is GemiusInitializer -> STAGE_TRACKING
        else -> STAGE_OTHERS
    }

    private companion object {
        const val STAGE_THEME = 0
        const val STAGE_TRACKING = 1
        const val STAGE_OTHERS = 2
    }
}
