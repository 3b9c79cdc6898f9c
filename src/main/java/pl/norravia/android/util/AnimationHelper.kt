package pl.norravia.android.util

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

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
