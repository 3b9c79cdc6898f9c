/*
 * Renders a configurable ad label by inflating its layout into itself, showing the label's text,
 * and applying colors and font size taken from an AdLabel. setContent is the entry point: it
 * stores the label and then hands it to the color and size helpers. Clicks on the label container
 * go to whichever listener was last registered through onClickListener.
 */
package com.solrarel.advertising.baxterandroid.data.providers.google.adformats

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.data.config.AdLabel
import com.solrarel.advertising.baxterandroid.databinding.CustomAdLabelBinding

class AdLabelCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    /**
     * Passing this with attachToParent true makes the inflated layout become children of this
     * LinearLayout.
     */
    private val binding: CustomAdLabelBinding =
        CustomAdLabelBinding.inflate(LayoutInflater.from(context), this, true)

    private var callback: CustomViewClickListener? = null

    /**
     * Assigned only in setContent, so reading it before the first call throws.
     */
    lateinit var currentAdLabel: AdLabel

    init {
        binding.clLabel.setOnClickListener {
            callback?.onClick()
        }
    }

    private fun configureColors(adLabel: AdLabel, nightMode: Boolean? = false) {
        // A null nightMode takes the light branch, the same as false.
        if (nightMode == true) {
            adLabel.backgroundColorDark?.let {
                // Colors are stored without the leading hash, so "AABBCC" is parsed as "#AABBCC".
                // A null color leaves the current one untouched.
                binding.clLabel.setBackgroundColor(Color.parseColor("#$it"))
            }

            adLabel.textColorDark?.let {
                binding.tvValue.setTextColor(Color.parseColor("#$it"))
            }
        } else {
            adLabel.backgroundColor?.let {
                binding.clLabel.setBackgroundColor(Color.parseColor("#$it"))
            }

            adLabel.textColor?.let {
                binding.tvValue.setTextColor(Color.parseColor("#$it"))
            }
        }
    }

    private fun configureFontSize(adLabel: AdLabel) {
        adLabel.fontSize?.let {
            try {
                // Any exception while converting or applying the size is only logged, so the
                // previous text size stays in place.
                binding.tvValue.textSize = it.toFloat()
            } catch (e: Exception) {
                Logger.e(e.message ?: "")
            }
        }
    }

    fun onClickListener(listener: CustomViewClickListener) {
        callback = listener
    }

    fun setContent(adLabel: AdLabel, nightMode: Boolean? = false) {
        binding.tvValue.text = adLabel.value
        currentAdLabel = adLabel

        configureColors(adLabel, nightMode)
        configureFontSize(adLabel)
    }
}
