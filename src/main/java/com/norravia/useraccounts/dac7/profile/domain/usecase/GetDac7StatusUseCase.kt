/*
 * Builds the DAC7 status shown on the profile. If the EDU2R-6049 flag is off, it returns a
 * disabled model with UNKNOWN status and never calls the repository. Otherwise it fetches the data
 * model, maps its status string to the enum and decides visibility from that enum. It then copies
 * the remaining fields across. Only the deep link can change on the way, and only when the
 * TXBB-171 flag is enabled.
 */
package com.norravia.useraccounts.dac7.profile.domain.usecase

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.useraccounts.dac7.profile.domain.model.Dac7Status
import com.norravia.useraccounts.dac7.profile.domain.model.Dac7StatusDataModel
import com.norravia.useraccounts.dac7.profile.domain.model.Dac7StatusModel
import com.norravia.useraccounts.dac7.profile.domain.repository.Dac7Repository
import javax.inject.Inject

internal class GetDac7StatusUseCase @Inject constructor(
    private val repository: Dac7Repository,
    private val experimentHelper: ExperimentHelper
) {
    /**
     * The match is exact and case-sensitive, so any other string, including lowercase variants,
     * falls to UNKNOWN.
     */
    private fun getStatus(status: String): Dac7Status = when (status) {
        "TAX_OBLIGATION_IS_NOT_NEEDED" -> Dac7Status.TAX_OBLIGATION_IS_NOT_NEEDED
        "TAX_OBLIGATION_WAS_SUBMITTED" -> Dac7Status.TAX_OBLIGATION_WAS_SUBMITTED
        "TAX_OBLIGATION_IS_REQUIRED" -> Dac7Status.TAX_OBLIGATION_IS_REQUIRED
        "TAX_OBLIGATION_IS_OPTIONAL" -> Dac7Status.TAX_OBLIGATION_IS_OPTIONAL
        "TAX_OBLIGATION_WAS_NOT_SUBMITTED" -> Dac7Status.TAX_OBLIGATION_WAS_NOT_SUBMITTED
        else -> Dac7Status.UNKNOWN
    }

    private fun toDomainModel(model: Dac7StatusDataModel, isVisible: Boolean, status: Dac7Status): Dac7StatusModel {
        return Dac7StatusModel(
            isVisible,
            status,
            model.hardDeadline,
            model.softDeadline,
            model.submittedAt,
            formatLink(model.deepLink),
            model.learnWhy,
            model.learnMore
        )
    }

    private fun formatLink(deeplink: String?): String? {
        // When the flag is on, point 'www' links at the mobile host instead
        var result = deeplink
        if (experimentHelper.isFeatureFlagEnabled("TXBB-171")) {
            result = deeplink?.replace("//www.", "//m.")
        }
        return result
    }

    suspend operator fun invoke(): Dac7StatusModel {
        if (!experimentHelper.isFeatureFlagEnabled("EDU2R-6049"))
            return Dac7StatusModel(
                enabled = false,
                status = Dac7Status.UNKNOWN,
            )

        val res = repository.getDac7Status()
        val status = getStatus(res.status)
        // Of the six values getStatus can return, only UNKNOWN and TAX_OBLIGATION_IS_NOT_NEEDED
        // leave isVisible false.
        val isVisible =
            status in listOf(
                Dac7Status.TAX_OBLIGATION_WAS_NOT_SUBMITTED,
                Dac7Status.TAX_OBLIGATION_WAS_SUBMITTED,
                Dac7Status.TAX_OBLIGATION_IS_REQUIRED,
                Dac7Status.TAX_OBLIGATION_IS_OPTIONAL
            )
        return toDomainModel(res, isVisible, status)
    }
}
