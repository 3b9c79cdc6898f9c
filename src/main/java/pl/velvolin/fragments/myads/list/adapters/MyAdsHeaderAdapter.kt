/*
 * Lists header states above the ads, creating a MyAdsHeaderViewHolder for each row and passing it
 * the discount close and open callbacks.
 */
package pl.velvolin.fragments.myads.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pl.norravia.cee.R
import pl.velvolin.fragments.myads.MyAdsState

class MyAdsHeaderAdapter(
    private val onDiscountClosed: () -> Unit,
    private val onDiscountOpen: () -> Unit
) : ListAdapter<MyAdsState.MyAds.ListHeaders, MyAdsHeaderViewHolder>(MyAdsComparator) {
    /**
     * Rows come from the list last submitted, which ListAdapter diffs using MyAdsComparator, and
     * each bind reattaches both callbacks.
     */
    override fun onBindViewHolder(holder: MyAdsHeaderViewHolder, position: Int) =
        holder.bind(currentList[position], onDiscountClosed, onDiscountOpen)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyAdsHeaderViewHolder =
        MyAdsHeaderViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_my_ads_headers, parent, false),
        )
}
