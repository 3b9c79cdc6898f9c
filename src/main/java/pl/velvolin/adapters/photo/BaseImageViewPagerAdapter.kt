/*
 * Builds full-size image pages for a view pager and throttles their clicks. createView makes an
 * ImageView for each position and hands it to the subclass's bindPhoto with the first configured
 * photo size. It also wires the view's click to notifyItemClick, which forwards the position to
 * the listener from setClickListener only if at least one second has passed since the last handled
 * click.
 */
package pl.velvolin.adapters.photo

import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.ImageView
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.norravia.android.views.ImageViewWithoutRequestLayout
import pl.velvolin.adapters.pager.BaseViewPagerAdapter
import pl.velvolin.config.AppConfig
import pl.velvolin.data.ad.PhotoSize

abstract class BaseImageViewPagerAdapter(context: Context) : BaseViewPagerAdapter<ImageView>(context), KoinComponent {

    private val config: AppConfig by inject()
    private var lastClickTime: Long = 0
    private var clickListener: ((position: Int) -> Unit?)? = null

    /**
     * Rejected clicks do not move lastClickTime, so the one-second window counts from the last
     * accepted click; clicks at 5000, 5600 and 6100 ms pass, fail and pass.
     */
    private fun isClickAllowed(): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime < MONITOR_TIME_DIFFERENCE) {
            return false
        }

        lastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    protected open fun notifyItemClick(position: Int) {
        if (isClickAllowed()) {
            clickListener?.invoke(position)
        }
    }

    fun setClickListener(action: ((position: Int) -> Unit?)?) {
        this.clickListener = action
    }

    protected abstract fun bindPhoto(view: ImageView, position: Int, photoSize: PhotoSize)

    override fun createView(context: Context, container: ViewGroup, position: Int): ImageView {
        val view = ImageViewWithoutRequestLayout(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val photoSize = config.getSettings().getPhotoSizes().getPhotoSize(0)
        bindPhoto(view, position, photoSize)

        view.setOnClickListener {
            notifyItemClick(position)
        }

        return view
    }

    companion object {
        // minimum time in milliseconds between two handled clicks
        private const val MONITOR_TIME_DIFFERENCE = 1000
    }

}
