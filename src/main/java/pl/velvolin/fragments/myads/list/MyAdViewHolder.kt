/*
 * Binds one ad from the user's own ads list into a recycled list row, covering photo, statistics,
 * title, delivery badges, promotion label, validity dates, moderation state, price, reposting
 * widget, action buttons, promotion suggester and the bulk-selection checkbox. The adapter calls
 * bind for each item, and bind runs the private helpers in a fixed order. Most helpers set both
 * the shown and the hidden state, so that a reused row keeps nothing from the ad it showed before.
 * Taps are routed to the injected listener or to bind's callbacks, and Compose widgets are placed
 * inside classic views with withOlxTheme. showRepostingOnboarding is called separately and acts
 * only after bind has made the reposting view visible.
 */
package pl.velvolin.fragments.myads.list

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.compose.runtime.collectAsState
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.util.CoilUtils
import com.norravia.common.data.openapi.parameters.PriceValueParam
import com.norravia.common.data.openapi.parameters.SalaryValueParam
import com.norravia.common.util.Tracker
import com.norravia.design.components.OlxCheckbox
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.myads.ActionType
import com.norravia.myads.MyAdStatus
import com.norravia.myads.actions.MyAdsActionsProvider
import com.norravia.myads.actions.myads.ActionsDropDown
import com.norravia.myads.actions.myads.ActionsMenuEntry
import com.norravia.myads.actions.reposting.Reposting
import com.norravia.myads.getLabel
import com.norravia.myads.isReposting
import com.norravia.myads.list.VasSuggester
import com.norravia.myads.model.MyAdModel
import com.norravia.myads.preferences.MyAdsPreferences
import com.norravia.myads.statistics.MyAdInteractionsStats
import com.norravia.myads.statistics.MyAdStats
import com.norravia.ui.R
import com.norravia.ui.widget.showTooltialog
import pl.norravia.cee.databinding.ListitemMyAccountAdBinding
import pl.velvolin.fragments.myaccount.MyAdCellButtonsListener
import pl.velvolin.fragments.myads.domain.map
import pl.velvolin.helpers.DateUtils
import pl.velvolin.tracker2.extensions.vasFlow

/**
 * Holds one row's views. The listener receives every action tap, the provider splits an ad's
 * actions into button slots, and the preferences decide whether the reposting menu entry is marked
 * new.
 */
class MyAdViewHolder(
    private val actionsListener: MyAdCellButtonsListener,
    private val actionsProvider: MyAdsActionsProvider,
    private val tracker: Tracker,
    private val myAdsPreferences: MyAdsPreferences,
    view: View,
) : RecyclerView.ViewHolder(view) {

    /**
     * Binds the views once per holder, and each later bind call reuses them.
     */
    private val binding = ListitemMyAccountAdBinding.bind(view)

    /**
     * Fills the row for one ad. The flags jobCategory, polandDeliveryEnabled and bulkMode come
     * from the list, and bulkChecked is this ad's selection state. The callbacks lead back to the
     * list for taps, suggester dismissal and closing the actions menu.
     */
    @Suppress("LongMethod")
    fun bind(
        item: MyAdModel,
        jobCategory: Boolean,
        polandDeliveryEnabled: Boolean,
        bulkMode: Boolean,
        bulkChecked: Boolean,
        onClick: (MyAdModel) -> Unit,
        onVasSuggesterDismissed: () -> Unit,
        onActionsCollapsed: (hasReposting: Boolean) -> Unit
    ) {
        // Runs in the row's context so that getString and date formatting use its resources.
        with(itemView.context) {
            handlePhoto(item, jobCategory, bulkMode, onClick)
            bindAdStats(item)
            binding.title.text = item.title
            // The rock delivery flag counts only when the feature is enabled. For example,
            // courierAvailable false, rockDeliveryAvailable true and the feature off gives GONE.
            val rockDelivery = polandDeliveryEnabled && item.rockDeliveryAvailable
            binding.courierAvailable.visibility = if (item.courierAvailable || rockDelivery) VISIBLE else GONE
            // The eligibility badge hides once the ad is already in delivery.
            binding.deliveryEligibility.visibility = if (item.rockDeliveryEligible && !item.rockInDelivery) VISIBLE else GONE
            handlePromotionLabel(item)
            val from = DateUtils.generateShortDateInfo(this, item.createdTime)
            val to = DateUtils.generateShortDateInfo(this, item.validToTime)
            // If either date formats to an empty string, the whole validity line is left empty
            // instead of showing half of it.
            val validText = if (from.isNotEmpty() && to.isNotEmpty()) {
                getString(R.string.my_ads_valid_from_to_template, getString(pl.norravia.cee.R.string.from), from, getString(pl.norravia.cee.R.string.to), to)
            } else {
                ""
            }
            binding.validFromTo.text = validText
            fillModerationReason(item.status, item)
            val price = getPriceLabel(item.params)
            // Blank text is never written, and the view is hidden below instead.
            if (price.isNotBlank()) {
                binding.price.text = price
            }
            binding.price.isVisible = price.isNotBlank()
            // The reposting view is hidden first and made visible again only for an ad that has a
            // reposting action.
            binding.reposting.isVisible = false
            item.actions.find { it.type.isReposting }?.let { repostingAction ->
                showReposting(item, repostingAction)
            }
            // While an action is pending or bulk mode is on, the action row is hidden and neither
            // the action buttons nor the suggester are rebound.
            if (!item.actionPending && !bulkMode) {
                binding.actions.isVisible = true
                bindActions(item, onActionsCollapsed)
                if (MyAdStatus.ACTIVE == item.status) {
                    showVasSuggester(item, onVasSuggesterDismissed)
                } else {
                    binding.vasSuggester.isVisible = false
                }
            } else {
                binding.actions.isVisible = false
            }
            binding.disabledOverlay.isVisible = item.actionPending
            // An alpha of 128 shows a pending ad's background at about half opacity, and 255
            // restores it fully for a reused row.
            binding.adContainer.background.alpha = if (item.actionPending) 128 else 255
            handleBulk(item, bulkMode, bulkChecked) { onClick(item) }
            // This runs after fillModerationReason on purpose, so that for a pending ad the
            // pending label overwrites any moderation or status label set earlier.
            if (item.actionPending) {
                binding.moderationLayout.isVisible = true
                binding.actionShowReason.isVisible = false
                binding.moderationLabel.text = itemView.resources.getString(R.string.my_ads_bulk_pending)
                // A pending ad's row takes no taps, so a recycled view drops the listener of the ad
                // it last showed.
                itemView.setOnClickListener(null)
            } else {
                itemView.setOnClickListener { onClick(item) }
            }
        }
    }

    /**
     * Puts the primary and secondary actions on the two buttons and every other action into a
     * dropdown menu. The menu is composed only when there are other actions.
     */
    private fun bindActions(item: MyAdModel, onActionsCollapsed: (hasReposting: Boolean) -> Unit) {
        val actionsData = actionsProvider.provideActions(item)
        with(itemView.context) {
            setActionButtonDetails(this, binding.mainActionButton, item, actionsData.primary)
            setActionButtonDetails(this, binding.secondaryActionButton, item, actionsData.secondary)

            if (actionsData.others.isNotEmpty()) {
                binding.moreActions.withOlxTheme {
                    // Starts as false until the preference flow emits, so the new marker can
                    // appear one frame late.
                    val showRepostingActionOnboarding = myAdsPreferences.showRepostingActionOnboarding().collectAsState(false)
                    // Menu entries carry their position from mapIndexed, so the selected index
                    // maps straight back to the others list when the listener is called.
                    ActionsDropDown(
                        actions = actionsData.others.mapIndexed { index, item ->
                            ActionsMenuEntry(
                                index = index,
                                text = item.type.getLabel(itemView.context, item.extra),
                                isNew = item.type.isReposting && showRepostingActionOnboarding.value,
                            )
                        },
                        onActionSelected = {
                            actionsListener.onActionClicked(item, actionsData.others[it])
                        },
                        onActionsCollapsed = { onActionsCollapsed(actionsData.others.any { it.type.isReposting }) }
                    )
                }
            }
            // Hides the menu button when there is nothing to put in it.
            binding.moreActions.isVisible = actionsData.others.isNotEmpty()
        }
    }

    /**
     * Handles three cases. A moderated ad gets a fixed removal label, plus a show-reason button
     * when the moderation text isn't blank. Any other status with a label shows that label.
     * Everything else, a null status included, hides the layout.
     */
    private fun fillModerationReason(status: MyAdStatus?, ad: MyAdModel) {
        val moderation = ad.moderation
        if (MyAdStatus.MODERATED == status) {
            if (moderation != null && moderation.text.isNotBlank()) {
                binding.actionShowReason.setOnClickListener { view ->
                    actionsListener.onModerationActionButtonPressed(ad, view)
                }
            }
            binding.moderationLayout.isVisible = true
            binding.actionShowReason.isVisible = moderation != null && moderation.text.isNotBlank()
            binding.moderationLabel.text = itemView.context.getString(pl.norravia.cee.R.string.ad_details_ad_removed_by_moderator)
        } else if (status?.label != null && status.label != -1) {
            binding.moderationLayout.isVisible = true
            binding.moderationLabel.text = itemView.context.getString(status.label)
            binding.actionShowReason.isVisible = false
        } else {
            binding.moderationLayout.isVisible = false
        }
    }

    /**
     * Price wins over salary. An ad with both params shows the price, one with only salary shows
     * the salary formatter's output parsed as HTML, and one with neither gives "".
     */
    private fun getPriceLabel(params: List<MyAdModel.Param>): CharSequence {
        return params
            .find { it.key == "price" }
            ?.let { PriceValueParam(it.value).getFormatter(itemView.context).formattedLabel }
            ?: params
                .find { it.key == "salary" }
                ?.let { HtmlCompat.fromHtml(SalaryValueParam(it.value).getFormatter(itemView.context).formattedLabel, FROM_HTML_MODE_LEGACY) }
            ?: ""
    }

    /**
     * In bulk mode the container is shown. A pending ad's checkbox is made invisible rather than
     * gone, so rows stay aligned, and a check change calls onChecked.
     */
    private fun handleBulk(item: MyAdModel, bulkMode: Boolean, bulkChecked: Boolean, onChecked: () -> Unit) {
        if (bulkMode) {
            binding.checkboxContainer.isVisible = true
            binding.bulkCheckbox.isInvisible = item.actionPending
            binding.bulkCheckbox.withOlxTheme {
                OlxCheckbox(isChecked = bulkChecked, onCheckedChange = { onChecked() })
            }
        } else {
            binding.checkboxContainer.isVisible = false
        }
    }

    /**
     * Sets up the photo area and the tap behavior of its placeholder, then loads or clears the
     * image.
     */
    private fun handlePhoto(
        ad: MyAdModel,
        jobCategory: Boolean,
        bulkMode: Boolean,
        onBulkClick: (MyAdModel) -> Unit,
    ) {
        with(ad) {
            val invisiblePhoto: Boolean
            val jobListing: Boolean

            // Job-category lists show no photo area at all. The early return also skips the image
            // load and dispose below.
            if (jobCategory) {
                binding.photo.isVisible = false
                binding.noPhotoContainer.isVisible = false
                binding.priceSeparator.isVisible = false
                return
            } else {
                // Here jobListing only means that the ad has an EDIT action.
                jobListing = actions.find { action -> action.type == ActionType.EDIT } != null
                invisiblePhoto = photos.isEmpty()
                // Invisible rather than gone keeps the column width the same whether or not there
                // is a photo.
                binding.photo.isInvisible = invisiblePhoto
                binding.noPhotoContainer.isInvisible = !invisiblePhoto
                binding.priceSeparator.isInvisible = invisiblePhoto
                binding.addPhotoTitle.isVisible = invisiblePhoto && jobListing
                binding.nophotoTitle.isVisible = invisiblePhoto && !jobListing
                // Outside bulk mode with no EDIT action, the listener is cleared and the container
                // is not clickable.
                if (jobListing && !bulkMode) {
                    binding.noPhotoContainer.setOnClickListener {
                        // The EDIT action found here is the same one the jobListing check already
                        // saw in this ad's actions.
                        actionsListener.onActionClicked(ad, ad.actions.find { action -> action.type == ActionType.EDIT }!!)
                    }
                } else if (bulkMode) {
                    binding.noPhotoContainer.setOnClickListener {
                        onBulkClick(ad)
                    }
                } else {
                    binding.noPhotoContainer.setOnClickListener(null)
                    binding.noPhotoContainer.isClickable = false
                }
            }
            // Disposing cancels any load still running for the ad this row showed before, so an
            // old photo can't appear late. Otherwise the first photo is shown.
            if (invisiblePhoto) {
                CoilUtils.dispose(binding.photo)
            } else {
                binding.photo.load(photos[0])
            }
        }
    }

    /**
     * With a promotion end date, the highlighted-to label is shown and the title is limited to 2
     * lines to make room. Without one, the label hides and the title gets 3 lines.
     */
    private fun handlePromotionLabel(item: MyAdModel) {
        with(binding.highlightedTo) {
            if (item.promotionExpiryDate != null) {
                val date = DateUtils.generateShortDateInfo(itemView.context, item.promotionExpiryDate)
                text = itemView.context.getString(R.string.my_ads_highlighted_to_template, date)
                binding.title.maxLines = 2
            } else {
                binding.title.maxLines = 3
            }
            isVisible = (item.promotionExpiryDate != null)
        }
    }

    /**
     * A null action makes the button invisible, not gone, which keeps the other button in place.
     * Its old click listener stays set while it is hidden.
     */
    private fun setActionButtonDetails(
        context: Context,
        button: TextView,
        item: MyAdModel,
        actionDetails: MyAdModel.ActionDefinition?
    ) {
        if (actionDetails != null) {
            button.text = actionDetails.type.getLabel(context, actionDetails.extra)
            button.setOnClickListener { actionsListener.onActionClicked(item, actionDetails) }
            button.isVisible = true
        } else {
            button.isInvisible = true
        }
    }

    /**
     * Shows the reposting widget with the ad's reposting data. Tapping the whole view sends the
     * reposting action found in bind.
     */
    private fun showReposting(item: MyAdModel, repostingAction: MyAdModel.ActionDefinition) {
        binding.reposting.isVisible = true
        binding.reposting.withOlxTheme {
            Reposting(repostingData = item.reposting)
        }
        binding.reposting.setOnClickListener { actionsListener.onActionClicked(item, repostingAction) }
    }

    /**
     * Shows a promotion suggester only for an ad whose suggester data is present and visible and
     * whose type is known. For example, "topads" uses the promote text, and an unknown type hides
     * the view and returns before anything is composed.
     */
    private fun showVasSuggester(ad: MyAdModel, onVasSuggesterDismissed: () -> Unit) {
        val suggesterData = ad.vasSuggester
        if (suggesterData != null && suggesterData.visible) {
            binding.vasSuggester.isVisible = true
            val text = when (suggesterData.type) {
                "topads" -> R.string.vas_suggester_promote
                "homepage" -> pl.norravia.cee.R.string.vas_suggester_homepage
                "bundle" -> R.string.vas_suggester_bundle
                else -> {
                    binding.vasSuggester.isVisible = false
                    return
                }
            }
            binding.vasSuggester.withOlxTheme {
                VasSuggester(
                    text = text,
                    minPercentage = suggesterData.minPercentageViewUplift,
                    maxPercentage = suggesterData.maxPercentageViewUplift,
                    onClicked = {
                        actionsListener.onActionClicked(
                            ad,
                            MyAdModel.ActionDefinition(
                                type = ActionType.PROMOTE,
                                extra = map(suggesterData.type)?.name,
                            )
                        )
                    },
                    onDismiss = {
                        onVasSuggesterDismissed()
                        tracker.event("my_ads_promoting_close") {
                            touchPointButton("vas_suggester")
                            touchPointPage("my_ads_active")
                            vasFlow("vas_suggester")
                        }
                    },
                )
            }
        } else {
            binding.vasSuggester.isVisible = false
        }
    }

    /**
     * Does nothing unless bind showed the reposting view for this row. Otherwise it shows a first
     * tooltip on that view, whose next button opens a second one on the menu button. onComplete
     * runs right after the first tooltip is shown, without waiting for it to be closed.
     */
    fun showRepostingOnboarding(onComplete: () -> Unit) {
        if (binding.reposting.isVisible) {
            binding.reposting.showTooltialog(
                text = itemView.context.getString(R.string.my_ads_reposting_first_tooltip),
                hideArrow = true,
                nextText = itemView.context.getString(R.string.my_ads_next),
                onNextClicked = {
                    binding.moreActions.showTooltialog(
                        text = itemView.context.getString(R.string.my_ads_reposting_second_tooltip),
                        nextText = itemView.context.getString(R.string.okay),
                    )
                }
            )
            onComplete()
        }
    }

    /**
     * Passes the ad's counters to the stats widget. The answers bubble gets a click handler only
     * when there is at least one answer, and with zero answers it receives null.
     */
    private fun bindAdStats(item: MyAdModel) {
        binding.statistics.withOlxTheme {
            MyAdInteractionsStats(
                stats = MyAdStats(
                    answersTotal = item.stats.answersTotal,
                    activeViews = item.stats.views,
                    phoneViews = item.stats.phoneViews,
                    observers = item.stats.observing,
                    loadStatus = item.stats.loadedSuccessfully,
                ),
                onAnswersBubbleClicked = if (item.stats.answersTotal > 0) {
                    { actionsListener.onResponsesButtonPressed(item) }
                } else {
                    null
                },
            )
        }
    }
}
