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
import com.syletia.olx.monetization.presentation.activate.ActivateActivity
import com.syletia.olx.monetization.presentation.payment.PromoteAdActivity
import com.squareup.picasso.Picasso
import javax.inject.Inject
import shared.core.common.events.withAd
import shared.core.common.ui.messages.Messages
import shared.core.common.tracking.Tracker
import app.ui.common.view.KeyboardHelper
import app.main.feature.sms.controller.StepNumberConfirmedController
import app.main.feature.sms.controller.SmsStepController
import app.main.feature.sms.controller.StepAdPostedController
import app.main.feature.sms.controller.StepPhoneNumberController
import app.main.feature.sms.controller.StepSmsCodeController
import app.main.feature.sms.fragment.BaseFragment
import app.main.config.AppConfig
import app.main.profile.session.logout.callback.LogOutCallback
import pl.tablica.R
import pl.velvolin.app.smsconfirmation.controller.StepNumberAlreadyAsocciatedController
import pl.velvolin.data.PostingResult
import pl.velvolin.profile.login.steps.PasswordLoginActivity

class PostAdSmsConfirmationFragment : BaseFragment(), LogOutCallback, SmsStepController.StepsInterface {

    /**
     * -1 means no step yet; onViewCreated always replaces it before showCurrentStep reads it.
     */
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

        // Fails at creation when the argument is missing; newInstance always supplies it.
        postingResult = requireArguments().getParcelable("postingResult")
            ?: throw IllegalArgumentException("Required value was null.")
        savedInstanceState?.let {
            stepNumber = it.getInt("stepNumber")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_sms_confirmation, container, false)
        bindViews(view)

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("stepNumber", stepNumber)
        // The phone number is kept so a recreated screen can go on at the same step.
        outState.putString("phoneNo", phoneNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAdImage()
        // Ads needing SMS verification start at phone entry (0); the rest go straight to step 4.
        stepNumber = if (postingResult.isSmsVerification) {
            0
        } else {
            4
        }
        // After recreation, the saved step and phone number override the default above.
        // onSaveInstanceState always writes phoneNo, so the !! holds for bundles saved here.
        savedInstanceState?.let {
            stepNumber = it.getInt("stepNumber")
            phoneNumber = savedInstanceState.getString("phoneNo")!!
        }

        showCurrentStep()
    }

    /**
     * Only the first photo is shown, at photo size index 0. Nothing loads when there is no ad, no
     * photo list or an empty list.
     */
    fun loadAdImage() {
        postingResult.ad
            ?.photos
            ?.let { images ->
                if (images.isEmpty()) {
                    return
                }

                val thumbSize = config.settings.photos.sizeAt(0)
                val requestCreator = Picasso.get()
                    .load(images[0].getUrl(thumbSize))
                    .n()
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

    override fun setStep(step: Int) {
        this.stepNumber = step
    }

    override fun setPhoneNumber(phoneNo: String) {
        this.phoneNumber = phoneNo
    }

    override fun currentPhoneNumber() = phoneNumber

    override fun onLogOutFailed(result: Exception?) {
        Messages.show(context, R.string.error_default)
    }

    override fun onLogOutFinished(result: Boolean?) {
        navigateToPasswordLogin()
    }

    fun navigateToPasswordLogin() {
        // Without an attached activity, nothing is started or finished.
        lifecycleActivity?.let { activity ->
            // 9416 is the request code of the password login screen
            PasswordLoginActivity.startForResult(activity, 9416)
            activity.finish()
        }
    }


    override fun shareOnFb() {
        // With no ad or no ad URL, nothing is tracked or shared. The share event is tracked before
        // the dialog opens.
        postingResult.ad
            ?.url
            ?.let { shareUrl ->
                tracker.event("share_ad_button") {
                    withAd(postingResult.ad)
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
        KeyboardHelper.hide(progressWheel)
    }

    override fun showProgress() {
        KeyboardHelper.show(progressWheel)
    }

    override fun showSendButton() {
        KeyboardHelper.show(sendBtn)
    }

    override fun setSendClickListener(clickListener: View.OnClickListener) {
        sendBtn.setOnClickListener(clickListener)
    }

    override fun setSendButtonText(text: String) {
        sendBtn.text = text
    }

    override fun hideSendButton() {
        KeyboardHelper.hide(sendBtn)
    }

    // Step 4 is reached when the ad needs no SMS verification
    override fun showCurrentStep() {
        // Each call builds a new controller over middleContainer. Values outside 0..4 change
        // nothing on screen.
        when (stepNumber) {
            0 -> StepPhoneNumberController(this, middleContainer, this, config).show()
            1 -> StepSmsCodeController(this, middleContainer, this, config).show()
            2 -> StepNumberConfirmedController(this, middleContainer, this).show()
            3 -> StepNumberAlreadyAsocciatedController(this, middleContainer, this).showStep()
            // Paid ads skip the posted screen and go to payment instead.
            4 -> if (postingResult.isPaid) {
                openPaymentPage()
            } else {
                StepAdPostedController(this, middleContainer, this).show()
            }
        }
    }

    fun openPaymentPage() {
        // With a missing or blank paymentUrl nothing opens. Ads that still need paying go to
        // activation, and the rest go to promotion.
        if (!postingResult.paymentUrl.isNullOrBlank()) {
            context?.let {
                if (postingResult.isNeedToBePaid) {
                    ActivateActivity.start(it, postingResult.adId.toInt())
                } else {
                    PromoteAdActivity.start(it, postingResult.adId.toInt(), true)
                }
            }
        }
    }

    companion object {
        fun newInstance(postingResult: PostingResult): Fragment {
            return PostAdSmsConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("postingResult", postingResult)
                }
            }
        }
    }
}
