/*
 * Shows an ad's HTML description, links phone numbers in it, and collapses long text behind an
 * expander. render sets the text and then waits for the first layout to pick between a collapsed
 * 5-line view and a 7-line cap. Tapping the expander reports the ad to a callback and animates the
 * view from its collapsed height to its full height, and isDescriptionHidden tracks which state is
 * showing.
 */
package pl.velvolin.app.ad.views

import android.animation.ObjectAnimator
import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.norravia.common.data.openapi.Ad
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.databinding.WidgetAdSectionDescriptionBinding
import pl.velvolin.config.AppConfig
import pl.velvolin.config.NumberParserConfig
import pl.velvolin.helpers.managers.UserNameProvider
import pl.velvolin.util.CustomLinkify

@AndroidEntryPoint
class AdDescriptionWidget @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : Hilt_AdDescriptionWidget(context, attrs, defStyleAttr) {

	/**
	 * Inflated with this view as parent, so the layout's children are attached during
	 * construction.
	 */
	val binding: WidgetAdSectionDescriptionBinding =
		WidgetAdSectionDescriptionBinding.inflate(LayoutInflater.from(context), this)

	init {
		orientation = VERTICAL
	}

	/**
	 * Receives the matched number text when a linked phone number is tapped, and while it is null
	 * a tap does nothing.
	 */
	var onPhoneNumberClick: ((String) -> Unit)? = null
	var onDescriptionTextExpand: ((Ad) -> Unit)? = null
	var isDescriptionHidden: Boolean = false
		private set

	@Inject
	lateinit var appConfig: AppConfig

	@Inject
	lateinit var userNameProvider: UserNameProvider

	/**
	 * Read from the injected config on each access, and when it is null linkifyNumbers adds no
	 * links.
	 */
	private val parserConfig: NumberParserConfig?
		get() = appConfig.configuration.parserConfig

	fun render(ad: Ad) {
		with(binding) {
			adDescription.text = ad.description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

			// numbers in the owner's own ad are not made clickable
			if (userNameProvider.numericUserId != ad.user.id) {
				this@AdDescriptionWidget.linkifyNumbers()
			}

			adDescription.onTextLayout {
				// For example, a description that lays out as 7 or more lines is cut to 5 with the
				// expander shown, while one of 6 lines stays whole under a 7-line cap.
				if (it.lineCount >= MAX_DESCRIPTION_LINES_COUNT_TRIGGER) {
					isDescriptionHidden = true
					adDescription.maxLines = MAX_DESCRIPTION_LINES
					textExpanderMsg.setOnClickListener {
						this@AdDescriptionWidget.onDescriptionTextExpand?.invoke(ad)
						expandAdDescription()
					}
					textExpanderMsg.isVisible = true
				} else {
					adDescription.maxLines = MAX_DESCRIPTION_LINES_COUNT_TRIGGER
					isDescriptionHidden = false
					textExpanderMsg.isVisible = false
				}
			}
		}
	}

	private fun expandAdDescription() {
		binding.adDescription.apply {
			// Taken before maxLines is lifted, so it holds the collapsed height that the animation
			// starts from.
			val measuredHeight = height

			onTextLayout {// after description expanded get it measured height
				val expandedHeight = binding.adDescription.height
				//animate change between heights
				ObjectAnimator.ofInt(binding.adDescription, "height", measuredHeight, expandedHeight)
					.apply {
						duration = EXPAND_DURATION
						interpolator = FastOutSlowInInterpolator()
					}.start()
			}

			// show whole description
			maxLines = Int.MAX_VALUE
			binding.textExpanderMsg.isVisible = false
			isDescriptionHidden = false
		}
	}

	private fun linkifyNumbers() {
		parserConfig?.let { config ->
			CustomLinkify.addLinks(
				binding.adDescription,
				config.phonePattern
			) { phone ->
				onPhoneNumberClick?.invoke(phone)
			}
		}
	}

	/**
	 * Runs block once, on the first pre-draw pass that has a layout, while passes without a layout
	 * return false to skip that frame and keep the listener registered.
	 */
	private fun TextView.onTextLayout(block: (Layout) -> Unit) {
		viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
			override fun onPreDraw(): Boolean {
				layout?.let {
					// Removed before block runs, so each registration fires the block at most
					// once.
					viewTreeObserver.removeOnPreDrawListener(this)
					block(it)
					return true
				}
				return false
			}
		})
	}

	companion object {
		private const val EXPAND_DURATION = 200L
		private const val MAX_DESCRIPTION_LINES = 5
		private const val MAX_DESCRIPTION_LINES_COUNT_TRIGGER = 7
	}
}
