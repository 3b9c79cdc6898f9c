/*
 * Shows a bottom-sheet dialog listing phone numbers, with buttons to call or text the selected
 * one. newInstance stores Params and tracking names in the fragment arguments. onViewCreated asks
 * the view model for a state and builds one of two layouts: a single number shown as text, or a
 * radio list of several numbers. When the state has no phones, the dialog dismisses itself. Call
 * and SMS clicks launch the dialer or SMS app and record a tracking event. The close button posts
 * a fragment result before it dismisses the dialog.
 */
package pl.velvolin.fragments.advert.contact

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.JobsAdTrackingParams
import com.norravia.common.extensions.viewBinding
import com.norravia.sellerreputation.ratings.Rating
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import pl.norravia.android.util.PhoneUtils
import pl.norravia.cee.R
import pl.norravia.cee.databinding.ContactBottomDialogFragmentBinding

@AndroidEntryPoint
class ContactDialogFragment : Hilt_ContactDialogFragment() {

    private val viewModel: ContactDialogViewModel by viewModels()

    private val binding by viewBinding { ContactBottomDialogFragmentBinding.bind(it) }

    /**
     * Sends true under RESULT_CLOSE_PHONE_BUTTON_CLICK to listeners of "request_contact_form".
     * Only the close button invokes this, so other ways of dismissing the sheet post nothing.
     */
    private val onClosePhoneClick = {
        setFragmentResult(
            "request_contact_form",
            bundleOf(RESULT_CLOSE_PHONE_BUTTON_CLICK to true)
        )
    }

    /**
     * Launches the dialer for the number first, then reports the call click to the view model's
     * tracker.
     */
    private fun onCallClick(phone: String) {
        val context = requireContext()
        PhoneUtils.startDialActivity(context, phone)
        viewModel.trackerHelper.trackCallClick()
    }

    /**
     * Same order as onCallClick, but opens the SMS app and tracks an SMS click.
     */
    private fun onSmsClick(phone: String) {
        val context = requireContext()
        PhoneUtils.startSmsActivity(context, phone)
        viewModel.trackerHelper.trackSmsClick()
    }

    /**
     * Clears and refills the radio group on every call, so repeated setup never duplicates
     * buttons.
     */
    private fun setupMultiplePhones(phones: List<String>) {
        binding.phonesGroup.apply { isVisible = true }
        binding.tvPhoneNumber.apply { isVisible = false }

        binding.phonesGroup.removeAllViews()

        // If no button is checked this is negative, and the loop picks the first phone. For
        // example, with ["a","b"] and nothing checked, selectedId becomes 0 and "a" ends up
        // checked.
        var selectedId = binding.phonesGroup.checkedRadioButtonId

        val mapIdToPhone = HashMap<Int, String>()

        phones.onEachIndexed { index, phone ->
            val radioButton = layoutInflater.inflate(
                R.layout.contact_bottom_phone_item,
                binding.phonesGroup,
                false
            ) as RadioButton
            radioButton.apply {
                text = phone
                // Button ids equal list positions, so checkedRadioButtonId can be used directly as
                // a key into mapIdToPhone.
                id = index
                binding.phonesGroup.addView(this)
            }

            mapIdToPhone[index] = phone

            // Only the first iteration can change selectedId, since after that it is 0 or more.
            if (selectedId < 0) selectedId = index
        }
        binding.btnCall.setOnClickListener {
            // The lookup returns null when no listed button is checked, and then the click does
            // nothing.
            mapIdToPhone[binding.phonesGroup.checkedRadioButtonId]?.let { onCallClick(it) }
        }
        binding.btnSms.setOnClickListener {
            mapIdToPhone[binding.phonesGroup.checkedRadioButtonId]?.let { onSmsClick(it) }
        }

        // Runs after every button has been added, so the id being checked exists in the group.
        binding.phonesGroup.check(selectedId)
    }

    /**
     * Hides the radio group and binds the buttons straight to this one number, with no selection
     * step.
     */
    private fun setupSinglePhone(phone: String) {
        binding.phonesGroup.apply { isVisible = false }
        binding.tvPhoneNumber.apply { isVisible = true }

        binding.tvPhoneNumber.text = phone

        binding.btnCall.setOnClickListener { onCallClick(phone) }
        binding.btnSms.setOnClickListener { onSmsClick(phone) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.contact_bottom_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.let { dialog ->
            dialog.setOnShowListener {
                // Opens the sheet fully expanded when shown, so the user does not have to drag it
                // up to see its contents.
                dialog.behavior.apply { state = BottomSheetBehavior.STATE_EXPANDED }
            }
        }

        when (val state = viewModel.setupDialogView()) {
            is ContactDialogViewModel.State.MultiplePhone -> setupMultiplePhones(state.phones)
            is ContactDialogViewModel.State.SinglePhone -> setupSinglePhone(state.phone)
            is ContactDialogViewModel.State.NoPhones -> dismiss()
        }

        // Reported after the state is handled, whichever state it was, including NoPhones.
        viewModel.trackerHelper.trackContactDialogLoaded()

        binding.btnClose.setOnClickListener {
            onClosePhoneClick.invoke()
            dismiss()
        }
    }

    /**
     * Parcelable so it can be stored in the arguments bundle. Every field has a default, so an
     * empty Params is valid.
     */
    @Parcelize
    data class Params(
        var phoneNumbers: List<String> = emptyList(),
        var ad: Ad? = null,
        var rating: Rating? = null,
        var adViews: Int = 0,
        var traderTypeString: String? = null,
        var jobsAdTrackingParams: JobsAdTrackingParams? = null,
        var conditionCount: Int? = null
    ) : Parcelable

    companion object {
        const val RESULT_CLOSE_PHONE_BUTTON_CLICK = "result_close_phone_button_click"
        const val KEY_PARAMS = "params_key"
        const val KEY_TRACKING_NAMES = "tracking_names"

        const val TAG = "ContactDialogFragment"

        /**
         * The tracking names default to a fresh ContactDialogTrackingNames when the caller
         * supplies none.
         */
        fun newInstance(
            params: Params,
            trackingNames: ContactDialogTrackingNames = ContactDialogTrackingNames()
        ): ContactDialogFragment {
            return ContactDialogFragment().apply {
                arguments = bundleOf(
                    KEY_PARAMS to params,
                    KEY_TRACKING_NAMES to trackingNames
                )
            }
        }
    }
}
