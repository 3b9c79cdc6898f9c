/*
 * Shows a banner card: it inflates its layout, fills it from a HomescreenBanner and reports user
 * actions through a callback. Setting data picks a style from the banner's background colour,
 * shows the icon only for a non-default style when the banner has an icon, and emits a viewed
 * event. Closing hides the card and emits a closed event, and the button emits a click event with
 * the stored URL.
 */
package pl.norravia.homefeed.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import pl.norravia.cee.R
import pl.norravia.homefeed.ui.banner.model.BannerConfig
import pl.norravia.homefeed.ui.banner.model.HomescreenBanner

class BannerView(context: Context, attrs: AttributeSet) :
    MaterialCardView(context, attrs) {
    private val bannerText: TextView
    private val bannerButton: Button
    private val bannerIcon: ImageView
    private val bannerClose: ImageView
    /**
     * Kept between calls, so a banner with a null bgColor keeps the previous style instead of
     * going back to DEFAULT.
     */
    private var bannerConfig: BannerConfig = BannerConfig.DEFAULT
    private var bannerUrl: String? = null
    /**
     * Gets an event name and an optional URL; assign it before setHomescreenBannerData, or the
     * viewed event is not reported.
     */
    var bannerListener: ((String, String?) -> Unit)? = null

    init {
        val view =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.olx_homefeed_view_banner,
                this,
                true
            ) as MaterialCardView
        bannerText = view.findViewById(R.id.banner_text)
        bannerButton = view.findViewById(R.id.banner_button)
        bannerIcon = view.findViewById(R.id.banner_icon)
        bannerClose = view.findViewById(R.id.banner_close)
        bannerClose.setOnClickListener {
            view.visibility = GONE
            bannerListener?.invoke("olx_homepage_banner_closed", null)
        }
        bannerButton.setOnClickListener {
            bannerListener?.invoke("olx_homepage_banner_cta_clicked", bannerUrl)
        }
    }

    fun setHomescreenBannerData(banner: HomescreenBanner) {
        banner.bgColor?.let {
            // Matching ignores case, so "#fff6d9" becomes "#FFF6D9" and selects WARNING; any
            // colour not listed falls back to DEFAULT.
            bannerConfig = when (it.uppercase()) {
                "#FFF6D9" -> BannerConfig.WARNING
                "#FFD6C9" -> BannerConfig.ERROR
                "#C8F8F6" -> BannerConfig.SUCCESS
                else -> BannerConfig.DEFAULT
            }
        }
        bannerIcon.visibility =
            if (bannerConfig != BannerConfig.DEFAULT && banner.icon != null) VISIBLE else GONE

        setBackgroundColor(resources.getColor(bannerConfig.backgroundColor, null))
        bannerIcon.setImageResource(bannerConfig.icon)

        this.bannerUrl = banner.ctaUrl
        this.bannerText.text = banner.text
        this.bannerButton.visibility = if (banner.cta) VISIBLE else GONE
        this.bannerButton.text = banner.ctaLabel

        bannerListener?.invoke("olx_homepage_banner_viewed", null)
    }
}
