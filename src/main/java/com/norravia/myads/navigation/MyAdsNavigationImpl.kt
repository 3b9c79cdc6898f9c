package com.norravia.myads.navigation

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norravia.actions.Actions
import com.norravia.common.data.openapi.Ad
import com.norravia.common.models.profile.ExtendedProfile
import com.norravia.myads.impl.actions.deactivate.DeactivateAdDialogFragment
import com.norravia.myads.impl.actions.reposting.RepostingDialogFragment
import com.norravia.myads.impl.model.MyAdModel
import com.norravia.myads.impl.navigation.MyAdsNavigation
import com.norravia.myads.impl.statistics.ui.StatisticsActivity
import com.syletia.olx.monetization.presentation.activate.ActivateActivity
import com.syletia.olx.monetization.presentation.extend.ExtendAdActivity
import com.syletia.olx.monetization.presentation.promote.PromoteAdActivity
import javax.inject.Inject
import pl.velvolin.fragments.dialogs.verification.VerifyAccountPhoneDialogFragment

private const val PAY_SCREEN = "com.syletia.olx.monetization.presentation.pricings.PayActivity"
private const val DISCOUNT_DIALOG = "pl.velvolin.fragments.dialogs.DiscountDialogFragment"
private const val REMOVE_DIALOG = "com.norravia.myads.impl.actions.remove.RemoveAdDialogFragment"

/**
 * The app's way out of My Ads for the fragment that hosts the owner's actions: posting's editor
 * (through [Actions]), the paid features' screens (promote, activate, extend, the pay screen for a
 * refresh) and the statistics screen, each with the extras that screen reads, and the action
 * dialogs shown in the fragment's child fragment manager, where OwnerActionsHelper listens for
 * their answers. The deactivation and reposting dialogs are My Ads' own; promote, activate, extend
 * and statistics open through their screens' starters; the other screens and dialogs are named by
 * class, with the arguments their own factories put (the pay screen for a refresh is out of the
 * build; the remove dialog reads the ad's id under "ad_id").
 */
internal class MyAdsNavigationImpl @Inject constructor(
    private val fragment: Fragment
) : MyAdsNavigation {

    private val context: Context get() = fragment.requireContext()

    override fun openEditAd(adId: Int, scrollToKey: String?) {
        context.startActivity(Actions.openEditAd(context, adId, scrollToKey = scrollToKey))
    }

    override fun openEditAdWithDeliveryTurnedOn(adId: Int, scrollToKey: String?) {
        context.startActivity(Actions.openEditAdWithDeliveryTurnedOn(context, adId, scrollToKey = scrollToKey))
    }

    override fun openReeditAd(adId: Int) {
        context.startActivity(Actions.openEditModeratedAd(context, adId))
    }

    override fun openPromoteAd(adId: Int, categoryId: Int?, productPreselection: String?, vasFlow: String?) {
        PromoteAdActivity.startPromoteAdActivity(context, adId, categoryId, productPreselection = productPreselection, vasFlow = vasFlow)
    }

    override fun openActivateAd(ad: Ad?, adId: Int?, vasFlow: String?) {
        // The whole ad, when known, names the ad to activate; else the id does.
        val id = ad?.id?.toInt() ?: adId ?: return
        ActivateActivity.startActivateActivity(context, id, vasFlow)
    }

    override fun openRefreshAd(adId: Int) {
        // A paid refresh is the single "pushup" product of the refresh flow.
        open(PAY_SCREEN, "product_ids" to listOf("pushup"), "ad_id" to adId, "vas_flow" to "refresh_flow")
    }

    override fun openExtendAd(adId: Int) {
        ExtendAdActivity.startExtendAdActivity(context, adId, "activate_flow_extend")
    }

    override fun openStatistics(adId: Int) {
        StatisticsActivity.startActivity(context, adId)
    }

    override fun openRemoveAdDialog(adId: Int) {
        showDialog(REMOVE_DIALOG, "confirmDeleteDialog", "ad_id" to adId)
    }

    override fun openDeactivateAdDialog(adId: Int) {
        show(DeactivateAdDialogFragment.newInstance(adId.toString()), DeactivateAdDialogFragment::class.simpleName)
    }

    override fun openRepostingDialog(adId: Int, adTitle: String, enabled: Boolean, categories: List<MyAdModel.Category>) {
        show(RepostingDialogFragment.newInstance(adId, adTitle, enabled, categories), RepostingDialogFragment::class.simpleName)
    }

    override fun openUserVerification() {
        show(VerifyAccountPhoneDialogFragment.newInstance(false), "account_verification")
    }

    override fun openDiscountDialog(banner: ExtendedProfile.DiscountBanner) {
        showDialog(DISCOUNT_DIALOG, "DiscountDialogFragment", "discount_banner" to banner, "from_my_ads" to true)
    }

    private fun open(screen: String, vararg extras: Pair<String, Any?>) {
        context.startActivity(Intent().setClassName(context, screen).putExtras(bundleOf(*extras)))
    }

    private fun showDialog(dialog: String, tag: String, vararg arguments: Pair<String, Any?>) {
        val fragmentManager = fragment.childFragmentManager
        val instance = fragmentManager.fragmentFactory.instantiate(context.classLoader, dialog) as DialogFragment
        show(instance.apply { this.arguments = bundleOf(*arguments) }, tag)
    }

    /** A dialog is shown only while the fragment can still commit (not after its state is saved). */
    private fun show(dialog: DialogFragment, tag: String?) {
        if (!fragment.isAdded) return
        val fragmentManager = fragment.childFragmentManager
        if (!fragmentManager.isStateSaved) dialog.show(fragmentManager, tag)
    }
}
