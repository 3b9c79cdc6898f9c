/*
 * Turns the observed employers response into a list of employer ids paired with user ids. Only
 * entries that have an id and a search parameter named user_id are kept.
 */
package com.syletia.jobs.employerprofile.publicprofile.data.helpers

import com.syletia.jobs.employerprofile.publicprofile.data.model.ObservedEmployerDetails
import com.syletia.jobs.employerprofile.publicprofile.data.model.ObservedEmployersResponse
import javax.inject.Inject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

class ObservedEmployerDetailsMapper @Inject constructor() {

    /**
     * A null response or null data yields an empty list. Example: an entry with an id whose
     * user_id parameter has no user_id key still passes the filter and maps to a null user id.
     */
    fun mapToObservedEmployerDetails(response: ObservedEmployersResponse?): List<ObservedEmployerDetails> =
        response
            ?.data
            ?.filter { data -> data.id != null && data.parameters?.any { it.name == "user_id" } == true }
            ?.map(::mapToObservedEmployer)
            .orEmpty()

    /**
     * Relies on the filter above for a non-null id; content gives the primitive's string form.
     */
    private fun mapToObservedEmployer(data: ObservedEmployersResponse.Data): ObservedEmployerDetails =
        ObservedEmployerDetails(data.id, data.parameters.getUserId()?.jsonPrimitive?.content)

    // Value of the "user_id" entry inside the first "user_id" search parameter.
    private fun List<ObservedEmployersResponse.SearchParam>?.getUserId(): JsonElement? =
        this?.find { it.name == "user_id" }?.value?.get("user_id")
}
