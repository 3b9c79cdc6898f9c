/*
 * Supplies a fixed, module-internal sample Attachment whose two URIs point to the same file and
 * differ only in the thumbnail query flag, true for the thumbnail and false for the full file.
 */
@file:JvmName("AttachmentKt")

package com.norravia.delivery.report.domain.model

internal val previewAttachment = Attachment(
    thumbnailUri = "https://www.staging.example/safedeal/u/order/0be60819-a2b2-4edb-b7f8-9f34d3ac8aec/attachment/solo-programming.png?thumbnail=true",
    uri = "https://www.staging.example/safedeal/u/order/0be60819-a2b2-4edb-b7f8-9f34d3ac8aec/attachment/solo-programming.png?thumbnail=false"
)
