/*
 * Shows an error screen rendered with Compose inside a given ViewGroup, and removes it again. Each
 * showError call inflates a new error layout, adds it to the container, turns the failure into an
 * OlxError and sets that as the ComposeView's content. hideError hides and detaches the layout it
 * holds. Only the most recently inflated layout is referenced.
 */
package pl.norravia.android.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.view.OlxError
import pl.norravia.android.net.AppError
import pl.velvolin.commons.R

class ErrorController(private val container: ViewGroup) {

    /**
     * The inflated error layout while it is shown; null before the first showError and after
     * hideError.
     */
    private var content: View? = null

    private fun inflateContent() {
        LayoutInflater.from(container.context).inflate(R.layout.layout_error, container, false).let {
            content = it
            container.addView(it)
        }
    }

    fun hideError() {
        // Hides the view and detaches it from the container before the reference is dropped.
        content?.visibility = View.GONE
        content?.let { container.removeView(it) }
        content = null
    }

    fun showError(appError: AppError, onButtonClick: () -> Unit) {
        showError(appError.exception, onButtonClick)
    }

    fun showError(exception: Exception?, onButtonClick: () -> Unit) {
        // The layout is inflated first because the private overload looks up the ComposeView
        // inside content.
        inflateContent()
        showError(
            exception.toOlxError(
                context = container.context,
                onButtonClick = onButtonClick
            )
        )
    }

    private fun showError(error: OlxError) {
        content?.findViewById<ComposeView>(R.id.error_compose_view)?.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, not when the
            // view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            withOlxTheme {
                OlxError(error = error)
            }
            visibility = View.VISIBLE
        }
    }
}
