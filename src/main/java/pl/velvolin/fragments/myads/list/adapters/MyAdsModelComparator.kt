/*
 * Tells DiffUtil how to compare MyAd rows: two items are the same row when their ad ids match, and
 * unchanged only when every listed MyAd and ad field is equal.
 */
package pl.velvolin.fragments.myads.list.adapters

import androidx.recyclerview.widget.DiffUtil
import pl.velvolin.fragments.myads.domain.MyAd

object MyAdsModelComparator : DiffUtil.ItemCallback<MyAd>() {
    /**
     * Identity rests on ad.id alone, so an ad whose other fields change keeps its row and is
     * diffed as a change rather than a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: MyAd, newItem: MyAd): Boolean =
        oldItem.ad.id == newItem.ad.id

    /**
     * A change only in a field not listed here is not seen as new content. Fields such as stats,
     * params, photos and moderation compare with ==, so they rely on their types' equals().
     */
    override fun areContentsTheSame(oldItem: MyAd, newItem: MyAd): Boolean =
        (
                oldItem.jobCategory == newItem.jobCategory &&
                        oldItem.polandDeliveryEnabled == newItem.polandDeliveryEnabled &&
                        oldItem.ad.id == newItem.ad.id &&
                        oldItem.ad.categoryId == newItem.ad.categoryId &&
                        oldItem.ad.title == newItem.ad.title &&
                        oldItem.ad.createdTime == newItem.ad.createdTime &&
                        oldItem.ad.validToTime == newItem.ad.validToTime &&
                        oldItem.ad.stats == newItem.ad.stats &&
                        oldItem.ad.params == newItem.ad.params &&
                        oldItem.ad.photos == newItem.ad.photos &&
                        oldItem.ad.moderation == newItem.ad.moderation &&
                        oldItem.ad.promotionExpiryDate == newItem.ad.promotionExpiryDate &&
                        oldItem.ad.courierAvailable == newItem.ad.courierAvailable &&
                        oldItem.ad.rockDeliveryAvailable == newItem.ad.rockDeliveryAvailable &&
                        oldItem.ad.rockDeliveryEligible == newItem.ad.rockDeliveryEligible &&
                        oldItem.ad.rockInDelivery == newItem.ad.rockInDelivery &&
                        oldItem.ad.rockOfferId == newItem.ad.rockOfferId &&
                        oldItem.ad.vasSuggester == newItem.ad.vasSuggester &&
                        oldItem.ad.reposting == newItem.ad.reposting &&
                        oldItem.ad.actionPending == newItem.ad.actionPending
                )
}
