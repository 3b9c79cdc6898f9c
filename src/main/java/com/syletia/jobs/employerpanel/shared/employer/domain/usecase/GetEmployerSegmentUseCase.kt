/*
 * Returns the repository's segment as a nullable String and drops the failure cause, so any error
 * reaches the caller as null.
 */
package com.syletia.jobs.employerpanel.shared.employer.domain.usecase

import com.syletia.jobs.employerpanel.shared.employer.data.repository.EmployerPanelRepository

class GetEmployerSegmentUseCase(
    private val employerPanelRepository: EmployerPanelRepository
) {
    suspend operator fun invoke(): String? =
        employerPanelRepository.getEmployerSegment().getOrNull()
}
