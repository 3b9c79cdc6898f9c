package com.syletia.jobs.ad.impl.applysuccesspage.data.repository

import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.CandidateProfileData
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation

/**
 * The apply success page's reads (its details and the candidate profile's), bound by HiltJobAdModule.
 */
interface ApplySuccessPageRepository {
    /** The candidate's profile; [isReload] asks the server again rather than for the profile read before. */
    suspend fun getCandidateProfileDetails(isReload: Boolean): Result<CandidateProfileData>

    suspend fun getCandidateProfileRecommendations(): Result<List<CandidateProfileRecommendation>>

    /** Whether the candidate's settings keep recommendations on. */
    suspend fun isRecommendationsOptedIn(): Result<Boolean>

    /** Skills suggested for what the candidate typed. */
    suspend fun getSkillsAutoSuggest(searchPhrase: String): Result<List<String>>
}
