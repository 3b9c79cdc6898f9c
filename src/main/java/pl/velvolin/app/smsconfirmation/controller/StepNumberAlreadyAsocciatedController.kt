/*
 * Shows the SMS-flow step for a phone number that is already associated elsewhere, with two ways
 * out: go back to number entry, or log out and close the activity. It acts on the host only
 * through StepsInterface. Calling setStep and then showCurrentStep makes the host build the
 * controller for the next step.
 */
package pl.velvolin.app.smsconfirmation.controller

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.main.feature.sms.controller.SmsStepController
import pl.tablica.R
import pl.velvolin.extensions.runDelayedOnUiThread
import pl.velvolin.fragments.dialogs.progress.LogOutDialogFragment

class StepNumberAlreadyAsocciatedController(
    fragment: Fragment,
    container: ViewGroup,
    val smsVerificationStepsInterface: SmsStepController.StepsInterface
) : SmsStepController(
    fragment,
    container
) {
    override fun showStep() {
        // Records step 3 in the host, which saves it in its instance state so a recreated screen
        // returns here.
        smsVerificationStepsInterface.setStep(3)
        smsVerificationStepsInterface.hideProgress()
        // Removes the previous step's views before this layout is inflated into the shared
        // container.
        container.removeAllViews()
        smsVerificationStepsInterface.hideSendButton()
        smsVerificationStepsInterface.showSmsCircle()
        inflate(R.layout.partial_sms_number_associated)

        val anotherNumberBtn = container.findViewById<Button>(R.id.anotherNumberBtn)
        val loginToOtherAccountBtn = container.findViewById<Button>(R.id.loginToOtherAccount)
        anotherNumberBtn.setOnClickListener(::onAnotherNumberClick)
        loginToOtherAccountBtn.setOnClickListener(::onLoginToOtherAccountClick)
    }


    private fun onAnotherNumberClick(v: View) {
        // Step 0 is the phone-number step. It must be set before showCurrentStep, which picks the
        // controller from it.
        smsVerificationStepsInterface.setStep(0)
        smsVerificationStepsInterface.showCurrentStep()
    }

    private fun onLoginToOtherAccountClick(v: View) {
        showLogOutDialog()
    }

    fun showLogOutDialog() {
        // Does nothing unless the fragment is attached, because the dialog needs its parent
        // fragment manager.
        if (fragment.isAdded) {
            val dialog = LogOutDialogFragment.newInstance(R.string.logging_out, R.string.error_no_internet)
            dialog.show(fragment.parentFragmentManager, "LogOutDialog_TAG")
            // After 3000 ms the host activity is finished. The safe call skips this if the
            // fragment has no activity by then.
            runDelayedOnUiThread(3000L) {
                val activity = fragment.activity
                activity?.finish()
            }
        }
    }

    companion object
}
