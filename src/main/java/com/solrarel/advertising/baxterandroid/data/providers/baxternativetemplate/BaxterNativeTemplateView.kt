/*
 * A FrameLayout that inflates a text link and an image banner as its children and styles them
 * through setters. setTemplateType picks which of the two is shown, the colour setters go through
 * parse, gravity aligns the link text, and setImageUrl hands the banner to Coil.
 */
package com.solrarel.advertising.baxterandroid.data.providers.baxternativetemplate

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.solrarel.advertising.baxterandroid.R
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.data.config.ClientProviderSettings

/**
 * The app's own ad: a text link or an image banner (see applyToView). Colours are "#RRGGBB"
 * strings; a bad or empty one is skipped.
 */
class BaxterNativeTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textLink: TextView
    private val imageBanner: ImageView

    init {
        // attachToRoot true puts the inflated children directly under this view, so the
        // findViewById calls below must come after it.
        LayoutInflater.from(context).inflate(R.layout.baxter_native_template_view, this, true)
        textLink = findViewById(R.id.adTextLink)
        imageBanner = findViewById(R.id.adImageBanner)
    }

    /** "left", "center" or "right" (ClientProviderSettings.Core); anything else keeps the start. */
    var gravity: String = ""
        set(value) {
            field = value
            // Only the link text is aligned. END follows layout direction, so "right" ends up on
            // the left in a right-to-left locale.
            textLink.gravity = when (value) {
                ClientProviderSettings.Core.GRAVITY_CENTER -> Gravity.CENTER
                ClientProviderSettings.Core.GRAVITY_RIGHT -> Gravity.END
                else -> Gravity.START
            }
        }

    /**
     * A type that is neither LINK nor BANNER hides both views.
     */
    fun setTemplateType(type: TemplateType) {
        textLink.visibility = if (type == TemplateType.LINK) View.VISIBLE else View.GONE
        imageBanner.visibility = if (type == TemplateType.BANNER) View.VISIBLE else View.GONE
    }

    fun setBackgroundColor(color: String) {
        // The inner call takes an Int, so it resolves to View.setBackgroundColor and does not
        // recurse.
        parse(color)?.let { setBackgroundColor(it) }
    }

    fun setTextColor(color: String) {
        parse(color)?.let { textLink.setTextColor(it) }
    }

    fun setLabelText(text: String) {
        textLink.text = text
    }

    fun setImageUrl(url: String) {
        // Coil loads asynchronously, so the image appears after this returns.
        imageBanner.load(url)
    }

    private fun parse(color: String): Int? =
        color.takeIf(String::isNotEmpty)?.let {
            // Color.parseColor throws IllegalArgumentException on an unknown string; that failure
            // is logged and turned into null.
            runCatching { Color.parseColor(it) }.onFailure { e -> Logger.e("Bad color $color: ${e.message}") }.getOrNull()
        }
}
