/*
 * Holds fixed sample job-ad data: two select-type AdParam entries and a presentation model with
 * Polish text, for places that need a filled model without building an Ad.
 */
package com.norravia.common.data.openapi.jobad.mocks

import com.norravia.common.data.openapi.jobad.JobAdPresentationModel
import com.norravia.common.data.openapi.parameters.AdParam

object JobAdPresentationMocks {

    val adParams: List<AdParam> = listOf(
        AdParam(
            key = "contract",
            name = "Typ umowy",
            type = "select",
            value = hashMapOf("key" to "part", "label" to "Umowa o pracę")
        ),
        AdParam(
            key = "experience",
            name = "Wymagane doświadczenie",
            type = "select",
            value = hashMapOf("key" to "exp_no", "label" to "Nie")
        )
    )

    /**
     * Passes an empty logo URL and leaves every other model field at its default.
     */
    val adPresentationModel = JobAdPresentationModel(
        title = "Praca test ad tile",
        locationName = "Poznań, Świerczewo",
        salaryText = "3500 - 4500 zł brutto miesięcznie",
        contractType = "Umowa o pracę",
        workingHours = "Pełen etat",
        logoUrl = "",
        lastRefreshedTime = "Today at 06:24",
    )
}
