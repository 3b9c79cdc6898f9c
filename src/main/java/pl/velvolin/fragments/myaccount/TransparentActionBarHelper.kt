package pl.velvolin.fragments.myaccount

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.core.view.iterator
import com.norravia.ui.common.NightModeUtil
import pl.norravia.cee.R

class TransparentActionBarHelper(private val scrollView: ScrollView, private val toolbar: Toolbar, context: Context) {
    private val isNightMode: Boolean = NightModeUtil.isUiModeNightConfigEnabled(context)
    private val backgroundColor: Int
    private val galleryHeaderHeightWithoutActionBar: Int
    private var isFixedAlpha = false


    init {
        val galleryHeaderHeight = context.resources.getDimensionPixelSize(R.dimen.ad_details_gallery_item_height)
        val backgroundColor = TypedValue()
        toolbar.context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, backgroundColor, true)
        this.backgroundColor = backgroundColor.data
        // toolbar.height is read during construction, so if the toolbar has not been laid out yet
        // it is 0 and the fade distance equals the full gallery height.
        this.galleryHeaderHeightWithoutActionBar = galleryHeaderHeight - toolbar.height
    }

    /**
     * Function to get opaque alpha ratio base on scrollview vertical scrolling amount
     *
     * @return Alpha value between 0.0f to 1.0f
     */
    private fun countAlphaRatioBaseOnScroll(headerHeight: Int, verticalScrollOrigin: Int): Float {
        // Scroll is clamped to 0..headerHeight before dividing, so overscroll above the top gives
        // 0 and scrolling past the header stays at 1. For example, a header of 400 scrolled by 100
        // gives 0.25. A headerHeight of 0 gives NaN.
        return Math.min(Math.max(verticalScrollOrigin, 0), headerHeight).toFloat().div(headerHeight)
    }


    /**
     * If it's night mode, it will be always white.
     * If not night mode, then based on alpha fraction, the colors will be transitioning from white to black
     *
     * @param alpha Alpha fraction value between 0.0f to 1.0f
     * @return Icon color as packed ARGB color value
     */
    @ColorInt
    private fun getIconColorBasedOnAlphaFactor(alpha: Float): Int {
        // Lightness runs from 1 (white) at alpha 0 to 0 (black) at alpha 1. Alpha 0.25 gives
        // lightness 0.75. In night mode lightness is always 1.
        val opaqueAlphaFactor = 1 - (if (isNightMode) 0f else alpha)
        return ColorUtils.HSLToColor(
            floatArrayOf(
                0f, 0f, opaqueAlphaFactor
            )
        )
    }

    fun getAlphaBaseOnScroll(): Float = countAlphaRatioBaseOnScroll(galleryHeaderHeightWithoutActionBar, scrollView.scrollY)

    fun onScrollChange(scrollY: Int) {
        // While fixed alpha is set, scroll position is ignored and the bar stays fully opaque.
        val currentAlpha = if (!isFixedAlpha) countAlphaRatioBaseOnScroll(galleryHeaderHeightWithoutActionBar, scrollY) else 1F
        setAlphaOnBarView(currentAlpha)
    }

    /**
     * Function to update actionbar and toolbar color based on current alpha factor
     *
     * @param alphaFactor Alpha fraction value between 0.0f to 1.0f
     */
    fun setAlphaOnBarView(alphaFactor: Float) {
        setBackgroundAlpha(toolbar, backgroundColor, alphaFactor)
        @ColorInt val iconColor = getIconColorBasedOnAlphaFactor(alphaFactor)
        toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
        tintMenuIcons(toolbar.menu, alphaFactor)
        // Only direct TextView children such as the title get the color; nested views are not
        // reached.
        toolbar.children.forEach {
            (it as? TextView)?.setTextColor(iconColor)
        }
    }

    fun setIsFixedAlpha(isFixedAlpha: Boolean) {
        this.isFixedAlpha = isFixedAlpha
    }


    fun showToolbar() {
        toolbar.visibility = View.VISIBLE
    }


    fun tintMenuIcons(menu: Menu, alphaFactor: Float) {
        @ColorInt val iconColor = getIconColorBasedOnAlphaFactor(alphaFactor)
        val colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
        for (item in menu) {
            val color = when {
                // Items with a null or empty title keep a null title here, since the chain below
                // then yields null.
                item.title.isNullOrEmpty().not() -> item.title
                else -> null
            }
            item.title = color?.let {
                SpannableStringBuilder().apply {
                    val spanColor = ForegroundColorSpan(iconColor)
                    val start = length
                    append(it.toString())
                    // The span covers the whole appended title, so the title text takes the same
                    // color as the icons.
                    setSpan(spanColor, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }?.let {
                // The builder is copied into an immutable SpannedString before it is assigned as
                // the title.
                SpannedString(it)
            }
            item.icon?.colorFilter = colorFilter
            (item.actionView as? ImageView)?.colorFilter = colorFilter
        }
    }

}

/**
 * Paints [view]'s background in [color] with the opacity [alphaFactor] (0 transparent, 1 opaque).
 */
fun setBackgroundAlpha(view: View, @ColorInt color: Int, alphaFactor: Float) {
    view.setBackgroundColor(ColorUtils.setAlphaComponent(color, (alphaFactor * 255).toInt()))
}

/**
 * Paints the action bar's background in [color] with the opacity [alphaFactor] (0 transparent, 1 opaque).
 */
fun ActionBar.setBackgroundAlpha(@ColorInt color: Int, alphaFactor: Float) {
    setBackgroundDrawable(ColorDrawable(ColorUtils.setAlphaComponent(color, (alphaFactor * 255).toInt())))
}
