/*
 * Holds a reason list, an experiment and an optional mutable variant that starts null;
 * AdReportReasonSerializer handles serialization and Parcelize generates parceling.
 */
package com.norravia.adreport.data.model

import android.os.Parcelable
import com.norravia.adreport.data.responses.AdReportReasonSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = AdReportReasonSerializer::class)
@Parcelize
data class AdReportReasonModel(
    val data: List<Reason>, val experiment: Experiment,
    var variant: String? = null,
) : Parcelable
