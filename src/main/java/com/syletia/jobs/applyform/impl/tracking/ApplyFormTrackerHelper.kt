/*
 * Sends analytics events and pageviews for the apply form and its attachments page through the
 * injected Tracker. setDefaultData stores the tracking params that applyDefaultParams adds to
 * almost every event, as job ad fields and a page touch point derived from CP completeness; until
 * it is called, those fields are left out. The isEditMode flag, set by the attachments pageview,
 * decides whether the next upload-success event carries the change button touch point, and
 * trackChangeEvent clears it afterwards. Field edit events add an insert or edit button touch
 * point taken from the saved-basic-info flag.
 */
package com.syletia.jobs.applyform.impl.tracking

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormInput
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormTrackingParams
import com.syletia.jobs.applyform.impl.extensions.applyFormSentParams
import com.syletia.jobs.applyform.impl.extensions.jobAdParams
import javax.inject.Inject

class ApplyFormTrackerHelper @Inject constructor(
    private val tracker: Tracker
) {
    /**
     * Set only by applyFormAttachmentsPage and cleared after every change event, so it applies to
     * at most one success or remove event per attachments page view.
     */
    private var isEditMode = false
    /**
     * Null until setDefaultData runs; while it is null, applyDefaultParams adds nothing and
     * trackEditField falls back to the edit touch point.
     */
    private var params: ApplyFormTrackingParams? = null

    fun setDefaultData(params: ApplyFormTrackingParams) {
        this.params = params
    }

    /**
     * Buckets a percentage into a page label, e.g. 50 gives between_35_and_75_filled_cp. 75 also
     * lands in the middle bucket, and every value outside 0..75, negatives included, takes the
     * else branch.
     */
    private fun touchPointPageCPCompleteness(cpCompleteness: Int) = when (cpCompleteness) {
        0 -> "no_cp"
        in 1..34 -> "less_than_35_filled_cp"
        in 35..75 -> "between_35_and_75_filled_cp"
        else -> "at_least_75_filled_cp"
    }

    /**
     * Gives insert only when params exist and isBasicInfoSaved is true; a false flag and null
     * params both give edit.
     */
    private fun touchPointButtonState(params: ApplyFormTrackingParams?) =
        if (params?.isBasicInfoSaved == true) "insert" else "edit"

    /**
     *  Sent apply form event
     */
    fun applyFormSent(applyFormInput: ApplyFormInput, ad: Ad) {
        tracker.event("reply_chat_sent") {
            ad(ad)
            applyDefaultParams(this)
            // Set after applyDefaultParams, so this fixed page value comes after the
            // completeness-based page value in the same event.
            touchPointPage("apply_form")
            touchPointButton("apply_form")
            // The attachment count is the size of the input's attachments list, so an empty list
            // is sent as 0.
            applyFormSentParams(
                isCvAttached = applyFormInput.isCvAttached,
                isCpAttached = applyFormInput.isCpAttached,
                attachmentsNumber = applyFormInput.attachmentsInputList.size
            )
        }
    }

    /**
     *  apply_form pageviews event
     */
    fun applyFormPage() {
        tracker.pageview("apply_form") {
            applyDefaultParams(this)
        }
    }

    /**
     *  apply_form attachment pageviews event
     */
    fun applyFormAttachmentsPage(isEditMode: Boolean) {
        // Stored before the pageview so that a later success callback can read it.
        this.isEditMode = isEditMode
        tracker.pageview("attachments_page") {
            applyDefaultParams(this)
        }
    }

    fun cvUploadSelectClick() {
        trackDefaultEvent(eventName = "cv_upload_select_file")
    }

    fun cvUploadSuccessfulClick() {
        // Passes the stored flag rather than the default true, so the change touch point appears
        // only when the attachments page was opened in edit mode.
        trackChangeEvent(eventName = "cv_upload_save_success", isFromEdit = isEditMode)
    }

    fun cvDownloadClick() {
        tracker.event("cv_upload_download") {
            applyDefaultParams(this)
            touchPointButton("apply_form_change")
        }
    }

    fun attachmentUploadSelectClick() {
        trackDefaultEvent(eventName = "attachment_upload_select_file")
    }

    fun attachmentUploadSuccessfulClick() {
        trackChangeEvent(eventName = "attachment_upload_select_success", isFromEdit = isEditMode)
    }

    fun cpPreviewClick() {
        trackDefaultEvent(eventName = "cp_apply_preview_click")
    }

    fun applyAttachmentAddClick() {
        trackDefaultEvent(eventName = "attachment_add_click")
    }

    fun applyCvAddClick() {
        trackDefaultEvent(eventName = "cv_add_click")
    }

    fun cvRemoveClick() {
        // Uses the default isFromEdit of true, so removals always carry the change touch point,
        // and they also reset isEditMode.
        trackChangeEvent(eventName = "cv_upload_remove")
    }

    fun attachmentRemoveClick() {
        trackChangeEvent(eventName = "attach_files_removed")
    }

    fun attachmentsExpandClick() {
        trackDefaultEvent(eventName = "apply_attachments_expand")
    }

    private fun trackDefaultEvent(eventName: String) {
        tracker.event(eventName) {
            applyDefaultParams(this)
        }
    }

    /**
     * isFromEdit defaults to true for callers that do not pass the flag.
     */
    private fun trackChangeEvent(eventName: String, isFromEdit: Boolean = true) {
        tracker.event(eventName) {
            applyDefaultParams(this)
            if (isFromEdit) {
                touchPointButton("apply_form_change")
            }
        }
        // Runs after the event is built, whatever isFromEdit was, so the edit state from the last
        // attachments page view is used up by the first change event.
        isEditMode = false
    }

    fun applySurnameAction(isLeavingValid: Boolean) {
        if (isLeavingValid) {
            trackEditField(eventName = "apply_surname_valid")
        } else {
            trackEditField(eventName = "apply_surname_click")
        }
    }

    fun applyNameAction(isLeavingValid: Boolean) {
        if (isLeavingValid) {
            trackEditField(eventName = "apply_name_valid")
        } else {
            trackEditField(eventName = "apply_name_click")
        }
    }

    fun applyEmailAction(isLeavingValid: Boolean) {
        if (isLeavingValid) {
            trackEditField(eventName = "apply_email_valid")
        } else {
            trackEditField(eventName = "apply_email_click")
        }
    }

    fun applyPhoneAction(isLeavingValid: Boolean) {
        if (isLeavingValid) {
            trackEditField(eventName = "apply_phone_valid")
        } else {
            trackEditField(eventName = "apply_phone_click")
        }
    }

    fun applyMessageClick() {
        trackEditField(eventName = "apply_message_click")
    }

    fun cpUploadAttachClick(isAttaching: Boolean) {
        if (isAttaching) {
            trackDefaultEvent(eventName = "apply_cp_attach")
        } else {
            trackDefaultEvent(eventName = "apply_cp_detach")
        }
    }

    fun cvUploadAttachClick(isAttaching: Boolean) {
        if (isAttaching) {
            trackDefaultEvent(eventName = "cv_upload_attach")
        } else {
            trackDefaultEvent(eventName = "cv_upload_detach")
        }
    }

    fun applySaveDataSelectClick(isSelected: Boolean) {
        if (isSelected) {
            trackEditField(eventName = "apply_save_data")
        } else {
            trackEditField(eventName = "apply_unsave_data")
        }
    }

    fun applyEditAction() {
        trackDefaultEvent(eventName = "apply_edit_data")
    }

    fun cvExpandClick() {
        trackDefaultEvent(eventName = "apply_cv_expand")
    }

    /**
     * Used for field focus and validation events and for the save-data toggle; the button touch
     * point depends on whether basic info is saved.
     */
    private fun trackEditField(eventName: String) {
        tracker.event(eventName) {
            applyDefaultParams(this)
            touchPointButton(touchPointButtonState(params))
        }
    }

    private fun applyDefaultParams(data: TrackerData) {
        // Skips both the job ad fields and the page touch point when params is null.
        params?.let {
            data.jobAdParams(it.ad)
            data.run { touchPointPage(touchPointPageCPCompleteness(it.cpCompletenessPercentage)) }
        }
    }
}
