/*
 * Shows an ad's phone numbers in a bottom-sheet dialog and lets the user call or text one. The
 * companion factory stores Params and tracking names in the arguments. In onViewCreated, the
 * result of the view model's setupDialogView picks a multiple-phone, single-phone or empty branch.
 * Call and SMS clicks pass the number to PhoneUtils and then record an event through the view
 * model's trackerHelper. The close button posts a fragment result under REQUEST_CONTACT_DIALOG
 * before dismissing.
 */
package com.norravia.ad.phone

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import pl.norravia.cee.databinding.ContactBottomDialogFragmentBinding
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.JobsAdTrackingParams
import com.norravia.common.extensions.viewBinding
import com.norravia.sellerreputation.ratings.Rating
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import pl.norravia.android.util.PhoneUtils

@AndroidEntryPoint
class ContactDialogFragment : Hilt_ContactDialogFragment() {

    /**
     * Params is Parcelable so newInstance can put it in the arguments bundle; adPageTrackingParams
     * values are RawValue, so they must be types a Parcel can write generically.
     */
    @Parcelize
    data class Params(
        var phoneNumbers: List<String> = emptyList(),
        var ad: Ad? = null,
        var rating: Rating? = null,
        var adViews: Int = 0,
        var traderTypeString: String? = null,
        var jobsAdTrackingParams: JobsAdTrackingParams? = null,
        val trackingTouchPointPage: String? = null,
        val adPageTrackingParams: Map<String, @RawValue Any>? = null,
        val adPosition: Int? = null,
        var categoryChanged: Boolean = false
    ) : Parcelable

    private val binding by viewBinding(ContactBottomDialogFragmentBinding::bind)
    private val viewModel by viewModels<ContactDialogViewModel>()

    companion object {
        const val TAG = "ContactDialogFragment"
        // newInstance writes its two argument entries under these keys, so any reader of the
        // arguments must use the same names.
        const val KEY_PARAMS = "params_key"
        const val KEY_TRACKING_NAMES = "tracking_names"
        // A parent listens under this request key; the result bundle holds
        // RESULT_CLOSE_PHONE_BUTTON_CLICK as true and is sent only from the close button, not on
        // other dismissals.
        const val REQUEST_CONTACT_DIALOG = "request_contact_dialog"
        const val RESULT_CLOSE_PHONE_BUTTON_CLICK = "result_close_phone_button_click"

        fun newInstance(
            params: Params,
            trackingNames: ContactDialogTrackingNames = ContactDialogTrackingNames()
        ): ContactDialogFragment {
            val fragment = ContactDialogFragment()
            // bundleOf throws IllegalArgumentException at runtime for value types a Bundle cannot
            // hold, so trackingNames must be one of those types.
            fragment.arguments = bundleOf(
                KEY_PARAMS to params,
                KEY_TRACKING_NAMES to trackingNames
            )
            return fragment
        }
    }

    private val onClosePhoneClick: () -> Unit = {
        setFragmentResult(
            REQUEST_CONTACT_DIALOG,
            bundleOf(RESULT_CLOSE_PHONE_BUTTON_CLICK to true)
        )
    }

    private fun onCallClick(number: String) {
        // The dial screen is started before tracking, so if this call throws, no call event is
        // recorded.
        PhoneUtils.startDialActivity(requireContext(), number)
        viewModel.trackerHelper.trackCallClick()
    }

    private fun onSmsClick(number: String) {
        PhoneUtils.startSmsActivity(requireContext(), number)
        viewModel.trackerHelper.trackSmsClick()
    }

    private fun setupMultiplePhones(phones: List<String>) {
        binding.phonesGroup.isVisible = true
        binding.tvPhoneNumber.isGone = true
        // Clearing first keeps the group from gaining duplicate buttons if this method runs again.
        binding.phonesGroup.removeAllViews()
        var selectedId = binding.phonesGroup.checkedRadioButtonId
        val phonesMap = hashMapOf<Int, String>()
        phones.forEachIndexed { index, phone ->
            val radioButton = layoutInflater.inflate(
                R.layout.contact_bottom_phone_item,
                binding.phonesGroup,
                false
            )
            (radioButton as RadioButton).apply {
                text = phone
                // Each button's id is its list index, so phonesMap turns the checked id back into
                // a number; with ["111","222"], checking the second button gives id 1 and "222".
                id = index
                binding.phonesGroup.addView(this)
            }
            phonesMap[index] = phone
            // RadioGroup reports -1 when nothing is checked, so the first phone (index 0) becomes
            // the default, checked after the loop once every button exists.
            if (selectedId < 0) {
                selectedId = index
            }
        }
        binding.btnCall.setOnClickListener {
            // The checked id is read at click time, so the button picked last is used; an id
            // missing from the map does nothing.
            phonesMap[binding.phonesGroup.checkedRadioButtonId]?.let {
                onCallClick(it)
            }
        }
        binding.btnSms.setOnClickListener {
            phonesMap[binding.phonesGroup.checkedRadioButtonId]?.let {
                onSmsClick(it)
            }
        }
        binding.phonesGroup.check(selectedId)
    }

    private fun setupSinglePhone(phone: String) {
        binding.phonesGroup.isGone = true
        binding.tvPhoneNumber.isVisible = true
        binding.tvPhoneNumber.text = phone
        binding.btnCall.setOnClickListener {
            onCallClick(phone)
        }
        binding.btnSms.setOnClickListener {
            onSmsClick(phone)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.contact_bottom_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.apply {
            setOnShowListener {
                // Expanding on show keeps the whole list visible without dragging the sheet.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        val state = viewModel.setupDialogView()

        when (state) {
            is ContactDialogViewModel.State.MultiplePhone -> setupMultiplePhones(state.phones)
            is ContactDialogViewModel.State.SinglePhone -> setupSinglePhone(state.phone)
            is ContactDialogViewModel.State.NoPhones -> {
                // dismiss() does not return from this method, so the tracking call and close
                // listener below still run for an empty list.
                dismiss()
            }
        }
        viewModel.trackerHelper.trackContactDialogLoaded()
        binding.btnClose.setOnClickListener {
            // The result is set before dismiss, so the parent receives it even as the dialog
            // closes.
            onClosePhoneClick()
            dismiss()
        }
    }
}
