/*
 * Holds one fixed, ready-built instance each of four homepage models: a featured employer, an
 * article, an observed-search record and an ad recommendation. Each value is a plain constructor
 * call that runs once, when the object is first accessed, so every reader gets the same instances.
 * The ad recommendation repeats the id, title, salary range, city, district and category number of
 * RecommendedAdMocks.recommendedAd, so code that handles either shape can be checked against
 * matching data.
 */
package com.syletia.jobs.homepage.impl.utils.mocks.homepage.data

import com.syletia.jobs.homepage.impl.JobsHomepageArticlesQuery
import com.syletia.jobs.homepage.impl.JobsHomepageFeaturedEmployersQuery
import com.syletia.jobs.homepage.impl.homepage.domain.model.ObservedSearchesResponse
import com.syletia.jobs.homepage.impl.network.rest.models.JobsAdRecommendation

object DataMocks {

    val jobsHomepageFeaturedEmployersQuery: JobsHomepageFeaturedEmployersQuery.FeaturedEmployer =
        JobsHomepageFeaturedEmployersQuery.FeaturedEmployer(
            logoId = "uuid",
            logoVersion = 88,
            logoService = "Employer name",
            totalActive = 19,
            backgroundColor = 57,
            icon = "url",
            organizationName = "url"
        )

    /**
     * The description is joined from four literals into one string at compile time. imageThumbnail
     * supplies separate small and extra-small list URLs next to the top-level listViewUrl and
     * viewUrl strings.
     */
    val jobsHomepageArticlesQueryArticle: JobsHomepageArticlesQuery.Article =
        JobsHomepageArticlesQuery.Article(
            listViewUrl = "url",
            title = "Artykul tytul",
            description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
                    "Cras in justo non ligula fringilla dignissim id tincidunt lacus. " +
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
                    "Maecenas maximus sed sem a efficitur. Ut sit amet leo orci.",
            imageThumbnail = JobsHomepageArticlesQuery.ImageThumbnail(
                listViewUrlS = "url_s",
                listViewUrlXs = "url_xs"
            ),
            viewUrl = "url"
        )

    /**
     * Holds one search parameter under id "111". Only displayValue, value and newAdsNumber (5) are
     * set, and key, type and multiValues are null, so any reader of this record has to cope with
     * those null fields.
     */
    val observedSearchesResponseData: ObservedSearchesResponse.Data =
        ObservedSearchesResponse.Data(
            id = "111",
            searchParams = listOf(
                ObservedSearchesResponse.SearchParam(
                    displayValue = "query",
                    key = null,
                    type = null,
                    value = "kierowca",
                    newAdsNumber = 5,
                    multiValues = null
                )
            )
        )

    /**
     * salaryFrom 4000.0, salaryTo 5000.0, period "monthly" and currency "PLN" are the same figures
     * as the salary AdParam in RecommendedAdMocks. categoryId 1481 is the Int form of that ad's
     * category id "1481".
     */
    val jobsAdRecommendation: JobsAdRecommendation = JobsAdRecommendation(
        id = "767031730",
        title = "Młodsza Księgowa/ Młodszy Księgowy",
        redirectAbsoluteUrl = "https://www.marketplace.example/oferta/praca/mlodsza-ksiegowa-mlodszy-ksiegowy-CID4-IDAUnZv.html",
        salaryFrom = 4000.0,
        salaryTo = 5000.0,
        salaryPeriod = "monthly",
        salaryCurrency = "PLN",
        cityName = "Gniezno",
        districtName = "Centrum",
        createdTime = "2023-08-21T11:50:48+02:00",
        workFeature = "parttime",
        employmentFeature = "contractOfEmployment",
        strategyName = "rt-rp3beta",
        categoryId = 1481
    )
}
