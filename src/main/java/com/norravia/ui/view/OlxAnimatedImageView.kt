/*
 * Provides an image view that loops an animated vector drawable while the view is attached and
 * visible. The drawable comes from the animatedSrc attribute at inflation, or later from
 * setAnimatedDrawableRes. Attaching and becoming visible start it; detaching or hiding stop it.
 * Looping works through a callback that restarts the drawable after each run, and the callback is
 * registered only while animating.
 */
package com.norravia.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.norravia.ui.R

open class OlxAnimatedImageView(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    var animated: AnimatedVectorDrawableCompat? = null

    /**
     * The drawable restarts at the end of every run, which makes it loop. The restart is posted to
     * the view's queue rather than called from inside the end callback.
     */
    private val animationCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            post {
                runCatching { animated?.start() }.ignoreNullPointerException()
            }
        }
    }

    // Rethrows any failure other than a NullPointerException.
    private fun <T> Result<T>.ignoreNullPointerException() =
        exceptionOrNull()?.takeIf { it !is NullPointerException }?.let {
            throw it
        }

    /**
     * A missing animatedSrc attribute reads as 0, and in that case no drawable is set.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.OlxAnimatedImageView,
            0,
            0,
        ).run {
            val animatedSrc = getResourceId(R.styleable.OlxAnimatedImageView_animatedSrc, 0)
            if (animatedSrc != 0) {
                setAnimatedDrawableRes(animatedSrc, null)
            }
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        when (visibility) {
            View.VISIBLE -> startAnimation()
            View.INVISIBLE, View.GONE -> stopAnimation()
        }
    }

    /**
     * create can return null for an unusable id. In that case animated becomes null and start and
     * stop do nothing.
     */
    fun setAnimatedDrawableRes(@DrawableRes resId: Int, tint: ColorStateList?) {
        AnimatedVectorDrawableCompat.create(
            context,
            resId,
        ).run {
            animated = this
            tint?.let { tintList ->
                animated?.setTintList(tintList)
            }
            setImageDrawable(animated)
        }
    }

    fun startAnimation() {
        // A system animator duration scale of 0 means animations are turned off. The drawable then
        // is never started and the looping callback is never registered.
        val durationScale = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        if (durationScale <= 0f) return
        animated?.registerAnimationCallback(animationCallback)
        animated?.start()
    }

    /**
     * The callback is unregistered here so a run that ends after stopping cannot restart itself.
     */
    fun stopAnimation() {
        runCatching {
            animated?.stop()
            animated?.unregisterAnimationCallback(animationCallback)
        }.ignoreNullPointerException()
    }
}
