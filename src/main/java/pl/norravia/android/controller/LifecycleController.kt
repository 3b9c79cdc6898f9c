package pl.norravia.android.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes

/**
 * Model controller that corresponds [View] lifecycle.
 */
abstract class LifecycleController {

    var content: View? = null

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Show views
     */
    open fun show() {
        content?.visibility = View.VISIBLE
    }

    /**
     * Hide views
     */
    open fun hide() {
        content?.visibility = View.GONE
    }

    /**
     * Inflate views
     */
    fun inject(inflater: LayoutInflater, container: ViewGroup?) {
        // Inflated with attachToRoot false so the view is added exactly once, below, rather than
        // by the inflater as well.
        content = inflater.inflate(layoutId, container, false)

        // With a null container the view is kept but never attached and bindViews is not called;
        // setContentView covers the no-inflation case.
        if (container != null && content != null) {
            container.addView(content)
            bindViews()
        }
    }

    /**
     * Check if content is visible
     */
    fun isVisible(): Boolean {
        // False when there is no content, and also for INVISIBLE, not only GONE.
        return content?.visibility == View.VISIBLE
    }

    /**
     * Find all views inside [content] view
     */
    open fun bindViews(){
    }

    /**
     * Destroys reference to views
     */
    @CallSuper
    open fun destroyViews() {
        // Only drops the reference; the view stays in its parent, so overriders must call super to
        // release it.
        content = null
    }

    /**
     * Use in cases when there's no view to inflate. Just set content view.
     */
    fun setContentView(view: View) {
        content = view
        bindViews()
    }
}
