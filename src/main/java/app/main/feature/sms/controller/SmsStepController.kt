package app.main.feature.sms.controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * One step of the posting form's SMS confirmation: it fills the host's [container] with its layout and drives the
 * host's send button, circle and progress through [StepsInterface]. Steps: 0 the phone number, 1 the code,
 * 2 the number confirmed, 3 the number already taken by another account, 4 the ad posted.
 */
abstract class SmsStepController(val fragment: Fragment, val container: ViewGroup) {

    val context: Context?
        get() = fragment.context

    abstract fun showStep()

    /** Adds [layout] to the container. */
    fun inflate(@LayoutRes layout: Int) {
        LayoutInflater.from(container.context).inflate(layout, container, true)
    }

    /** The confirmation is left for later (the ad waits for it in My Ads): the posting screen closes. */
    fun postpone() {
        fragment.activity?.finish()
    }

    /** The screen that hosts the steps. */
    interface StepsInterface {
        fun setStep(step: Int)
        fun setPhoneNumber(phoneNo: String)
        fun currentPhoneNumber(): String
        fun shareOnFb()
        fun showSuccessCircle()
        fun showSmsCircle()
        fun hideProgress()
        fun showProgress()
        fun showSendButton()
        fun setSendClickListener(clickListener: View.OnClickListener)
        fun setSendButtonText(text: String)
        fun hideSendButton()
        /** Shows the step last set. */
        fun showCurrentStep()
    }
}
