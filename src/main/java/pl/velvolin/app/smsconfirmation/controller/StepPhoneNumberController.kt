/*
 * Runs the phone-number step of the SMS verification flow: it lays out the screen, validates the
 * typed number and asks the server to send a code. showStep must run first, because it inflates
 * the layout, assigns phoneNumberInput and wires the shared send button to sendCode. sendCode
 * starts a loader through the fragment's LoaderManager, and its callbacks report back through the
 * StepsInterface. That interface moves the flow to step 1 when the code is sent, or to step 3 when
 * the server says the number is already in use.
 */
package pl.velvolin.app.smsconfirmation.controller

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import app.common.data.loaders.LoaderFactory
import app.common.data.loaders.ResultLoaderCallbacks
import app.main.feature.sms.controller.SmsStepController
import com.norravia.common.legacy.widgets.inputs.api.InputTextEdit
import com.norravia.common.widgets.InputMethod
import com.norravia.phoneverification.impl.enterphone.PhonePrefixes
import pl.norravia.base.data.EmptyResponse
import pl.tablica.R
import pl.velvolin.app.smsconfirmation.loader.RequestSmsCodeLoader
import pl.velvolin.config.AppConfig
import pl.velvolin.logic.post.PostadValidators
import shared.common.core.utils.messages.Messages

class StepPhoneNumberController(
    fragment: Fragment,
    container: ViewGroup,
    val smsVerificationStepsInterface: SmsStepController.StepsInterface,
    private val config: AppConfig
) : SmsStepController(fragment, container) {

    /**
     * This is assigned by initPhoneNumberInput during showStep, and the loader's failure callback
     * reads it, so showStep has to run before any send.
     */
    lateinit var phoneNumberInput: InputTextEdit

    /**
     * This looks the view up in the container, so it only works after showStep has inflated the
     * phone-number layout.
     */
    private fun initPhoneNumberInput(): InputTextEdit {
        phoneNumberInput = container.findViewById<InputTextEdit>(R.id.phoneNumberInput)
        phoneNumberInput.setInputType(InputMethod.PHONE)
        phoneNumberInput.setValidator(PostadValidators.phoneNumberValidator())
        return phoneNumberInput
    }

    /**
     * Progress is shown before the request; the error callbacks hide it again, while onSuccess
     * moves straight on to the next step without hiding it here.
     */
    private fun sendCode(){
        smsVerificationStepsInterface.showProgress()
        val callCode = countryCallCode()
        context?.let { context ->
            val loaderManager = LoaderManager.getInstance(fragment)
            loaderManager
                .initLoader(2212, null, ResultLoaderCallbacks(loaderManager, object : LoaderFactory<EmptyResponse>() {
                    // The phone number is read from the StepsInterface when the loader is created,
                    // and the click handler in showStep stores it there just before calling
                    // sendCode.
                    override fun createLoader(args: Bundle?) = RequestSmsCodeLoader(context, smsVerificationStepsInterface.currentPhoneNumber(), callCode)
                }, object : ResultLoaderCallbacks.Listener<EmptyResponse>() {
                    override fun onSuccess(data: EmptyResponse) {
                        smsVerificationStepsInterface.setStep(1)
                        smsVerificationStepsInterface.showCurrentStep()
                    }

                    override fun onConnectionError() {
                        smsVerificationStepsInterface.hideProgress()
                        Messages.showMessage(context, R.string.error_default)
                    }

                    override fun onFailure(data: EmptyResponse) {
                        smsVerificationStepsInterface.hideProgress()
                        Messages.showMessage(context, R.string.error_default)
                        val error = data.error
                        // Only the "phone_is_used" detail moves the flow to step 3, and the detail
                        // is still shown as an error on the input afterwards.
                        if ("phone_is_used" == error?.detail) {
                            smsVerificationStepsInterface.setStep(3)
                            smsVerificationStepsInterface.showCurrentStep()
                        }
                        phoneNumberInput.showError(error?.detail)
                    }

                }))
        }
    }

    /**
     * Each call resets the flow to step 0 and rebuilds the screen; clearing the container before
     * inflating keeps the views of the previous step from staying on screen.
     */
    override fun showStep() {
        smsVerificationStepsInterface.setStep(0)
        smsVerificationStepsInterface.hideProgress()
        container.removeAllViews()
        inflate(R.layout.partial_sms_phone_number_screen)

        container.findViewById<Button>(R.id.postponeBtn).setOnClickListener {
            postpone()
        }

        // This local refers to the same view that initPhoneNumberInput stores in the field, so the
        // click handler and the loader callbacks work on one input.
        val phoneNumberInput = initPhoneNumberInput()

        container.findViewById<TextView>(R.id.countryCode).setText(countryCallCode())

        context?.let {
            smsVerificationStepsInterface.setSendButtonText(it.getString(R.string.send))
            smsVerificationStepsInterface.setSendClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The number is stored before validation so that the loader built in sendCode
                    // can read it, which means an invalid entry is stored as well.
                    smsVerificationStepsInterface.setPhoneNumber(phoneNumberInput.value.orEmpty())
                    if (phoneNumberInput.validate(true)) {
                        sendCode()
                    } else {
                        phoneNumberInput.showError(it.getString(R.string.invalid_phone_no))
                    }
                }
            })
            smsVerificationStepsInterface.showSendButton()
        }
    }

    /** The country's dialling prefix, such as +48. */
    private fun countryCallCode() = "+" + PhonePrefixes.findByCountryCode(config.configuration.countryCode)
}
