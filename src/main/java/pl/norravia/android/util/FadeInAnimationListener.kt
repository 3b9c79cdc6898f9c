/*
 * Used as the fade-in listener by animateFadeInAndOutDelayed, so control runs fade-in end, then a
 * delayed post on the view's queue, then fade-out, then hiding; the view stays fully shown for
 * outDelay ms between the two fades.
 */
package pl.norravia.android.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

// After the fade-in ends, waits outDelay, fades the view out and hides it
class FadeInAnimationListener(
    private val view: View,
    private val outDelay: Long
) : Animation.AnimationListener {

    /**
     * Only the end event drives the sequence, so start and repeat do nothing.
     */
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        view.postDelayed({
            val fadeOut = AnimationUtils.loadAnimation(view.context, android.R.anim.fade_out)
            view.startAnimation(fadeOut)
            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // GONE rather than INVISIBLE, so the hidden view also stops taking layout
                    // space.
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }, outDelay)
    }
}
