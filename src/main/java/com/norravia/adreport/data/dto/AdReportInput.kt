/*
 * Parcelable ad report payload: ad id, site code, report type and path are required, while text,
 * experiment, variant, name and email default to null.
 */
package com.norravia.adreport.data.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdReportInput(
    val adId: String,
    val siteCode: String,
    val reportType: String,
    val path: String,
    val text: String? = null,
    val experimentId: String? = null,
    val variant: String? = null,
    val name: String? = null,
    val email: String? = null
) : Parcelable
