/*
 * A collapsible card in which clicking the header or the arrow icon shows or hides a text area
 * whose links can be clicked. Clicks go through onToggleClicked, which calls expand or collapse
 * depending on the expanded flag. Both of those call animateArrow, which turns the arrow and then
 * sets the flag and the text visibility, so the public expand and collapse calls keep the flag,
 * arrow and text in step.
 */
package com.syletia.candidateprofile.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import com.syletia.candidateprofile.profile.CandidateProfileViewModel
import candidate.profile.app.databinding.CardExpandableTextViewBinding

class CardExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
  : LinearLayout(context, attrs, defStyleAttr) {

  private val binding: CardExpandableTextViewBinding

  /**
   * Starts false, so the first click takes the expand branch.
   */
  private var expanded = false
  private val clickListener = OnClickListener { onToggleClicked() }

  init {
    binding = CardExpandableTextViewBinding.inflate(LayoutInflater.from(context), this, true)
    // Without LinkMovementMethod, links in the content text would show but not react to taps.
    binding.contentText.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Both views share one listener, so a tap on either toggles the same state.
    binding.header.setOnClickListener(clickListener)
    binding.expandIcon.setOnClickListener(clickListener)
  }

  fun setViewModel(obj: CandidateProfileViewModel) {
    binding.setViewModel(obj)
  }

  fun expand() {
    animateArrow(AnimationType.EXPAND)
  }

  fun collapse() {
    animateArrow(AnimationType.COLLAPSE)
  }

  private fun onToggleClicked() {
    if (expanded) {
      collapse()
    } else {
      expand()
    }
  }

  private fun animateArrow(animationType: AnimationType) {

    val startDegrees: Float
    val endDegrees: Float

    // Expanding turns the arrow from 0 to 180 degrees and collapsing turns it from 180 back to 0,
    // about its own centre (pivot at 0.5, 0.5 of itself).
    if (animationType == AnimationType.COLLAPSE) {
      startDegrees = 180f
      endDegrees = 0f
    } else {
      startDegrees = 0f
      endDegrees = 180f
    }

    val animation = RotateAnimation(startDegrees, endDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
      // fillAfter keeps the icon at its end angle once the 400 ms turn ends; without it the arrow
      // would snap back to its layout angle.
      fillAfter = true
      duration = 400
      interpolator = LinearInterpolator()
    }
    binding.expandIcon.startAnimation(animation)

    // The flag and visibility change at once, not when the animation ends, so the text appears or
    // vanishes while the arrow is still turning.
    expanded = animationType == AnimationType.EXPAND
    binding.contentText.visibility = if (expanded) View.VISIBLE else View.GONE
  }

  enum class AnimationType {
    EXPAND,
    COLLAPSE
  }

  companion object

}
