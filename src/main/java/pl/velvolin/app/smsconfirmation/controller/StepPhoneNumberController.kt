package pl.velvolin.app.smsconfirmation.controller

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import base.android.loader.callback.LoaderCallbacksHandler
import base.api.user.phone.loader.SendPhoneNumberLoader
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.norravia.android.util.ToastUtils
import pl.norravia.base.data.EmptyResponse
import pl.tablica.R
import pl.velvolin.config.AppConfig
import pl.velvolin.logic.post.PostadValidators
import pl.velvolin.widgets.inputs.InputMethod
import pl.velvolin.widgets.inputs.api.InputTextEdit

/**
 * Controls the phone number entry step of SMS verification; step 0 is this screen, success moves
 * to step 1 and a phone_is_used error moves to step 3.
 */
class StepPhoneNumberController(
    fragment: Fragment,
    container: ViewGroup,
    val smsVerificationStepsInterface: BaseStepController.SmsVerificationStepsInterface
) : BaseStepController(fragment, container), KoinComponent {

    /**
     * Set by initPhoneNumberInput; sendCode's error callback reads it, so the step must be shown
     * before a code is sent.
     */
    lateinit var phoneNumberInput: InputTextEdit

    private val config : AppConfig by inject()

    private fun initPhoneNumberInput(): InputTextEdit {
        phoneNumberInput = container.findViewById<InputTextEdit>(R.id.phoneNumberInput)
        phoneNumberInput.setInputType(InputMethod.DIGIT)
        phoneNumberInput.validator = PostadValidators.phoneNumberValidator()
        return phoneNumberInput
    }

    private fun sendCode(){
        smsVerificationStepsInterface.showProgress()
        val keySMSCode = config.settings().smsKey()
        // Nothing is sent while the controller has no context, and the progress shown above stays
        // visible in that case.
        context?.let { context ->
            val loaderManager = LoaderManager.getInstance(fragment)
            loaderManager
                .e(2212, null, LoaderCallbacksHandler(loaderManager, SendPhoneNumberLoader(context, smsVerificationStepsInterface.phoneNumber(), keySMSCode), object :
                    LoaderCallbacksHandler.NamedLoaderCallbacks<EmptyResponse> {
                    override fun onSuccess(data: EmptyResponse) {
                        smsVerificationStepsInterface.setStep(1)
                        smsVerificationStepsInterface.updateStep()
                    }

                    // A generic toast is always shown; phone_is_used additionally switches to step
                    // 3 before the input shows the error code.
                    override fun onError(data: EmptyResponse) {
                        smsVerificationStepsInterface.hideProgress()
                        ToastUtils.show(context, context.getString(R.string.error_default))
                        val error = data.error
                        if ("phone_is_used" == error?.code) {
                            smsVerificationStepsInterface.setStep(3)
                            smsVerificationStepsInterface.updateStep()
                        }
                        // Runs after any step switch, against the input created when this step was
                        // shown.
                        phoneNumberInput.showError(error?.code)
                    }

                    override fun onReset() {

                    }
                }))
        }
    }

    override fun showPhoneNumberStep() {
        smsVerificationStepsInterface.setStep(0)
        smsVerificationStepsInterface.hideProgress()
        container.removeAllViews()
        inflate(R.layout.partial_sms_phone_number_screen)

        container.findViewById<Button>(R.id.postponeBtn).setOnClickListener {
            postpone()
        }

        val phoneNumberInput = initPhoneNumberInput()

        // The first configured country code is displayed; an empty code list makes this throw.
        container.findViewById<TextView>(R.id.countryCode).setText("+${config.settings().phoneConfig().countryCodes().get(0)}")

        context?.let {
            smsVerificationStepsInterface.enableActionButton()
            smsVerificationStepsInterface.setActionButtonText(it.getString(R.string.send))
            smsVerificationStepsInterface.setActionButtonClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The number is stored before validation, so an invalid entry is still kept as
                    // the current phone number.
                    smsVerificationStepsInterface.setPhoneNumber(phoneNumberInput.getValue())
                    if (phoneNumberInput.validate(true)) {
                        sendCode()
                    } else {
                        phoneNumberInput.showError(it.getString(R.string.invalid_phone_no))
                    }
                }
            })
            smsVerificationStepsInterface.showActionButton()
        }
    }
}
