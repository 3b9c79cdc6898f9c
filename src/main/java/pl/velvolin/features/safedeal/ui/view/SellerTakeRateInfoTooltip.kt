package pl.velvolin.features.safedeal.ui.view

import android.view.View
import com.norravia.ui.widget.showTooltialog
import pl.tablica.R

/**
 * Explains the seller's take rate (the service fee taken from the item price) in a tooltip
 * pointing at the tapped info button.
 */
fun View.showSellerTakeRateInfoTooltip() {
    showTooltialog(text = context.getString(R.string.delivery_seller_take_rate_info_tooltip))
}
