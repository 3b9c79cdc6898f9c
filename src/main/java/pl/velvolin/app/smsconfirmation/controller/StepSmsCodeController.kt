package pl.velvolin.app.smsconfirmation.controller

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import network.api.core.loader.ApiLoaderCallbacks
import network.api.core.loader.ApiLoaderCallbacks.ApiResultListener
import network.auth.data.phone.verification.ApiRequest
import network.auth.data.phone.verification.ApiVerifyRequest
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.norravia.android.util.MessageUtils
import pl.norravia.base.data.EmptyResponse
import pl.tablica.R
import pl.velvolin.app.smsconfirmation.controller.BaseStepController.SmsVerificationStepsInterface
import pl.velvolin.config.AppConfig
import pl.velvolin.data.net.responses.openapi.SmsVerificationModel
import pl.velvolin.widgets.inputs.api.InputTextEdit

/**
 * Drives the SMS code step: shows the input, submits the code and requests a new one, moving the
 * shared step value on each result.
 */
class StepSmsCodeController(fragment: Fragment, container: ViewGroup, val smsVerificationStepsInterface: SmsVerificationStepsInterface) : BaseStepController(fragment, container), KoinComponent {

    private val config by inject<AppConfig>()
    lateinit var codeInput: InputTextEdit

    override fun showCodeView() {
        // Step 1 marks the code-entry screen; the success paths of both requests set it again
        // before refresh() so this view is redrawn.
        smsVerificationStepsInterface.step = 1
        smsVerificationStepsInterface.hideLoading()
        // Old views are removed before inflating so the layout is not added twice when this screen
        // is shown again after a resend.
        container.removeAllViews()
        smsVerificationStepsInterface.clearContent()
        smsVerificationStepsInterface.showContent()
        inflate(R.layout.partial_sms_confirm_code)
        codeInput = container.findViewById(R.id.codeInput)
        val button = container.findViewById<View>(R.id.sendAgainBtn)
        (container.findViewById<View>(R.id.smsCodeDesc) as TextView).apply {
            this@StepSmsCodeController.getContext()?.let { context ->
                text = String.format(HtmlCompat.fromHtml(context.getString(R.string.code_received), HtmlCompat.FROM_HTML_MODE_LEGACY).toString(), smsVerificationStepsInterface.getPhone())

                smsVerificationStepsInterface.setButtonText(context.getString(R.string.confirm))
                smsVerificationStepsInterface.setConfirmClickListener(View.OnClickListener {
                    val code = codeInput.value

                    // The check only rejects an empty string; the format and length of the code
                    // are left to the server.
                    if (isValidCode(code) == true) {
                        submitCode(code)
                    } else {
                        codeInput.error = context.getString(R.string.invalid_code)
                    }
                })
            }
        }

        button.setOnClickListener {
            requestNewCode()
        }
    }

    private infix fun isValidCode(code: String) = code.isNotEmpty()

    private infix fun submitCode(code: String) {
        smsVerificationStepsInterface.showLoading()

        getContext()?.let { context ->
            val lm = LoaderManager.getInstance(fragment)
            // initLoader reuses an existing loader with id 2213 instead of starting a new request,
            // so a second confirm tap while one is loaded may deliver the cached result rather
            // than resend the code.
            lm.initLoader(
                2213,
                null,
                ApiLoaderCallbacks<SmsVerificationModel>(
                    lm,
                    ApiVerifyRequest(context, code),
                    object : ApiResultListener<SmsVerificationModel> {
                        override fun onSuccess(data: SmsVerificationModel) {
                            // Step 4 follows a verified code; refresh() is expected to redraw for
                            // the new step, so loading is not hidden here.
                            smsVerificationStepsInterface.step = 4
                            smsVerificationStepsInterface.refresh()
                        }

                        override fun onError(data: SmsVerificationModel) {
                            smsVerificationStepsInterface.hideLoading()
                            // A null error leaves the loading hidden but shows nothing, so the
                            // user stays on the code screen without feedback.
                            data.error?.let { error ->
                                if (error.status == 1) {
                                    smsVerificationStepsInterface.step = 3
                                    smsVerificationStepsInterface.refresh()
                                } else {
                                    codeInput.error = error.detail
                                    MessageUtils.showMessageResource(context, R.string.error_default)
                                }
                            }

                        }

                        override fun onFinished() {}
                    })
            )
        }
    }

    private fun requestNewCode() {
        smsVerificationStepsInterface.showLoading()

        val countryCode = config.region.countryCode
        getContext()?.let { context ->
            val lm = LoaderManager.getInstance(fragment)
            // Id 2212 is kept apart from the verify loader's 2213 so the resend and verify
            // requests never replace each other's callbacks.
            lm.initLoader(
                2212,
                null,
                ApiLoaderCallbacks<EmptyResponse>(
                    lm,
                    ApiRequest(context, smsVerificationStepsInterface.getPhone(), countryCode),
                    object : ApiResultListener<EmptyResponse> {
                        override fun onSuccess(data: EmptyResponse) {
                            smsVerificationStepsInterface.step = 1
                            smsVerificationStepsInterface.refresh()
                        }

                        override fun onError(data: EmptyResponse) {
                            smsVerificationStepsInterface.hideLoading()
                            MessageUtils.showMessage(context, context.getString(R.string.error_default))
                            val error = data.error
                            error?.let {
                                // "phone_is_used" sends the flow to step 3, yet the general error
                                // toast above has already been shown and the input error is still
                                // set below.
                                if ("phone_is_used" == error.detail) {
                                    smsVerificationStepsInterface.step = 3
                                    smsVerificationStepsInterface.refresh()
                                }

                                codeInput.error = error.detail
                            }
                        }

                        override fun onFinished() {}
                    })
            )
        }
    }

}
