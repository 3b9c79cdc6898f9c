/*
 * Shows a reCAPTCHA challenge through SafetyNet and reports the outcome as LiveData. showReCaptcha
 * starts the check. Its asynchronous task listeners post either a success that carries the token
 * and requested action, or a failure. The observer then calls setCaptchaHandled to clear the
 * value.
 */
package com.norravia.recaptcha

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.safetynet.SafetyNet
import com.norravia.common.util.Tracker

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ReCaptchaViewModel @Inject constructor(
    val tracker: Tracker
) : ViewModel() {

    /**
     * Holds the latest captcha outcome, or null once it has been handled; LiveData keeps this
     * value and hands it to every new observer.
     */
    val authStateLiveData = MutableLiveData<ReCaptchaResult?>()

    fun showReCaptcha(
        context: Context,
        reCaptchaKey: String,
        reCaptchaAction: ReCaptchaAction
    ) {
        tracker.trackEvent("captcha_displayed")
        // A non-empty token posts ReCaptchaSuccess with the action, so the observer knows which
        // flow to resume; an empty token or a task failure posts ReCaptchaFailed, which is not
        // tracked.
        SafetyNet.getClient(context).verifyWithRecaptcha(reCaptchaKey)
            .addOnSuccessListener { response ->
                // Indicates communication with reCAPTCHA service was
                // successful.
                val userResponseToken = response.tokenResult
                if (!userResponseToken.isNullOrEmpty() && userResponseToken.isNotEmpty()) {
                    authStateLiveData.postValue(ReCaptchaSuccess(userResponseToken, reCaptchaAction))
                    tracker.trackEvent("captcha_success")
                } else {
                    authStateLiveData.postValue(ReCaptchaFailed)
                }
            }
            .addOnFailureListener {
                // An error occurred when communicating with the
                // reCAPTCHA service.
                authStateLiveData.postValue(ReCaptchaFailed)
        }
    }

    /**
     * Clearing to null stops an observer that resubscribes, for example after a configuration
     * change, from handling the same result twice.
     */
    fun setCaptchaHandled() {
        authStateLiveData.postValue(null)
    }
}
