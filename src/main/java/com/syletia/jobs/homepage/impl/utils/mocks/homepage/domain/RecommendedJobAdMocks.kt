/*
 * Two recommended job ads built around one shared formatted-details value. The second ad is a copy
 * of the first with only its id changed, so url, title, tracking and details are identical. The
 * first ad's id also feeds DomainMocks.observedAdsIdsSet. That makes the first ad observed and
 * leaves the second unobserved.
 */
package com.syletia.jobs.homepage.impl.utils.mocks.homepage.domain

import com.syletia.jobs.common.jobad.models.JobAdSalaryIncome
import com.syletia.jobs.common.jobad.models.JobAdSalaryPeriod
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecommendedJobAd
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecommendedJobAdFormattedDetails
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecommendedJobAds

object RecommendedJobAdMocks {

    /**
     * Display strings are already formatted; the enums give income type and period alongside the
     * salary text, and tags holds seven entries.
     */
    val recommendedJobAdFormattedDetails = RecommendedJobAdFormattedDetails(
        createdAt = "21.08.2023, 11:50",
        isNew = true,
        salary = "4000 - 5000 zł",
        incomeType = JobAdSalaryIncome.GROSS,
        salaryPeriod = JobAdSalaryPeriod.MONTHLY,
        typeOfContract = "Umowa o pracę",
        typeOfWork = "Pełny etat",
        location = "Gniezno, Centrum",
        tags = listOf(
            "Wymagane doświadczenie",
            "Praca zmianowa",
            "Praca w weekendy",
            "Elastyczny czas pracy",
            "Kadra kierownicza",
            "Rekrutacja online",
            "Możliwość pracy zdalnej"
        )
    )

    val recommendedJobAdFirst = RecommendedJobAd(
        id = "767031730",
        url = "https://www.marketplace.example/oferta/praca/mlodsza-ksiegowa-mlodszy-ksiegowy-CID4-IDAUnZv.html",
        title = "Młodsza Księgowa/ Młodszy Księgowy",
        imageSearchContext = "1481",
        tracking = "rt-rp3beta",
        formattedDetails = recommendedJobAdFormattedDetails
    )

    /**
     * Shares the same formattedDetails instance with the first ad; only id changes.
     */
    val recommendedJobAdSecond = recommendedJobAdFirst.copy(
        id = "767031731"
    )

    /**
     * Order is first then second, which JobsHomepageDataMocks passes on unchanged.
     */
    val recommendedJobAds = RecommendedJobAds(
        recommendedJobAds = listOf(
            recommendedJobAdFirst,
            recommendedJobAdSecond
        )
    )


}
