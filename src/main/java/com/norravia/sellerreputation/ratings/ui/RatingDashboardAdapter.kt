/*
 * Renders a paged list of rating dashboard items in a RecyclerView, with one layout per item kind.
 * getItemViewType turns each item's class into a ViewType ordinal, and onCreateViewHolder turns
 * that ordinal back into the matching inflated binding. onBindViewHolder then casts the item to
 * the kind its holder expects and pushes the data, locale and callbacks into the binding. The
 * callbacks and tooltip flag are fixed at construction. DIFF_CALLBACK tells Paging which rows are
 * the same item and which need rebinding.
 */
package com.norravia.sellerreputation.ratings.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norravia.sellerreputation.databinding.ViewRatingDashboardHeaderDetailBinding
import com.norravia.sellerreputation.databinding.ViewRatingDashboardReviewEmptyBinding
import com.norravia.sellerreputation.databinding.ViewRatingDashboardReviewHeaderBinding
import com.norravia.sellerreputation.databinding.ViewRatingShutdownBannerBinding
import com.norravia.sellerreputation.databinding.ViewRatingSummaryBinding
import com.norravia.sellerreputation.databinding.ViewReviewBinding
import com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem
import com.norravia.ui.widget.showTooltialog
import java.util.Locale

/**
 * The click callbacks are not invoked here. They are handed unchanged to the bindings, which wire
 * them to their views. showTooltip only decides whether the summary's info icon is visible.
 */
class RatingDashboardAdapter(
    private val locale: Locale,
    private val onImproveLinkClicked: () -> Unit,
    private val onHelpPage: () -> Unit,
    private val onPositiveFilterClicked: () -> Unit,
    private val onNegativeFilterClicked: () -> Unit,
    private val showTooltip: Boolean,
    private val onShutdownBannerClose: () -> Unit,
    private val onRatingHelpClicked: () -> Unit,
    private val onOldRatingHelpClicked: () -> Unit
) : PagingDataAdapter<RatingDashboardItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Ordinals link the two halves: getItemViewType returns them and onCreateViewHolder indexes
     * values() with them. A new kind needs a branch in both whens, and one in onBindViewHolder if
     * it carries data.
     */
    enum class ViewType {
        RatingShutdown,
        RatingSummary,
        RatingHeader,
        ReviewHeader,
        ReviewEmpty,
        ReviewItem
    }

    override fun getItemViewType(position: Int): Int {
        // Any item not matched here, such as a Review, falls through to ReviewItem.
        return when (getItem(position)) {
            is RatingDashboardItem.RatingShutdown -> ViewType.RatingShutdown.ordinal
            is RatingDashboardItem.RatingSummary -> ViewType.RatingSummary.ordinal
            is RatingDashboardItem.RatingHeader -> ViewType.RatingHeader.ordinal
            is RatingDashboardItem.ReviewHeader -> ViewType.ReviewHeader.ordinal
            is RatingDashboardItem.ReviewEmpty -> ViewType.ReviewEmpty.ordinal
            else -> ViewType.ReviewItem.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // ReviewHeaderViewHolder has no branch, so its layout is shown exactly as inflated, with
        // no data bound.
        when (holder) {
            is ReviewItemViewHolder -> {
                // This cast relies on getItemViewType having picked this holder type for the same
                // position.
                val item = getItem(position) as RatingDashboardItem.Review
                holder.binding.review = item
                holder.binding.locale = locale
            }
            is ReviewEmptyViewHolder -> {
                val item = getItem(position) as RatingDashboardItem.ReviewEmpty
                holder.binding.data = item
            }
            is RatingHeaderDetailsViewHolder -> {
                val item = getItem(position) as RatingDashboardItem.RatingHeader
                holder.binding.data = item
                holder.binding.onImproveLinkClicked = onImproveLinkClicked
                holder.binding.onPositiveFilterClicked = onPositiveFilterClicked
                holder.binding.onNegativeFilterClicked = onNegativeFilterClicked
            }
            is RatingSummaryViewHolder -> {
                val item = getItem(position) as RatingDashboardItem.RatingSummary
                holder.binding.data = item
                holder.binding.onHelpPage = onHelpPage

                // The tooltip is set up on every bind, so a recycled holder has its icon
                // visibility and click listener overwritten rather than stacked.
                val buttonPopupWindow = holder.binding.ratingView.imgInfoBoxIcon
                tooltipButton(buttonPopupWindow)
            }
            is RatingShutdownViewHolder -> {
                val item = getItem(position) as RatingDashboardItem.RatingShutdown
                holder.binding.data = item
                holder.binding.onCloseClicked = onShutdownBannerClose
                holder.binding.onLearnMoreClicked = onRatingHelpClicked
                // The map is keyed by the resolved text of the string resource
                // oldRatingLearnMoreText and paired with onOldRatingHelpClicked, so the layout can
                // attach that callback to that phrase.
                holder.binding.clickableItem = mapOf(
                    holder.itemView.resources.getString(item.oldRatingLearnMoreText) to onOldRatingHelpClicked
                )
            }
        }
    }

    private fun tooltipButton(imgInfoBoxIcon: View) {
        imgInfoBoxIcon.run {
            isVisible = showTooltip
            setOnClickListener {
                val text = context.getString(com.norravia.ui.R.string.seller_rating_tooltip)
                // The flags ask for the tooltip to close when it is tapped itself, but not on taps
                // outside it.
                showTooltialog(
                    this,
                    text,
                    backgroundColor = com.norravia.ui.R.color.olx_charcoal,
                    dismissOnClick = true,
                    dismissOnOutsideClick = false
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType always comes from getItemViewType, so the index is a valid ordinal.
        return when (ViewType.values()[viewType]) {
            ViewType.RatingShutdown -> RatingShutdownViewHolder(
                ViewRatingShutdownBannerBinding.inflate(inflater, parent, false)
            )
            ViewType.RatingSummary -> RatingSummaryViewHolder(
                ViewRatingSummaryBinding.inflate(inflater, parent, false)
            )
            ViewType.RatingHeader -> RatingHeaderDetailsViewHolder(
                ViewRatingDashboardHeaderDetailBinding.inflate(inflater, parent, false)
            )
            ViewType.ReviewHeader -> ReviewHeaderViewHolder(
                ViewRatingDashboardReviewHeaderBinding.inflate(inflater, parent, false)
            )
            ViewType.ReviewEmpty -> ReviewEmptyViewHolder(
                ViewRatingDashboardReviewEmptyBinding.inflate(inflater, parent, false)
            )
            ViewType.ReviewItem -> ReviewItemViewHolder(
                ViewReviewBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * Each holder only exposes its binding so onBindViewHolder can set variables on it.
     */
    class RatingShutdownViewHolder(
        val binding: ViewRatingShutdownBannerBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class RatingHeaderDetailsViewHolder(
        val binding: ViewRatingDashboardHeaderDetailBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class RatingSummaryViewHolder(
        val binding: ViewRatingSummaryBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class ReviewHeaderViewHolder(
        val binding: ViewRatingDashboardReviewHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class ReviewEmptyViewHolder(
        val binding: ViewRatingDashboardReviewEmptyBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class ReviewItemViewHolder(
        val binding: ViewReviewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RatingDashboardItem>() {
            override fun areItemsTheSame(
                oldItem: RatingDashboardItem,
                newItem: RatingDashboardItem
            ): Boolean {
                // A review's identity is its full equality, so an edited review counts as a
                // different item, removed and inserted rather than changed. Every other kind is
                // matched by class alone. For example, an old and a new RatingHeader are always
                // the same item, whatever their fields.
                return if (oldItem is RatingDashboardItem.Review && newItem is RatingDashboardItem.Review) {
                    oldItem == newItem
                } else {
                    oldItem::class.java == newItem::class.java
                }
            }

            override fun areContentsTheSame(
                oldItem: RatingDashboardItem,
                newItem: RatingDashboardItem
            ): Boolean {
                // Only rating and highlightImprove decide whether a header is rebound. If
                // highlightImprove flips from true to false with the same rating, the contents
                // differ and the header rebinds. A change in any other header field alone does
                // not.
                return if (oldItem is RatingDashboardItem.RatingHeader && newItem is RatingDashboardItem.RatingHeader) {
                    oldItem.rating == newItem.rating
                            && oldItem.highlightImprove == newItem.highlightImprove
                } else {
                    // For two Reviews this is always true here, since areItemsTheSame already
                    // required them to be equal.
                    oldItem == newItem
                }
            }
        }
    }
}
