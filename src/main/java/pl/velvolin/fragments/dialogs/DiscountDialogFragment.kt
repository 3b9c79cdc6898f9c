/*
 * Shows a bottom sheet advertising a discount: the banner's percentage and message, a
 * days/hours/minutes countdown to its expiry, and a button that opens the active my-ads list.
 * newInstance packs the banner and a from-my-ads flag into the arguments. onCreate reads them back
 * before any view exists, and onViewCreated fills the views from them. onCreateDialog makes the
 * sheet open fully expanded.
 */
package pl.velvolin.fragments.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.common.extensions.viewBinding
import com.norravia.common.models.profile.ExtendedProfile
import com.norravia.myads.impl.MyAdListType
import pl.norravia.cee.R
import pl.norravia.cee.databinding.DialogDiscountBinding
import pl.velvolin.helpers.DateUtils
import pl.velvolin.routing.Routing

class DiscountDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreate from the arguments; a missing banner fails there, not later in
     * onViewCreated.
     */
    private lateinit var discountBanner: ExtendedProfile.DiscountBanner
    private var fromMyAds: Boolean = false
    /**
     * Bound to the view inflated in onCreateView, so it may only be touched from onViewCreated
     * onward.
     */
    private val binding by viewBinding(DialogDiscountBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        discountBanner =
            requireNotNull(arguments?.getParcelable<ExtendedProfile.DiscountBanner>(BANNER)) { "Banner cannot be null!" }
        fromMyAds = arguments?.getBoolean(FROM_MY_ADS, false) ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            dialog.setOnShowListener {
                // Expanding on show makes the whole sheet visible at once instead of stopping at
                // the behavior's default state.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_discount, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.percent.text = binding.percent.context.getString(
            R.string.discount,
            discountBanner.value
        )
        binding.description.text =
            discountBanner.message + '\n' + binding.description.context.getString(R.string.active_for)
        // Division binds before subtraction, so the current time becomes whole seconds before it
        // is subtracted: expireTime 1000 at 900500 ms gives 1000 - 900 = 100.
        val millis = discountBanner.expireTime - System.currentTimeMillis() / MILLIS_DIVIDER
        // At zero or below the countdown views keep their layout text.
        if (millis > 0) {
            val periods = DateUtils.formatPeriod(binding.days.context, millis)
            // Reads entries 0 to 2 of the returned list as days, hours and minutes, each a number
            // paired with its label.
            binding.daysValue.text = periods[0].first.toString()
            binding.days.text = periods[0].second
            binding.hoursValue.text = periods[1].first.toString()
            binding.hours.text = periods[1].second
            binding.minutesValue.text = periods[2].first.toString()
            binding.minutes.text = periods[2].second
        }
        binding.featureAdsButton.setOnClickListener {
            Routing.startMyAdsListingActivityWithType(it.context, MyAdListType.Active)
        }
        // Hidden when the sheet was opened from the my-ads screen, where the button's target is
        // already shown.
        binding.featureAdsButton.isVisible = fromMyAds.not()
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val TAG = "DiscountDialogFragment"
        const val MILLIS_DIVIDER = 1000
        private const val BANNER = "discount_banner"
        private const val FROM_MY_ADS = "from_my_ads"

        fun newInstance(
            banner: ExtendedProfile.DiscountBanner,
            fromMyAds: Boolean = false
        ) = DiscountDialogFragment().apply {
            arguments = bundleOf(BANNER to banner, FROM_MY_ADS to fromMyAds)
        }
    }

}
