/*
 * Writes parsed CV sections to the candidate profile, with one GraphQL mutation per section. Every
 * save method follows the same path: it may map domain models into mutation inputs with
 * CpDataMapper, runs the mutation on the injected Apollo client, then folds the outcome into a
 * Result<Boolean>. A call counts as saved only when the response data carries a non-null
 * candidateProfile. A missing one yields failureDefault(), and anything thrown along the way
 * becomes an IllegalStateException holding just the original message. The methods keep no state of
 * their own beyond the client and mapper.
 */
package com.syletia.jobs.cvparsing.impl.preview.data.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional.Companion.presentIfNotNull
import com.syletia.jobs.candidateprofile.model.CPBasicInfo
import com.syletia.jobs.candidateprofile.model.CpDrivingLicenseData
import com.syletia.jobs.candidateprofile.model.CpEducationData
import com.syletia.jobs.candidateprofile.model.CpExperienceData
import com.syletia.jobs.candidateprofile.model.CpLanguageData
import com.syletia.jobs.cvparsing.impl.SaveBasicInfoMutation
import com.syletia.jobs.cvparsing.impl.SaveDrivingLicenseMutation
import com.syletia.jobs.cvparsing.impl.SaveEducationItemMutation
import com.syletia.jobs.cvparsing.impl.SaveExperienceMutation
import com.syletia.jobs.cvparsing.impl.SaveHobbyMutation
import com.syletia.jobs.cvparsing.impl.SaveLanguagesMutation
import com.syletia.jobs.cvparsing.impl.SaveOtherSkillsMutation
import com.syletia.jobs.cvparsing.impl.preview.data.helpers.CpDataMapper
import com.syletia.jobs.shared.result.failureDefault
import javax.inject.Inject
import javax.inject.Named

/**
 * The client is the one bound under the CvParsingApolloClient name, so every mutation here goes
 * wherever that binding points.
 */
internal class CandidateProfileRepositoryImpl @Inject constructor(
    @Named("CvParsingApolloClient") private val apolloGQLService: ApolloClient,
    private val cpDataMapper: CpDataMapper
) : CandidateProfileRepository {

    override suspend fun saveBasicInfo(cpBasicInfo: CPBasicInfo): Result<Boolean> {
        // runCatching wraps both the mapping and execute(), so a mapper exception and a transport
        // exception reach the same onFailure branch; the new exception is built without a cause,
        // so only localizedMessage survives, not the original type or stack.
        return runCatching {
            val input = cpDataMapper.mapBasicInfoInput(cpBasicInfo)
            apolloGQLService.mutation(SaveBasicInfoMutation(input)).execute()
        }.fold(
            onSuccess = { result ->
                if (result.data?.candidateProfile != null) {
                    // Success is decided solely by candidateProfile being non-null, so a response
                    // that carries GraphQL errors alongside that field still returns true.
                    Result.success(true)
                } else {
                    failureDefault()
                }
            },
            onFailure = {
                Result.failure(IllegalStateException(it.localizedMessage))
            }
        )
    }

    override suspend fun saveDrivingLicenseData(cpDrivingLicenseDataList: List<CpDrivingLicenseData>?): Result<Boolean> {
        return runCatching {
            // A null list is not mapped and stays null, while an empty list is still mapped and
            // sent.
            val drivingLicenseList = cpDrivingLicenseDataList?.let {
                cpDataMapper.mapDrivingLicenseCategoryList(it)
            }
            // presentIfNotNull turns null into Optional.Absent, so the argument is left out of the
            // mutation variables rather than sent as an explicit null.
            apolloGQLService.mutation(
                SaveDrivingLicenseMutation(
                    presentIfNotNull(drivingLicenseList)
                )
            ).execute()
        }.fold(
            onSuccess = { result ->
                if (result.data?.candidateProfile != null) {
                    Result.success(true)
                } else {
                    failureDefault()
                }
            },
            onFailure = {
                Result.failure(IllegalStateException(it.localizedMessage))
            }
        )
    }

    /**
     * Unlike the other list savers, this list is non-null, and the mapped inputs go to the
     * mutation without Optional wrapping.
     */
    override suspend fun saveEducationData(cpEducationDataList: List<CpEducationData>): Result<Boolean> {
        return runCatching {

            val schoolInputList = cpDataMapper.mapSchoolInputList(cpEducationDataList)

            apolloGQLService.mutation(
                SaveEducationItemMutation(schoolInputList)
            ).execute()
        }.fold(
            onSuccess = {
                if (it.data?.candidateProfile != null) {
                    Result.success(true)
                } else {
                    failureDefault()
                }
            },
            onFailure = {
                Result.failure(IllegalStateException(it.localizedMessage))
            }
        )
    }

    override suspend fun saveExperienceData(cpExperienceDataList: List<CpExperienceData>?): Result<Boolean> {
        return runCatching {
            // The null handling matches driving licenses: null skips mapping and ends up Absent in
            // the mutation.
            val experienceList = cpExperienceDataList?.let { cpDataMapper.mapExperienceInputList(it) }
            apolloGQLService.mutation(
                SaveExperienceMutation(
                    presentIfNotNull(experienceList)
                )
            ).execute()
        }.fold(
            onSuccess = { result ->
                if (result.data?.candidateProfile != null) {
                    Result.success(true)
                } else {
                    failureDefault()
                }
            },
            onFailure = {
                Result.failure(IllegalStateException(it.localizedMessage))
            }
        )
    }

    /**
     * The hobby string goes to the mutation unmapped; null is omitted through presentIfNotNull,
     * and an empty string is sent as it is.
     */
    override suspend fun saveHobbyData(hobby: String?): Result<Boolean> {
        return runCatching {
            apolloGQLService.mutation(
                SaveHobbyMutation(
                    presentIfNotNull(hobby)
                )
            ).execute()
        }.fold(
            onSuccess = { result ->
                if (result.data?.candidateProfile != null) {
                    Result.success(true)
                } else {
                    failureDefault()
                }
            },
            onFailure = {
                Result.failure(IllegalStateException(it.localizedMessage))
            }
        )
    }

    override suspend fun saveLanguagesData(cpLanguageDataList: List<CpLanguageData>?): Result<Boolean> {
        return runCatching {
            // Null skips the mapper and is omitted from the request, the same as for experience.
            val languagesList = cpLanguageDataList?.let { cpDataMapper.mapLanguageSkillInputList(it) }
            apolloGQLService.mutation(
                SaveLanguagesMutation(
                    presentIfNotNull(languagesList)
                )
            ).execute()
        }.fold(
            onSuccess = { result ->
                if (result.data?.candidateProfile != null) {
                    Result.success(true)
                } else {
                    failureDefault()
                }
            },
            onFailure = {
                Result.failure(IllegalStateException(it.localizedMessage))
            }
        )
    }

    /**
     * Skills are plain strings and need no mapper; a null list is omitted from the request, while
     * an empty list is sent.
     */
    override suspend fun saveSkillsData(cpSkillsList: List<String>?): Result<Boolean> {
        return runCatching {
            apolloGQLService.mutation(
                SaveOtherSkillsMutation(
                    presentIfNotNull(cpSkillsList)
                )
            ).execute()
        }.fold(
            onSuccess = { result ->
                if (result.data?.candidateProfile != null) {
                    Result.success(true)
                } else {
                    failureDefault()
                }
            },
            onFailure = {
                Result.failure(IllegalStateException(it.localizedMessage))
            }
        )
    }
}
