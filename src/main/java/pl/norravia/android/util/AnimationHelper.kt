package pl.norravia.android.util

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils

object AnimationHelper {

	@JvmStatic
	fun createAndStartAlphaAnimation(view: View, duration: Long) {
		// Fades in from fully transparent; fillAfter keeps the view opaque once the animation
		// ends.
		val anim: Animation = AlphaAnimation(0.0f, 1.0f)
		anim.duration = duration
		anim.fillAfter = true
		view.startAnimation(anim)
	}
}

/**
 * Shows [view] with a fade-in [inDelay] ms from now; [outDelay] ms after the fade-in ends it fades out and is hidden
 * (FadeInAnimationListener).
 */
fun animateFadeInAndOutDelayed(view: View, inDelay: Long, outDelay: Long) {
    view.postDelayed({
        view.visibility = View.VISIBLE
        val fadeIn = AnimationUtils.loadAnimation(view.context, android.R.anim.fade_in)
        fadeIn.setAnimationListener(FadeInAnimationListener(view, outDelay))
        view.startAnimation(fadeIn)
    }, inDelay)
}
