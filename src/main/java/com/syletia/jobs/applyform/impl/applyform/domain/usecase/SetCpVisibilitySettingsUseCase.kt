/*
 * Updates the candidate profile's visibility: the domain setting is mapped to the repository's
 * form, stored, and the setting the repository returns is wrapped in a success Result.
 */
package com.syletia.jobs.applyform.impl.applyform.domain.usecase

import com.syletia.jobs.shared.result.failureDefault
import com.syletia.jobs.applyform.impl.applyform.data.helpers.CandidateProfileDetailsMapper
import com.syletia.jobs.applyform.impl.applyform.data.repository.ApplyFormRepository
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpVisibilitySetting
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

internal class SetCpVisibilitySettingsUseCase @Inject constructor(
    private val applyFormRepository: ApplyFormRepository,
    private val candidateProfileDetailsMapper: CandidateProfileDetailsMapper
) {
    suspend operator fun invoke(cpVisibilitySetting: CpVisibilitySetting): Result<CpVisibilitySetting> = coroutineScope {
        // Two failure paths both end in failureDefault(): the mapper returning null, and the
        // repository call failing or returning null. The repository's own error is not passed on.
        candidateProfileDetailsMapper.mapCandidateProfileVisibility(cpVisibilitySetting)
            ?.let { profileVisibility ->
                applyFormRepository.setCpVisibilitySettings(profileVisibility).getOrNull()?.let {
                    Result.success(it)
                } ?: failureDefault()
            }
            ?: failureDefault()
    }
}
