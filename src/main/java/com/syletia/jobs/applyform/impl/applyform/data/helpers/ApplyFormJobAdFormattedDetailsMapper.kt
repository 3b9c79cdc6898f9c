/*
 * Builds the display texts of a job ad for the apply form: salary, contract type, working schedule
 * and location. Contract and schedule come from Ad extensions that take the application context
 * and the injected country's code. Salary uses the context alone. Location joins the city or
 * region with the district.
 */
package com.syletia.jobs.applyform.impl.applyform.data.helpers

import android.content.Context
import com.norravia.common.core.Country
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdLocation
import com.norravia.common.data.openapi.extension.getJobsContract
import com.norravia.common.data.openapi.extension.getJobsType
import com.norravia.common.data.openapi.extension.getSalaryText
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormJobAdFormattedDetails
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class ApplyFormJobAdFormattedDetailsMapper @Inject constructor(
    @ApplicationContext val context: Context,
    private val country: Country
) {

    /**
     * The result takes the salary first, then contract, schedule and location.
     */
    fun mapApplyFormJobsAdFormattedDetails(ad: Ad): ApplyFormJobAdFormattedDetails {
        val employmentType = ad.getJobsContract(context, country.code)
        val workingSchedule = ad.getJobsType(context, country.code)
        val salary = ad.getSalaryText(context)
        val location = getLocationText(ad.location)
        return ApplyFormJobAdFormattedDetails(salary, employmentType, workingSchedule, location)
    }

    private fun getLocationFirstText(adLocation: AdLocation): String {
        val city: String = (adLocation.city?.name ?: "")
        val state: String = (adLocation.region?.name ?: "")
        // Region is used only when the city is missing or empty. For example, city null and region
        // "B" give "B", while city "A" gives "A" whatever the region is.
        return if (state.isNotEmpty() && city.isEmpty()) {
            state
        } else {
            city
        }
    }

    // includes comma & space at the beginning of the string
    private fun getLocationSecondText(
        adLocation: AdLocation,
        trim: Boolean = false
    ): String = adLocation.district?.name
        ?.let { if (trim) it else ", $it" }
        .orEmpty()

    /**
     * Calls getLocationSecondText with trim left false, so the district is appended after ", ".
     * For example, city "A" and district "C" give "A, C".
     */
    private fun getLocationText(adLocation: AdLocation) =
        getLocationFirstText(adLocation) + getLocationSecondText(adLocation)
}
