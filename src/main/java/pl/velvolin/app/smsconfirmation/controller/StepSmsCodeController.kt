/*
 * Drives the code-entry screen of an SMS phone check. showStep() inflates the layout, fills the
 * description with the current phone number and wires the shared send button to verify the typed
 * code, while a separate button asks for a new SMS. Verification and resend each run through a
 * LoaderManager loader tied to the fragment, and ResultLoaderCallbacks splits the outcome into
 * success, connection error and failure. Each outcome either hides progress and shows a message,
 * or moves the flow with setStep() followed by showCurrentStep() on the steps interface, which
 * holds the step number, progress, send button and phone number. showStep() must run before either
 * request, since it assigns codeInput, which the failure handlers write to.
 */
package pl.velvolin.app.smsconfirmation.controller

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import app.common.data.loaders.LoaderFactory
import app.common.data.loaders.ResultLoaderCallbacks
import app.main.feature.sms.controller.SmsStepController
import com.norravia.common.legacy.widgets.inputs.api.InputTextEdit
import com.norravia.phoneverification.impl.enterphone.PhonePrefixes
import pl.norravia.base.data.EmptyResponse
import pl.tablica.R
import pl.velvolin.app.smsconfirmation.loader.RequestSmsCodeLoader
import pl.velvolin.app.smsconfirmation.loader.VerifySmsCodeLoader
import pl.velvolin.config.AppConfig
import pl.velvolin.data.net.responses.openapi.SmsVerificationModel
import shared.common.core.utils.messages.Messages

class StepSmsCodeController(fragment: Fragment, container: ViewGroup, val smsVerificationStepsInterface: SmsStepController.StepsInterface, private val config: AppConfig) : SmsStepController(fragment, container) {
    /**
     * Assigned only in showStep(); the failure handlers of both requests call showError on it, so
     * touching it before showStep() throws.
     */
    lateinit var codeInput: InputTextEdit

    override fun showStep() {
        // Step 1 marks the code-entry screen; the success path of the resend sets it again
        // before showCurrentStep() so this view is redrawn.
        smsVerificationStepsInterface.setStep(1)
        // Progress is hidden and old views removed before inflating, so a redraw after a resend
        // replaces the previous screen instead of stacking a second copy.
        smsVerificationStepsInterface.hideProgress()
        container.removeAllViews()
        smsVerificationStepsInterface.showSendButton()
        inflate(R.layout.partial_sms_confirm_code)
        codeInput = container.findViewById(R.id.codeInput)
        val button = container.findViewById<View>(R.id.sendAgainBtn)
        (container.findViewById<View>(R.id.smsCodeDesc) as TextView).apply {
            // With no context, the description text and the send button's label and listener are
            // left unset, while the resend button below is still wired.
            this@StepSmsCodeController.context?.let { context ->
                text = String.format(HtmlCompat.fromHtml(context.getString(R.string.code_received), HtmlCompat.FROM_HTML_MODE_LEGACY).toString(), smsVerificationStepsInterface.currentPhoneNumber())

                smsVerificationStepsInterface.setSendButtonText(context.getString(R.string.confirm))
                smsVerificationStepsInterface.setSendClickListener(View.OnClickListener {
                    // A null input becomes "", which fails isValidCode and shows the invalid-code
                    // error rather than sending a request.
                    val code = codeInput.value.orEmpty()

                    if (isValidCode(code) == true) {
                        submitCode(code)
                    } else {
                        codeInput.showError(context.getString(R.string.invalid_code))
                    }
                })
            }
        }

        button.setOnClickListener {
            requestNewCode()
        }
    }

    /**
     * Rejects only the empty string; a code of spaces or of any length passes and is left to the
     * server to judge.
     */
    private infix fun isValidCode(code: String) = code.isNotEmpty()

    private infix fun submitCode(code: String) {
        // Progress stays visible on success, because the next step's redraw takes over; each error
        // path hides it itself.
        smsVerificationStepsInterface.showProgress()

        context?.let { context ->
            val lm = LoaderManager.getInstance(fragment)
            // initLoader with id 2213: a second confirm tap while the code is being checked joins
            // that check; once it answers the loader is destroyed, so the next tap sends again.
            lm.initLoader(
                2213,
                null,
                ResultLoaderCallbacks(
                    lm,
                    object : LoaderFactory<SmsVerificationModel>() {
                        override fun createLoader(args: Bundle?) = VerifySmsCodeLoader(context, code)
                    },
                    object : ResultLoaderCallbacks.Listener<SmsVerificationModel>() {
                        override fun onSuccess(data: SmsVerificationModel) {
                            // Step 4 follows a verified code; showCurrentStep() redraws for
                            // the new step, so loading is not hidden here.
                            smsVerificationStepsInterface.setStep(4)
                            smsVerificationStepsInterface.showCurrentStep()
                        }

                        override fun onConnectionError() {
                            smsVerificationStepsInterface.hideProgress()
                            Messages.showMessage(context, R.string.error_default)
                        }

                        override fun onFailure(data: SmsVerificationModel) {
                            smsVerificationStepsInterface.hideProgress()
                            // A failure with no error object only hides progress, with no message
                            // and no step change.
                            data.error?.let { error ->
                                if (error.status == 1) {
                                    smsVerificationStepsInterface.setStep(3)
                                    smsVerificationStepsInterface.showCurrentStep()
                                } else {
                                    codeInput.showError(error.detail)
                                    Messages.showMessage(context, R.string.error_default)
                                }
                            }

                        }
                    })
            )
        }
    }

    private fun requestNewCode() {
        smsVerificationStepsInterface.showProgress()

        // Built before the context check by prefixing "+" to the lookup result, so a result of 1
        // gives "+1"; it is captured by the loader factory below.
        val countryCode = "+" + PhonePrefixes.findByCountryCode(config.configuration.countryCode)
        context?.let { context ->
            val lm = LoaderManager.getInstance(fragment)
            // Id 2212 differs from the verification loader's 2213, so a resend and a code check
            // never share a loader.
            lm.initLoader(
                2212,
                null,
                ResultLoaderCallbacks(
                    lm,
                    object : LoaderFactory<EmptyResponse>() {
                        override fun createLoader(args: Bundle?) =
                            RequestSmsCodeLoader(context, smsVerificationStepsInterface.currentPhoneNumber(), countryCode)
                    },
                    object : ResultLoaderCallbacks.Listener<EmptyResponse>() {
                        override fun onSuccess(data: EmptyResponse) {
                            smsVerificationStepsInterface.setStep(1)
                            smsVerificationStepsInterface.showCurrentStep()
                        }

                        override fun onConnectionError() {
                            smsVerificationStepsInterface.hideProgress()
                            Messages.showMessage(context, R.string.error_default)
                        }

                        // The generic message is shown on every failure; an error whose detail is
                        // "phone_is_used" also moves to step 3, and any error's detail is then
                        // shown on the code input.
                        override fun onFailure(data: EmptyResponse) {
                            smsVerificationStepsInterface.hideProgress()
                            Messages.showMessage(context, R.string.error_default)
                            val error = data.error
                            error?.let {
                                if ("phone_is_used" == error.detail) {
                                    smsVerificationStepsInterface.setStep(3)
                                    smsVerificationStepsInterface.showCurrentStep()
                                }

                                codeInput.showError(error.detail)
                            }
                        }
                    })
            )
        }
    }

}
