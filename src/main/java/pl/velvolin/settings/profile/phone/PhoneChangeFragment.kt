/*
 * Collects a new phone number, validates it locally, sends it to PhoneChangeViewModel and reacts
 * to the reply. The done button triggers validation, and a valid value goes to changePhone. The
 * observer routes a successful Result to onSubmitSuccess and a failed one to showError. An
 * accepted form leads through the handler to showSuccess, which replaces the whole activity
 * content with a success screen. A rejected form's errors are placed on matching inputs from the
 * controls map. The field's text and error are saved in onSaveInstanceState and restored in
 * onActivityCreated.
 */
package pl.velvolin.settings.profile.phone

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.norravia.common.legacy.widgets.inputs.api.InputBase
import com.norravia.common.widgets.InputMethod
import com.norravia.common.extensions.viewBinding
import com.norravia.delivery.pointpicker.util.ViewState
import pl.norravia.validators.multi.MultiValidatorHelper
import platform.android.app.util.KeyboardHelper
import shared.common.core.utils.messages.Messages
import dagger.hilt.android.AndroidEntryPoint
import pl.tablica.R
import pl.norravia.cee.databinding.FragmentChangePhoneBinding
import pl.velvolin.fragments.SuccessFragment
import pl.velvolin.settings.profile.FormResult

@AndroidEntryPoint
class PhoneChangeFragment : Hilt_PhoneChangeFragment(R.layout.fragment_change_phone), View.OnClickListener {

    val viewModel by viewModels<PhoneChangeViewModel>()

    private lateinit var formErrors: HashMap<String, String>
    private val binding by viewBinding(FragmentChangePhoneBinding::bind)

    // Shows the success screen once the new phone number has been accepted
    private var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            showSuccess()
        }
    }


    fun observeViewModel() {
        // The fragment is the lifecycle owner here. Loading and any other non-Success state are
        // ignored, so nothing changes on screen while the request runs.
        viewModel.getPhoneResult().observe(this) { result ->
            when (result) {
                is ViewState.Success -> result.data.fold(::onSubmitSuccess, ::showError)
                else -> Unit
            }
        }
    }


    private fun showSuccess() {
        val successFragment = SuccessFragment.newInstance(
            getString(R.string.reset_phone_success_title),
            getString(R.string.reset_phone_success_body),
            3
        )
        // Replacing android.R.id.content swaps out the activity's entire content area. If the
        // fragment is not attached to an activity, nothing is shown.
        activity?.let {
            val ft = it.supportFragmentManager.beginTransaction()
            ft.replace(android.R.id.content, successFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit()
        }
    }

    private lateinit var controls: HashMap<String, InputBase>

    @Suppress("UNCHECKED_CAST")
    internal fun applyFormErrors(
        formErrors: Map<String, String>,
        controls: Map<String, InputBase>?
    ) {
        // Each error whose key has an input in controls is shown on that input, and any other key
        // falls back to a plain message. For example, errors {phone: A, general: B} put A on the
        // phone field and show B as a message.
        if (formErrors.isNotEmpty() && controls != null) {
            for ((key, value1) in formErrors) {
                val value = controls[key]
                if (value == null) {
                    Messages.showText(context, value1)
                } else {
                    value.showError(value1)
                }
            }
        }
    }

    private fun submitNewPhone() {
        activity?.let {
            KeyboardHelper.hideKeyboard(it)
        }
        val newInput = binding.newPhone.value.orEmpty()
        viewModel.changePhone(newInput)
    }


    private fun onSubmitSuccess(formResult: FormResult) {
        if (formResult.isSuccess) {
            // Posting to the handler runs showSuccess in a later message on the looper of the
            // thread that created the fragment, not inside this observer call.
            handler.sendEmptyMessage(0)
        } else {
            // A null error map becomes empty, and applyFormErrors then does nothing.
            val errors = formResult.errors ?: emptyMap()
            formErrors = HashMap(errors)
            applyFormErrors(formErrors, controls)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // controls and formErrors are filled before observeViewModel runs, because a delivered
        // result reads them in onSubmitSuccess.
        controls = hashMapOf()
        controls["phone"] = binding.newPhone
        formErrors = hashMapOf()
        binding.newPhone.setValidator(MultiValidatorHelper.Builder().withRequired(true).withEnforcePhone().build())
        binding.newPhone.setInputType(InputMethod.PHONE)
        // These keys match the ones written in onSaveInstanceState, so the typed number and its
        // error come back after recreation.
        if (savedInstanceState != null) {
            val newPhone = savedInstanceState.getString("newPhoneField") as String
            val error = savedInstanceState.getString("newPhoneFieldError")
            binding.newPhone.value = newPhone
            binding.newPhone.showError(error)
        }
        observeViewModel()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.doneButton -> {
                validateAndSubmit()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("newPhoneField", binding.newPhone.value)
        outState.putString("newPhoneFieldError", binding.newPhone.error)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.doneButton.setOnClickListener(this)
    }


    private fun validateAndSubmit() {
        // Only input that passes the validator set in onActivityCreated (required, phone format)
        // is submitted.
        if (binding.newPhone.validate(false)) {
            submitNewPhone()
        }
    }

    fun showError(e: Throwable) {
        Messages.showText(context, e.message)
    }

    companion object {
        fun newInstance(): PhoneChangeFragment {
            return PhoneChangeFragment()
        }
    }
}
