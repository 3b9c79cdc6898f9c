/*
 * Holds the page names and event names reported to tracking for the apply form, grouped by CV,
 * attachment, CP and contact-field actions. Tracking receives the string values. Renaming a
 * constant leaves reports unchanged, but editing a value changes the reported name.
 */
package com.syletia.jobs.applyform.impl.names

object ApplyFormTrackingNames {
    const val PAGE_APPLY_FORM = "apply_form"
    const val PAGE_AF_ATTACHMENTS = "attachments_page"


    // CV events
    const val EVENT_AF_CV_SELECT_FILE = "cv_upload_select_file"
    const val EVENT_AF_CV_UPLOAD_SUCCESS = "cv_upload_save_success"
    const val EVENT_AF_CV_EXPAND = "apply_cv_expand"
    const val EVENT_AF_CV_ADD = "cv_add_click"
    const val EVENT_AF_CV_REMOVED = "cv_upload_remove"
    const val EVENT_AF_CV_DOWNLOAD = "cv_upload_download"

    /**
     * Attach and detach form a pair separate from upload success and removal, each with its own
     * event value.
     */
    const val EVENT_AF_CV_UPLOAD_ATTACH = "cv_upload_attach"
    const val EVENT_AF_CV_UPLOAD_DETACH = "cv_upload_detach"

    const val EVENT_AF_ATTACHMENT_ADD = "attachment_add_click"

    const val EVENT_AF_ATTACHMENT_EXPAND = "apply_attachments_expand"
    const val EVENT_AF_ATTACHMENT_SELECT_FILE = "attachment_upload_select_file"
    const val EVENT_AF_ATTACHMENT_REMOVED = "attach_files_removed"
    const val EVENT_AF_ATTACHMENT_UPLOAD_SUCCESS = "attachment_upload_select_success"


    // CP Events
    const val EVENT_AF_CP_ATTACH = "apply_cp_attach"
    const val EVENT_AF_CP_DETACH = "apply_cp_detach"
    const val EVENT_AF_CP_PREVIEW = "cp_apply_preview_click"

    // Contact events
    const val EVENT_AF_EMAIL_CLICK = "apply_email_click"
    const val EVENT_AF_NAME_CLICK = "apply_name_click"
    const val EVENT_AF_PHONE_CLICK = "apply_phone_click"
    const val EVENT_AF_SURNAME_CLICK = "apply_surname_click"
    const val EVENT_AF_MESSAGE_CLICK = "apply_message_click"
    const val EVENT_AF_EDIT_DATA = "apply_edit_data"
    const val EVENT_AF_SAVE_DATA = "apply_save_data"
    const val EVENT_AF_UNSAVE_DATA = "apply_unsave_data"
    /**
     * This value carries a reply_chat prefix, not the apply prefix used by the other contact
     * events.
     */
    const val EVENT_AF_SENT = "reply_chat_sent"

    /**
     * These validity events mirror the click events for email, name, phone and surname. Message
     * has a click event but no validity event.
     */
    const val EVENT_AF_EMAIL_VALID = "apply_email_valid"
    const val EVENT_AF_NAME_VALID = "apply_name_valid"
    const val EVENT_AF_PHONE_VALID = "apply_phone_valid"
    const val EVENT_AF_SURNAME_VALID = "apply_surname_valid"

}
