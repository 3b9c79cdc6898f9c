/*
 * Hosts the confirmation flow shown after an ad is posted. A step number picks which controller
 * fills middleContainer, and the controllers call back through StepsInterface to change the step,
 * the phone number, the progress wheel, the circle image and the send button. The posting result
 * is read from the arguments. The step starts at 0 when SMS verification is needed and at 4
 * otherwise, and the step and phone number are restored from saved state. Step 4 opens a payment
 * screen for paid ads and the ad-posted step for the rest. The fragment also turns logout
 * callbacks into a move to the login screen, and shares the ad URL on Facebook.
 */
package pl.velvolin.app.smsconfirmation.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import androidx.core.view.isVisible
import com.norravia.actions.Actions
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import com.syletia.olx.monetization.presentation.activate.ActivateActivity
import com.syletia.olx.monetization.presentation.promote.PromoteAdActivity
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import shared.common.core.utils.messages.Messages
import app.main.feature.sms.controller.StepNumberConfirmedController
import app.main.feature.sms.controller.SmsStepController
import app.main.feature.sms.controller.StepAdPostedController
import app.main.profile.session.logout.callback.LogOutCallback
import pl.tablica.R
import pl.velvolin.app.smsconfirmation.controller.StepNumberAlreadyAsocciatedController
import pl.velvolin.app.smsconfirmation.controller.StepPhoneNumberController
import pl.velvolin.app.smsconfirmation.controller.StepSmsCodeController
import pl.velvolin.config.AppConfig
import pl.velvolin.data.PostingResult

@AndroidEntryPoint
class PostAdSmsConfirmationFragment : Hilt_PostAdSmsConfirmationFragment(), LogOutCallback, SmsStepController.StepsInterface {

    private var stepNumber = -1
    private var phoneNumber = ""
    private lateinit var postingResult: PostingResult
    private lateinit var middleContainer: FrameLayout
    private lateinit var sendBtn: Button
    private lateinit var circleImage: ImageView
    private lateinit var adImagePreview: ImageView
    private lateinit var progressWheel: View

    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var config: AppConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a posting result the fragment cannot work, so a missing argument fails at
        // creation. newInstance puts it under this key.
        postingResult = requireArguments().getParcelable("postingResult")
            ?: throw IllegalArgumentException("Required value was null.")
        // onViewCreated later overwrites this with the default and then restores it again, so the
        // value set there is the one used.
        savedInstanceState?.let {
            stepNumber = it.getInt("stepNumber")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_sms_confirmation, container, false)
        // Must run before onViewCreated, which reads these lateinit fields through loadAdImage and
        // the step controllers.
        bindViews(view)

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both keys are read back in onViewCreated. The phone number is a non-null String, even
        // when empty, so the !! read there holds.
        outState.putInt("stepNumber", stepNumber)
        outState.putString("phoneNo", phoneNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAdImage()
        // Step 0 starts at phone-number entry. Step 4 skips verification and goes straight to the
        // paid or posted outcome.
        stepNumber = if (postingResult.isSmsVerification) {
            0
        } else {
            4
        }
        // Saved state replaces the default, so after recreation a user who was on step 1, SMS code
        // entry, stays there instead of restarting at 0.
        savedInstanceState?.let {
            stepNumber = it.getInt("stepNumber")
            phoneNumber = savedInstanceState.getString("phoneNo")!!
        }

        showCurrentStep()
    }

    /**
     * Only the first photo is shown, at the thumbnail's size. Nothing loads when there is no ad, no
     * photo list or an empty list.
     */
    fun loadAdImage() {
        postingResult.ad
            ?.photos
            ?.let { images ->
                if (images.isEmpty()) {
                    return
                }

                val requestCreator = Picasso.get()
                    .load(images[0].getUrlFor(PhotoSize(THUMB_SIZE, THUMB_SIZE)))
                requestCreator.into(adImagePreview)
            }
    }

    fun bindViews(view: View) {
        middleContainer = view.findViewById(R.id.middleContainer)
        sendBtn = view.findViewById(R.id.sendBtn)
        circleImage = view.findViewById(R.id.circleImage)
        adImagePreview = view.findViewById(R.id.ad_image_preview)
        progressWheel = view.findViewById(R.id.progressWheel)
    }

    /**
     * Only records the step. Controllers call showCurrentStep afterwards to actually change the
     * screen.
     */
    override fun setStep(step: Int) {
        this.stepNumber = step
    }

    override fun setPhoneNumber(phoneNo: String) {
        this.phoneNumber = phoneNo
    }

    override fun currentPhoneNumber() = phoneNumber

    override fun onLogOutFailed(result: Exception?) {
        Messages.showMessage(context, R.string.error_default)
    }

    override fun onLogOutFinished(result: Boolean?) {
        // Every result, whether true, false or null, leads to the login screen.
        navigateToPasswordLogin()
    }

    fun navigateToPasswordLogin() {
        getLifecycleActivity()?.let { activity ->
            // 9416 is the request code of the login screen
            activity.startActivityForResult(Actions.openLogin(activity), 9416)
            // Closes the current activity once login is started.
            activity.finish()
        }
    }


    override fun shareOnFb() {
        // Sharing happens only when the ad and its URL are both non-null. The tracking event is
        // sent before the dialog opens.
        postingResult.ad
            ?.url
            ?.let { shareUrl ->
                tracker.event("share_ad_button") {
                    ad(postingResult.ad)
                }
                val content = ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).build()
                ShareDialog(this).show(content, ShareDialog.Mode.AUTOMATIC)
            }
    }

    override fun showSuccessCircle() {
        circleImage.setImageResource(R.drawable.green_circle_tick)
    }

    override fun showSmsCircle() {
        circleImage.setImageResource(R.drawable.sms_confirmation_circle)
    }

    override fun hideProgress() {
        progressWheel.isVisible = false
    }

    override fun showProgress() {
        progressWheel.isVisible = true
    }

    override fun showSendButton() {
        sendBtn.isVisible = true
    }

    override fun setSendClickListener(clickListener: View.OnClickListener) {
        sendBtn.setOnClickListener(clickListener)
    }

    override fun setSendButtonText(text: String) {
        sendBtn.text = text
    }

    override fun hideSendButton() {
        sendBtn.isVisible = false
    }

    // Step 4 is reached when the ad needs no SMS verification
    override fun showCurrentStep() {
        // Each call builds a new controller for the current step. Any value outside 0 to 4 leaves
        // the container as it is.
        when (stepNumber) {
            0 -> StepPhoneNumberController(this, middleContainer, this, config).showStep()
            1 -> StepSmsCodeController(this, middleContainer, this, config).showStep()
            2 -> StepNumberConfirmedController(this, middleContainer, this).showStep()
            3 -> StepNumberAlreadyAsocciatedController(this, middleContainer, this).showStep()
            // Paid ads go to payment instead of the ad-posted step.
            4 -> if (postingResult.isPaid) {
                openPaymentPage()
            } else {
                StepAdPostedController(this, middleContainer, this).showStep()
            }
        }
    }

    fun openPaymentPage() {
        // Nothing opens when the payment URL is null or blank, or when the fragment has no
        // context. isNeedToBePaid picks activation; otherwise the promotion screen opens, and the
        // user can skip it.
        if (!postingResult.paymentUrl.isNullOrBlank()) {
            context?.let {
                if (postingResult.isNeedToBePaid) {
                    ActivateActivity.startActivateActivity(it, postingResult.adId.toInt())
                } else {
                    PromoteAdActivity.startPromoteAdActivity(it, postingResult.adId.toInt(), canSkip = true, vasFlow = null)
                }
            }
        }
    }

    companion object {
        /** The width and height of the ad's photo shown. */
        private const val THUMB_SIZE = 200

        /**
         * Stores the posting result under the key that onCreate requires.
         */
        fun newInstance(postingResult: PostingResult): Fragment {
            return PostAdSmsConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("postingResult", postingResult)
                }
            }
        }
    }
}
