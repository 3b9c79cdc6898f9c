/*
 * Shows quality-mark badges by checking two experiments, real estate first and then jobs, and
 * styling Android views to match. dispatchBadges is the shared core: for each experiment whose
 * variant is not NO_BADGE it runs the caller's trust check, and for a trusted blue or green
 * variant it calls the callback with the badge type, color and experiment name. The configure
 * extensions supply that check and callback, then show, hide or restyle their view based on the
 * returned flag. The filter checkbox and its info view open showInfoDialog, whose OK button calls
 * markFilterShown, which the filter's own trust check then tests.
 */
package pl.velvolin.sellerreputation.realization.qualitymark

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import pl.norravia.android.util.ViewUtils
import pl.tablica.R
import pl.velvolin.data.openapi.Ad
import pl.velvolin.sellerreputation.realization.qualitymark.QualityMarkExperimentView.BadgeColor
import pl.velvolin.sellerreputation.realization.qualitymark.QualityMarkExperimentView.BadgeType
import pl.velvolin.tracker2.event.experiment.ExperimentTracker

/**
 * The view is visible when either experiment marks the ad; setContent can run twice, first for
 * real estate and then for jobs.
 */
fun QualityMarkExperimentView.configureByAd(item: Ad) {
    ViewUtils.setVisible(
        this,
        dispatchBadges(
            isTrusted = { isAdQualityMarked(item) },
            callback = { badgeType, color, _ -> setContent(badgeType, color) }
        )
    )
}

fun QualityMarkExperimentView.configureBySeller(sellerId: String?) {
    ViewUtils.setVisible(
        this,
        dispatchBadges(
            isTrusted = { isSellerListed(sellerId) },
            callback = { badgeType, color, _ -> setContent(badgeType, color) }
        )
    )
}

/**
 * Changes no visibility and leaves the background untouched when neither experiment trusts the ad;
 * the caller gets the trust flag to act on.
 */
fun View.configureParamBackgroundByAd(item: Ad): Boolean {
    val trusted = dispatchBadges(
        isTrusted = { isAdQualityMarked(item) },
        callback = { _, color, _ ->
            when (color) {
                BadgeColor.Blue -> setBackgroundResource(R.drawable.additional_param_blue_bg)
                BadgeColor.Green -> setBackgroundResource(R.drawable.additional_param_green_bg)
            }
        }
    )
    return trusted
}

/**
 * Calls the callback zero, one or two times. Example: real estate TRUSTED_GREEN with a true check
 * and jobs NO_BADGE gives one call (RealEstate, Green, RealEstate) and returns true.
 */
fun dispatchBadges(
    isTrusted: QualityMarkExperiment.() -> Boolean,
    callback: (BadgeType, BadgeColor, ExperimentName) -> Unit
): Boolean {
    // RealEstate check
    var isSellerTrusted = false
    var experiment = QualityMarkExperiment(ExperimentName.RealEstate)
    val variantTypeEstate = experiment.variant
    // For a NO_BADGE variant the trust check is never run. Any other variant that is neither blue
    // nor green still counts toward the return value but fires no callback.
    if (variantTypeEstate != VariantType.NO_BADGE) {
        isSellerTrusted = isTrusted(experiment)
    }
    if (isSellerTrusted) {
        when (experiment.variant) {
            VariantType.TRUSTED_BLUE -> callback(
                BadgeType.RealEstate,
                BadgeColor.Blue,
                ExperimentName.RealEstate
            )
            VariantType.TRUSTED_GREEN -> callback(
                BadgeType.RealEstate,
                BadgeColor.Green,
                ExperimentName.RealEstate
            )
            else -> Unit
        }
    }

    //Jobs check
    var isJobSellerTrusted = false
    // Runs even when real estate already matched, so both experiments can report a badge.
    experiment = QualityMarkExperiment(ExperimentName.Jobs)
    val variantTypeJobs = experiment.variant
    if (variantTypeJobs != VariantType.NO_BADGE) {
        isJobSellerTrusted = isTrusted(experiment)
    }
    if (isJobSellerTrusted) {
        when (experiment.variant) {
            VariantType.TRUSTED_BLUE -> callback(
                BadgeType.Jobs,
                BadgeColor.Blue,
                ExperimentName.Jobs
            )
            VariantType.TRUSTED_GREEN -> callback(
                BadgeType.Jobs,
                BadgeColor.Green,
                ExperimentName.Jobs
            )
            else -> Unit
        }
    }

    return isSellerTrusted || isJobSellerTrusted
}

/**
 * The checkbox is visible only while the filter is not marked shown and some experiment lists the
 * category; the last callback sets the final label, icon and color.
 */
fun CheckBox.configureTrustFilter(categoryId: String?, infoView: View?): Boolean {

    fun handleClick(
        itemType: BadgeType,
        itemColor: BadgeColor,
        experimentName: ExperimentName
    ) {
        // The first click opens the dialog and then removes this listener, so the dialog and
        // tracking happen once per configuration and later clicks only toggle the box.
        setOnClickListener {
            showInfoDialog(context, itemType, itemColor)
            setOnClickListener(null)
            ExperimentTracker(categoryId, experimentName.jiraId).track(context)
        }
    }

    val active = dispatchBadges(
        isTrusted = {
            !QualityMarkExperiment.isFilterShown(context) && isCategoryListed(categoryId)
        },
        callback = { badgeType, badgeColor, experimentName ->

            setText(
                when (badgeType) {
                    BadgeType.Jobs -> R.string.quality_mark_filter_label_jobs
                    BadgeType.RealEstate -> R.string.quality_mark_filter_label_realestate
                }
            )

            setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    resources,
                    when (badgeColor) {
                        BadgeColor.Blue -> R.drawable.ic_trusted_badge_blue
                        BadgeColor.Green -> R.drawable.ic_trusted_badge_green
                    },
                    null
                ),
                null,
                null,
                null
            )
            setTextColor(
                ResourcesCompat.getColor(
                    resources, when (badgeColor) {
                        BadgeColor.Blue -> R.color.trusted_seller_blue
                        BadgeColor.Green -> R.color.trusted_seller_green
                    }, null
                )
            )

            handleClick(badgeType, badgeColor, experimentName)
            infoView?.setOnClickListener { showInfoDialog(context, badgeType, badgeColor) }
        }
    )

    ViewUtils.setVisible(this, active)

    return active

}

fun showInfoDialog(
    context: Context,
    badgeType: BadgeType,
    badgeColor: BadgeColor
) {
    // Because the dialog cannot be cancelled, it closes through the OK button, which is what calls
    // markFilterShown.
    val dialog = AlertDialog.Builder(context)
        .setMessage(
            HtmlCompat.fromHtml(
                context.resources.getString(
                    when (badgeType) {
                        BadgeType.Jobs -> R.string.quality_mark_filter_message_jobs
                        BadgeType.RealEstate -> R.string.quality_mark_filter_message_realestate
                    }
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        )
        .setTitle(
            when (badgeType) {
                BadgeType.Jobs -> R.string.quality_mark_filter_label_jobs
                BadgeType.RealEstate -> R.string.quality_mark_filter_label_realestate
            }
        )
        .setIcon(
            when (badgeColor) {
                BadgeColor.Blue -> R.drawable.ic_trusted_badge_blue
                BadgeColor.Green -> R.drawable.ic_trusted_badge_green
            }
        )
        .setPositiveButton(R.string.experiment_olxeu26099_dialog_ok) { _, _ ->
            QualityMarkExperiment.markFilterShown(context)
        }
        .setCancelable(false)
        .show()

    // The message view is looked up after show() and may be null; when found, Linkify marks links
    // in the text and LinkMovementMethod lets taps on them be handled.
    val textView = dialog.findViewById<TextView>(android.R.id.message)
    textView?.let {
        Linkify.addLinks(it, 1)
        it.movementMethod = LinkMovementMethod.getInstance()
    }
}
