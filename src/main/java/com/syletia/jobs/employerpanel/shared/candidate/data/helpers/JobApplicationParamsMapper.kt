/*
 * Turns the candidate screen's parameter objects into the Apollo inputs of the application
 * mutations, each keyed by the application id. The rate and status enums are translated by
 * ApplicationMapper, so that mapper has to know every value these params can carry.
 */
package com.syletia.jobs.employerpanel.shared.candidate.data.helpers

import com.apollographql.apollo3.api.Optional
import com.syletia.jobs.employerpanel.shared.apollo.type.EditMultiAppNoteInput
import com.syletia.jobs.employerpanel.shared.apollo.type.MultiAppInput
import com.syletia.jobs.employerpanel.shared.apollo.type.MultiAppRateInput
import com.syletia.jobs.employerpanel.shared.apollo.type.MultiAppStatusInput
import com.syletia.jobs.employerpanel.shared.applications.data.helpers.ApplicationMapper
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationNoteParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationRateParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationReadParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationStatusParams
import kotlinx.datetime.Clock

/**
 * Builds the inputs of the application mutations; a note is stamped with the time it is sent.
 */
class JobApplicationParamsMapper(
    private val applicationMapper: ApplicationMapper,
) {
    fun mapJobApplicationInput(applicationId: String) = MultiAppInput(applicationId = applicationId)

    /**
     * Marking an application as read needs only its id, so this overload delegates to the one
     * taking the id.
     */
    fun mapJobApplicationInput(params: JobApplicationReadParams) = mapJobApplicationInput(params.id)

    /**
     * content is wrapped in Optional.present even when it is null, so a null note goes to the
     * server as an explicit null instead of being left out. updatedAt is the device clock's
     * current instant, written by Instant.toString() as an ISO-8601 string.
     */
    fun mapEditJobApplicationNoteInput(params: JobApplicationNoteParams) = EditMultiAppNoteInput(
        applicationId = params.id,
        content = Optional.present(params.content),
        updatedAt = Clock.System.now().toString(),
    )

    fun mapSetApplicationRateInput(params: JobApplicationRateParams) = MultiAppRateInput(
        applicationId = params.id,
        rate = applicationMapper.mapApplicationRate(params.rate),
    )

    fun mapSetApplicationStatusInput(params: JobApplicationStatusParams) = MultiAppStatusInput(
        applicationId = params.id,
        status = applicationMapper.mapApplicationStatus(params.status),
    )
}
