package com.syletia.jobs.candidateprofile.helpers

import android.os.Parcelable
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation
import kotlinx.parcelize.Parcelize

/**
 * Parcelable form of a recommendation, so a list of them can travel on an intent to the candidate
 * profile dashboard (put under "recommendations").
 */
@Parcelize
data class CandidateProfileRecommendationInput(
    val adId: String,
    val source: String,
    val addedAt: String?,
    val title: String,
    val salaryFrom: Double?,
    val salaryTo: Double?,
    val salaryPeriod: String?,
    val salaryCurrency: String?,
    val cityName: String?,
    val districtName: String?,
    val workingHours: String?,
    val contractType: String?
) : Parcelable

fun CandidateProfileRecommendation.mapToInput(): CandidateProfileRecommendationInput = CandidateProfileRecommendationInput(
    adId = adId,
    source = source,
    addedAt = addedAt,
    title = title,
    salaryFrom = salary?.from,
    salaryTo = salary?.to,
    salaryPeriod = salary?.period?.code,
    salaryCurrency = salary?.currency,
    cityName = location?.cityName,
    districtName = location?.districtName,
    workingHours = workingHours,
    contractType = contractType
)
