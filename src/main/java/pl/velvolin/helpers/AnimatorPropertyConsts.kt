/*
 * Shared string constants naming the view properties alpha, rotation and translationY.
 */
package pl.velvolin.helpers

object AnimatorPropertyConsts {

	const val ALPHA = "alpha"
	const val ROTATION = "rotation"
	const val TRANSLATION_Y = "translationY"
}
