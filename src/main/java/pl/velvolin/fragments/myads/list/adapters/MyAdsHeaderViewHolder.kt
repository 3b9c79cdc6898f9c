/*
 * Fills one header row. The discount banner appears only when the state carries a discount and
 * then shows its percent and message, and its close and sneak-peek buttons call the given
 * callbacks.
 */
package pl.velvolin.fragments.myads.list.adapters

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import pl.norravia.cee.R
import pl.norravia.cee.databinding.ItemMyAdsHeadersBinding
import pl.velvolin.fragments.myads.MyAdsState

class MyAdsHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemMyAdsHeadersBinding.bind(itemView)

    fun bind(
        state: MyAdsState.MyAds.ListHeaders,
        onDiscountClosed: () -> Unit,
        onDiscountOpen: () -> Unit
    ) {
        // Visibility is set on every bind, so a recycled row that showed a banner hides it when
        // the new state has none.
        binding.discountBanner.root.isVisible = state.discountBanner != null
        state.discountBanner?.let { discount ->
            binding.discountBanner.run {
                discountPercent.text = itemView.context.getString(R.string.discount, discount.value)
                discountDescription.text = discount.message
            }
        }
        binding.discountBanner.discountClose.setOnClickListener { onDiscountClosed() }
        binding.discountBanner.discountSneakPeek.setOnClickListener { onDiscountOpen() }
    }
}
