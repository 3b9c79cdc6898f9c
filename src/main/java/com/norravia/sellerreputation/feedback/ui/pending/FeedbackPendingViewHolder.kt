/*
 * Fills one pending-feedback row. It tints the background, builds the description with the seller
 * name in a custom font, loads a circle-cropped seller photo and an ad preview with Coil, and
 * wires the two buttons. Dismiss first collapses the row's height to zero with an animator and
 * only then calls the dismiss callback, while rate calls straight through. Because the collapse
 * rewrites the row's layout params, the first dismissal records the original height and each later
 * bind restores it. Without this, a recycled holder would show at zero height. With no URL, each
 * load method clears its view, so no image is left over from a previous item.
 */
package com.norravia.sellerreputation.feedback.ui.pending

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.dispose
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation

import com.norravia.sellerreputation.R
import com.norravia.ui.common.CustomTypefaceSpan

internal class FeedbackPendingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    data class Data(
        @ColorRes val backgroundColorRes: Int,
        val sellerName: String?,
        val sellerImageUrl: String?,
        val showPhoto: Boolean,
        val adImageUrl: String?
    )

    private val backgroundView: View = itemView.findViewById(R.id.pendingBackground)
    private val sellerProfileImageView: ImageView = itemView.findViewById(R.id.sellerProfileImageView)
    private val adPreviewImageView: ImageView = itemView.findViewById(R.id.adPreviewImageView)
    private val descriptionView: TextView = itemView.findViewById(R.id.pendingDescTextView)
    private val dismissButton: Button = itemView.findViewById(R.id.pendingButton)
    private val rateButton: Button = itemView.findViewById(R.id.rateButton)
    /**
     * Stores the layout-params height from before the first collapse, which may be a constant such
     * as wrap-content rather than pixels; null until a dismiss has run.
     */
    private var originalHeight: Int? = null

    fun bind(data: Data, dismissListener: () -> Unit, rateListener: () -> Unit) {
        // Restores the height a previous dismiss animated to zero before this holder is reused for
        // another item.
        originalHeight?.let { restoredHeight ->
            itemView.layoutParams = itemView.layoutParams.apply { height = restoredHeight }
        }
        setBackgroundColor(data.backgroundColorRes)
        setDescription(data.sellerName)
        loadProfileImage(data.sellerImageUrl, data.showPhoto)
        loadAdPreviewImage(data.adImageUrl)

        dismissButton.setOnClickListener {
            dismissWithAnim(dismissListener)
        }

        rateButton.setOnClickListener {
            rateListener()
        }
    }

    private fun dismissWithAnim(completionListener: () -> Unit) {
        // This is captured only once, so a second dismiss on the same holder cannot record an
        // already-collapsed height.
        if (originalHeight == null) originalHeight = itemView.layoutParams.height
        // The animation starts from the measured pixel height, not the layout-params value, so
        // wrap-content rows collapse smoothly too.
        val anim = ValueAnimator.ofInt(itemView.measuredHeight, 0)
        anim.duration = itemView.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.addUpdateListener { valueAnimator ->
            val height = valueAnimator.animatedValue as Int
            val layoutParams = itemView.layoutParams
            layoutParams.height = height
            // The params are reassigned, not just mutated, so the view requests a new layout on
            // each frame.
            itemView.layoutParams = layoutParams
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // no-op
            }

            override fun onAnimationEnd(animation: Animator) {
                // The callback runs only after the row has reached height zero; ValueAnimator also
                // sends end after a cancel, so it fires in that case too.
                completionListener()
            }

            override fun onAnimationCancel(animation: Animator) {
                // no-op
            }

            override fun onAnimationRepeat(animation: Animator) {
                // do nothing
            }
        })
        anim.start()
    }

    private fun loadAdPreviewImage(imageUrl: String?) {
        // With a blank URL, any pending load is cancelled and the preview is hidden.
        if (!imageUrl.isNullOrBlank()) {
            adPreviewImageView.visibility = View.VISIBLE
            val loader = Coil.imageLoader(adPreviewImageView.context)
            val request = ImageRequest.Builder(adPreviewImageView.context)
                .data(imageUrl)
                .target(adPreviewImageView)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                        // no-op
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        adPreviewImageView.visibility = View.VISIBLE
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        // A failed load hides the preview instead of leaving an empty box.
                        adPreviewImageView.visibility = View.GONE
                    }

                    override fun onCancel(request: ImageRequest) {
                        // no-op
                    }
                })
                .build()
            loader.enqueue(request)
        } else {
            // Disposing cancels any request still pending for this recycled view, so a late image
            // from the previous item cannot appear.
            adPreviewImageView.dispose()
            adPreviewImageView.setImageDrawable(null)
            adPreviewImageView.visibility = View.GONE
        }
    }

    private fun loadProfileImage(imageUrl: String?, showPhoto: Boolean) {
        // The profile image is loaded only when photos are allowed and a URL exists. Otherwise the
        // view is cleared.
        if (showPhoto && !imageUrl.isNullOrBlank()) {
            val loader = Coil.imageLoader(sellerProfileImageView.context)
            val request = ImageRequest.Builder(sellerProfileImageView.context)
                .data(imageUrl)
                .target(sellerProfileImageView)
                .transformations(CircleCropTransformation())
                .build()
            loader.enqueue(request)
        } else {
            sellerProfileImageView.dispose()
            sellerProfileImageView.setImageDrawable(null)
        }
    }

    private fun setBackgroundColor(@ColorRes colorRes: Int) {
        val colorInt = ContextCompat.getColor(itemView.context, colorRes)
        backgroundView.backgroundTintList = ColorStateList.valueOf(colorInt)
        // The preview uses the same color as the row background, so an image that is loading or
        // transparent blends with the row.
        adPreviewImageView.background = ColorDrawable(colorInt)
    }

    private fun setDescription(sellerName: String?) {
        // A null name becomes empty, so the span below covers zero characters.
        val sellerNameFilled = sellerName ?: ""
        val desc =
            itemView.context.getString(com.norravia.ui.R.string.srt_feedback_chained_desc, sellerNameFilled)
        val descSpan = SpannableString(desc)
        // The span starts at the first occurrence of the name in the formatted text; a name of
        // "Ann" in "Rate Ann" gives start 5 and end 8.
        val startIndex = desc.indexOf(sellerNameFilled)
        descSpan.setSpan(
            CustomTypefaceSpan(ResourcesCompat.getFont(itemView.context, com.norravia.design.code.R.font.olx_medium)),
            startIndex,
            startIndex + sellerNameFilled.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        descriptionView.text = descSpan
    }
}
