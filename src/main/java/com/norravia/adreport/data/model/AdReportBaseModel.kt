package com.norravia.adreport.data.model

/**
 * What a report call answers, in either API version: whether the report was taken, and the
 * server's message.
 */
interface AdReportBaseModel {
    val isValid: Boolean
    val message: String
}
