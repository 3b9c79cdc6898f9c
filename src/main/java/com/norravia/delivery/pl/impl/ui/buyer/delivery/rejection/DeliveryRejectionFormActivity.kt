/*
 * Shows a form where a buyer rejects a delivery by picking a reason, writing a description and
 * attaching images, then passes the submission to DeliveryRejectionViewModel. Intent extras carry
 * the order, ad, buyer and seller ids. The order id goes to upload and send calls, and the other
 * ids go to tracking and the success screen. Text edits, reason picks, attachment changes and
 * resume each call validateForm. The flows collected in setObservesOn drive the attachment list,
 * the error text and navigation, and every tracked event or page carries trackingData.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.Tracker
import com.norravia.databinding.setContentViewDataBinding
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pl.impl.databinding.ActivityDeliveryRejectionFormBinding
import com.norravia.delivery.pl.impl.utils.SimpleTextWatcher
import com.norravia.ui.R.color
import com.norravia.ui.R.string
import com.norravia.ui.view.OlxAlertDialog
import com.norravia.ui.view.OlxSnackbar
import com.norravia.ui.widget.TooltialogPosition
import com.norravia.ui.widget.showTooltialog
import com.transferwise.sequencelayout.toPx
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeliveryRejectionFormActivity : Hilt_DeliveryRejectionFormActivity() {

    companion object {
        /**
         * The buyer id may be null, and getBuyerId then returns null. Order, ad and seller ids are
         * required, because their getters throw IllegalStateException when they are absent.
         */
        fun start(context: Context, orderId: String, adId: String, buyerId: String?, sellerId: String) {
            val intent = Intent(context, DeliveryRejectionFormActivity::class.java)
            intent.apply {
                putExtra(EXTRA_ORDER_ID, orderId)
                putExtra(EXTRA_AD_ID, adId)
                putExtra(EXTRA_BUYER_ID, buyerId)
                putExtra(EXTRA_SELLER_ID, sellerId)
            }
            context.startActivity(intent, null)
        }

        /**
         * This extra key is private, unlike the other three, so only this class reads it.
         */
        private const val EXTRA_BUYER_ID = "extra_buyer_id"

        /**
         * These names are sent through tracker.trackEvent, each with the current trackingData.
         */
        private const val EVENT_SEND_REPORT = "delivery_sd_report_submit_click"
        private const val EVENT_BACK_CLICK = "delivery_sd_report_return_click"
        private const val EVENT_DESCRIPTION_FILLED = "delivery_sd_report_descr_filled"
        private const val EVENT_DESCRIPTION_CLICK = "delivery_sd_report_descr_click"
        private const val EVENT_SELECT_PHOTO = "delivery_sd_report_photo_click"
        private const val EVENT_PHOTO_UPLOADED = "delivery_sd_report_photo_filled"
        private const val EVENT_TOOLTIP_CONFIRMED = "delivery_sd_report_info_ok_click"

        /**
         * This page name is tracked only when the activity is created without saved state.
         */
        private const val PAGE_DELIVERY_REJECTION_REPORT_FORM = "delivery_sd_report_form_show"

        /**
         * These are the keys under which trackingData reports description length and photo count.
         */
        private const val EVENT_DATA_DESCRIPTION_LENGTH = "delivery_sd_report_descr_length"
        private const val EVENT_DATA_PHOTO_COUNT = "delivery_sd_report_photo_count"

        private const val CONTACT_US_URL = "https://support.example/hc/pl/requests/new?ticket_form_id=227685"

        /**
         * This key lives in activity-scoped preferences from getPreferences. Once it is true, the
         * upload tooltip is never shown again.
         */
        private const val PREF_SAFE_DEAL_FILES_TOOLTIP_SHOWN = "prefs_safe_deal_file_tooltip_shown"

        const val EXTRA_ORDER_ID = "extra_order_id"
        const val EXTRA_AD_ID = "extra_ad_id"
        const val EXTRA_SELLER_ID = "extra_seller_id"
    }

    /**
     * The binding is assigned inside the setContentViewDataBinding block in onCreate. Reading it
     * earlier, for example through trackingData, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDeliveryRejectionFormBinding

    @VisibleForTesting
    val viewModel: DeliveryRejectionViewModel by viewModels()
    /**
     * Evaluated on every access, so description length and photo count reflect the values at the
     * time each event is tracked.
     */
    val trackingData: Map<String, String>
        get() = mapOf(
            "ad_id" to getAdId(),
            EVENT_DATA_DESCRIPTION_LENGTH to (binding.edtMessage.text?.length ?: 0).toString(),
            EVENT_DATA_PHOTO_COUNT to (viewModel.uploadedAttachments.value?.size ?: 0).toString()
        )
    /**
     * Removing an item only asks the view model to drop the uri. The visible list changes when
     * uploadAttachmentUiStatus emits again.
     */
    private val attachmentsAdapter = AttachmentsAdapter {
        viewModel.removeUri(it)
    }

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    /**
     * This is assigned in onCreate before showFileTooltipIfNecessary reads it.
     */
    lateinit var preferences: SharedPreferences

    /**
     * The launcher is registered during construction because the Activity Result API requires
     * registration before the activity is started. The picker returns the chosen uris, or an empty
     * list when the user backs out.
     */
    private val getContent = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        uris?.let {
            viewModel.handleUriUpdate(it, this@DeliveryRejectionFormActivity, getOrderId())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_rejection_form)
        // This must be set before showFileTooltipIfNecessary runs at the end of onCreate.
        preferences = getPreferences(Context.MODE_PRIVATE)
        setContentViewDataBinding(ActivityDeliveryRejectionFormBinding::inflate) {
            setSupportActionBar(this.toolbar)
            setOnAddAttachmentClick { startFileChooserActivity() }
            setOnCancelClick { onBackPressed() }
            setOnContactUsClicked {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(CONTACT_US_URL))
                startActivity(intent)
            }
            // The send event is tracked before the send call, so its description length and photo
            // count match what is submitted.
            setOnSendClick {
                tracker.trackEvent(EVENT_SEND_REPORT, trackingData)
                viewModel.onSendClick(
                    message = edtMessage.text.toString(),
                    reason = spinnerReason.selectedReason,
                    orderId = getOrderId()
                )
            }
            recyclerAttachments.adapter = attachmentsAdapter
            vm = viewModel
            // A reason change revalidates with isMessageChange false, while the text watcher
            // passes true.
            spinnerReason.setOnReasonSelectedCallback { reason ->
                viewModel.validateForm(
                    message = edtMessage.text.toString(),
                    rejectionReason = reason,
                    isMessageChange = false
                )
            }
            setDescriptionFieldListeners(edtMessage)
            // The listeners set above reference binding only inside callbacks, which run after
            // this assignment.
            binding = this
            bindHeader(this)
        }

        // Recreation after a configuration change or process restore does not repeat the page
        // event.
        if (savedInstanceState == null) {
            tracker.trackPage(PAGE_DELIVERY_REJECTION_REPORT_FORM, trackingData)
        }

        // Collectors are started after the binding exists because their handlers write to it.
        setObservesOn()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        showFileTooltipIfNecessary()
    }

    /**
     * Reads header text, image and size from viewModel.uiState. The single dp size is applied to
     * both width and height, so the image is square; 48 dp on a 2.0 density screen gives 96 px
     * each.
     */
    private fun bindHeader(binding: ActivityDeliveryRejectionFormBinding) {
        val uiState = viewModel.uiState
        binding.txtHeader.text = getString(uiState.headerTitleResId)
        binding.txtDescription.text = getString(uiState.headerDescriptionResId)

        binding.headerImageView.setImageResource(uiState.headerImageResId)

        binding.headerImageView.layoutParams = binding.headerImageView.layoutParams.also {
            it.width = uiState.headerImageSizeDp.toPx()
            it.height = uiState.headerImageSizeDp.toPx()
        }

        // New layout params need a layout pass before the changed size appears.
        binding.headerImageView.requestLayout()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed, so it shows the same confirmation
        // dialog.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The cast uses as?, so an extra of another type counts as missing and throws.
     */
    internal fun getOrderId(): String = intent.extras?.get(EXTRA_ORDER_ID) as? String
        ?: throw IllegalStateException("Order id missing!!")

    private fun getAdId(): String = intent.extras?.get(EXTRA_AD_ID) as? String
        ?: throw IllegalStateException("Ad id missing!!")

    private fun getBuyerId(): String? = intent.extras?.get(EXTRA_BUYER_ID) as? String

    private fun getSellerId(): String = intent.extras?.get(EXTRA_SELLER_ID) as? String
        ?: throw IllegalStateException("Seller id missing!!")

    /**
     * Gaining focus tracks a click. Every loss of focus tracks a filled event, even when the
     * description is empty.
     */
    private fun setDescriptionFieldListeners(edtDescription: EditText) {
        edtDescription.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                tracker.trackEvent(EVENT_DESCRIPTION_CLICK, trackingData)
            } else {
                tracker.trackEvent(EVENT_DESCRIPTION_FILLED, trackingData)
            }
        }

        // Each edit revalidates with the new text and whatever reason the spinner currently holds.
        edtDescription.addTextChangedListener(
            SimpleTextWatcher(afterTextChanged = {
                it?.let {
                    viewModel.validateForm(
                        message = it.toString(),
                        rejectionReason = binding.spinnerReason.selectedReason,
                        isMessageChange = true
                    )
                }
            })
        )
    }

    private fun setObservesOn() {
        collectLatestLifecycleFlow(this, viewModel.rejectionRequestResultLiveData) {
            // Only a successful result navigates. Any other value leaves the form open.
            if (it?.isSuccess == true) {
                DeliveryRejectionReportSuccessActivity.start(this, getAdId(), getBuyerId(), getSellerId())
                // Finishing removes the form, so back from the success screen does not return
                // here.
                finish()
            }
        }

        // A null status is ignored and leaves the list as it was.
        collectLatestLifecycleFlow(this, viewModel.uploadAttachmentUiStatus) { uploadAttachmentUiStatus ->
            if (uploadAttachmentUiStatus == null) return@collectLatestLifecycleFlow

            // Failed uploads are dropped from the list, so the user sees only attachments that did
            // not fail.
            attachmentsAdapter.setItems(uploadAttachmentUiStatus.filterNot { it.value.isError })

            // Any errored entry shows the snackbar, and it shows again on each emission that still
            // holds one.
            if (uploadAttachmentUiStatus.entries.distinct().any { it.value.isError }) {
                OlxSnackbar.make(
                    view = findViewById(android.R.id.content),
                    title = getString(string.sd_report_attachment_upload_error),
                    textColorResId = color.olx_red_light,
                    iconResId = R.drawable.ic_shape
                ).show()
            }
        }

        // On each emission the upload is tracked, the file-limit state is refreshed and the form
        // is revalidated with the default isMessageChange.
        collectLatestLifecycleFlow(this, viewModel.uploadedAttachments) {
            tracker.trackEvent(EVENT_PHOTO_UPLOADED, trackingData)
            viewModel.updateMaximumFileAmountReached()

            viewModel.validateForm(
                binding.edtMessage.text.toString(),
                binding.spinnerReason.selectedReason
            )
        }

        collectLatestLifecycleFlow(this, viewModel.orderConflictError) {
            // A waiting-for-CS conflict uses one of two texts depending on the feature flag. A
            // payout conflict has its own text, and a null or other value falls back to the
            // generic error.
            binding.errorDesc.text = when {
                it?.isWaitingForCS() == true ->
                    if (experimentHelper.isFeatureFlagEnabled("SD-855")) {
                        getString(string.sd_order_conflict_cs_action_after_reject_description_v2)
                    } else {
                        getString(string.sd_order_conflict_cs_action_after_reject_description)
                    }

                it?.isMadePayoutError() == true -> getString(string.sd_order_conflict_made_payout_description)
                else -> getString(string.sd_generic_error)
            }
        }
    }

    /**
     * Waits for the upload button's first layout so the tooltip can be placed above it.
     */
    private fun showFileTooltipIfNecessary() {
        if (!preferences.getBoolean(PREF_SAFE_DEAL_FILES_TOOLTIP_SHOWN, false)) {
            binding.btnUpload.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes the body run once, although later
                        // layout changes would trigger it again.
                        binding.btnUpload.removeOnLayoutChangeListener(this)
                        // The flag is saved before the tooltip appears, so it counts as shown even
                        // if the screen closes while it is up.
                        preferences.edit {
                            putBoolean(PREF_SAFE_DEAL_FILES_TOOLTIP_SHOWN, true)
                        }
                        binding.btnUpload.showTooltialog(
                            text = getString(string.sd_report_tooltip_text),
                            position = TooltialogPosition.Top,
                            isCancelable = true,
                            buttonText = getString(string.sd_report_tooltip_btn),
                            onDismissListener = {
                                tracker.trackEvent(EVENT_TOOLTIP_CONFIRMED, trackingData)
                            }
                        )
                    }
                }
            )
        }
    }

    internal fun startFileChooserActivity() {
        tracker.trackEvent(EVENT_SELECT_PHOTO, trackingData)
        // The picker is limited to image MIME types and lets the user choose several files.
        getContent.launch("image/*")
    }

    /**
     * The back event is tracked even when the user then stays on the form.
     */
    override fun onBackPressed() {
        tracker.trackEvent(EVENT_BACK_CLICK, trackingData)

        OlxAlertDialog(
            this,
            string.sd_cancel_dialog_title,
            message = string.sd_cancel_dialog_description,
            positiveButtonTitle = string.sd_cancel_dialog_confirm_btn_text,
            negativeButtonTitle = string.sd_cancel_dialog_cancel_btn_text,
            onPositiveButtonClick = {
                super.onBackPressed()
            }
        ).show()
    }

    override fun onResume() {
        super.onResume()

        // Revalidates with the current fields on every resume, including the return from the image
        // picker.
        viewModel.validateForm(
            message = binding.edtMessage.text.toString(),
            rejectionReason = binding.spinnerReason.selectedReason
        )
    }
}
