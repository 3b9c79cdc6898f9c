package com.syletia.jobs.design.cp.cards.experience

import com.syletia.jobs.ad.model.ExperienceDetails

/** An experience that the experience cards' previews show. */
internal fun mockExperience() = ExperienceDetails(
    jobTitle = "Shop assistant",
    employerName = "Corner shop",
    description = "Served customers and kept the shelves stocked.",
    startYear = 2019,
    startMonth = 2,
    endYear = 2022,
    endMonth = 5,
    ongoing = false,
    dateRange = "03.2019 - 06.2022",
    duration = "3 years 3 months",
)

internal val hardCodedPreviewList = listOf(mockExperience(), mockExperience().copy(jobTitle = "Cashier", ongoing = true))
