/*
 * Groups the report form limits: message length, attachment count, file size and validation delay.
 */
package com.norravia.delivery.report.domain.config

data class ReportFormConfig(
    val minMessageLength: Int,
    val maxMessageLength: Int,
    val maxNumberOfAttachments: Int,
    val maxFileSizeInBytes: Int,
    val delayToValidateForm: Long,
)
