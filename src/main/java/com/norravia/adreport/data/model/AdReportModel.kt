/*
 * Report result with a message and a validity flag that defaults to true, serialized through
 * AdReportSerializer.
 */
package com.norravia.adreport.data.model

import kotlinx.serialization.Serializable

@Serializable(with = AdReportSerializer::class)
data class AdReportModel(
    override val isValid: Boolean = true,
    override val message: String
) : AdReportBaseModel
