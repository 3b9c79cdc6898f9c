/*
 * Holds four composable lambdas that each render ApplySuccessPageMainView with the same mock job
 * recommendations, mock candidate profile, empty location details, default search state and empty
 * actions. Only the expanded section and the CV parsing state change between them. Each is a
 * top-level val, so one lambda instance is created and shared by every caller, and none takes
 * parameters.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.ui.views

import androidx.compose.runtime.Composable
import com.syletia.jobs.ad.impl.applysuccesspage.ApplySuccessPageActions
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.ApplySuccessPageSection
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationDetails
import com.syletia.jobs.ad.impl.applysuccesspage.ui.ApplySuccessPageViewModel
import com.syletia.jobs.ad.impl.applysuccesspage.ui.model.CvParsingState
import com.syletia.jobs.ad.impl.utils.mock.ApplySuccessPageMock
import com.syletia.jobs.ad.impl.utils.mock.JobAdRecommendationsMock

/**
 * Baseline case with no section expanded and CV parsing not running; the other three each change
 * one argument from this setup.
 */
internal val lambda1: @Composable () -> Unit =
    { ApplySuccessPageMainView(
    jobAdRecommendations = JobAdRecommendationsMock.otherJobAdRecommendationsListMock,
    candidateProfileData = ApplySuccessPageMock.candidateProfileData,
    expandedSection = null,
    locationDetails = LocationDetails.emptyLocationDetails,
    showCandidateProfile = true,
    cvParsingState = CvParsingState(parsingInProgress = false),
    searchUiState = ApplySuccessPageViewModel.SearchUiState(),
    actions = ApplySuccessPageActions.emptyActions
) }

/**
 * Same as lambda1, but with the LOCATION section expanded.
 */
internal val lambda2: @Composable () -> Unit =
    { ApplySuccessPageMainView(
    jobAdRecommendations = JobAdRecommendationsMock.otherJobAdRecommendationsListMock,
    candidateProfileData = ApplySuccessPageMock.candidateProfileData,
    expandedSection = ApplySuccessPageSection.LOCATION,
    locationDetails = LocationDetails.emptyLocationDetails,
    showCandidateProfile = true,
    cvParsingState = CvParsingState(parsingInProgress = false),
    searchUiState = ApplySuccessPageViewModel.SearchUiState(),
    actions = ApplySuccessPageActions.emptyActions
) }

/**
 * Same as lambda1, but with CV parsing marked as in progress.
 */
internal val lambda3: @Composable () -> Unit =
    { ApplySuccessPageMainView(
    jobAdRecommendations = JobAdRecommendationsMock.otherJobAdRecommendationsListMock,
    candidateProfileData = ApplySuccessPageMock.candidateProfileData,
    expandedSection = null,
    locationDetails = LocationDetails.emptyLocationDetails,
    showCandidateProfile = true,
    cvParsingState = CvParsingState(parsingInProgress = true),
    searchUiState = ApplySuccessPageViewModel.SearchUiState(),
    actions = ApplySuccessPageActions.emptyActions
) }

/**
 * Same as lambda3, plus a second positional true passed to CvParsingState; that extra value is the
 * only difference between the two.
 */
internal val lambda4: @Composable () -> Unit =
    { ApplySuccessPageMainView(
    jobAdRecommendations = JobAdRecommendationsMock.otherJobAdRecommendationsListMock,
    candidateProfileData = ApplySuccessPageMock.candidateProfileData,
    expandedSection = null,
    locationDetails = LocationDetails.emptyLocationDetails,
    showCandidateProfile = true,
    cvParsingState = CvParsingState(parsingInProgress = true, true),
    searchUiState = ApplySuccessPageViewModel.SearchUiState(),
    actions = ApplySuccessPageActions.emptyActions
) }
