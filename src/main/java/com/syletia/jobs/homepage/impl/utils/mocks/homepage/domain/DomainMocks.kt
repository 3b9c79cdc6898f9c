/*
 * Fixed domain model values for the jobs homepage, which the other mock objects in this package
 * reference. The category ids line up with the featured categories: "4" is the parent and "6564"
 * and "7477" are its featured children. The article and employer lists repeat one instance four
 * times. observedAdsIdsSet reads RecommendedJobAdMocks, so reading it first initializes that
 * object.
 */
package com.syletia.jobs.homepage.impl.utils.mocks.homepage.domain

import com.norravia.common.category.model.Category
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedArticle
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedArticles
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedCategories
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedCategory
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedEmployer
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedEmployers
import com.syletia.jobs.homepage.impl.homepage.domain.model.LocationDetails

object DomainMocks {

    /**
     * One type string shared by every Category built here, so all of them carry the same type.
     */
    private const val CATEGORY_TYPE_JOB = "job"

    /**
     * Root of the hierarchy; its id "4" is the parentId that featuredCategories points back to.
     */
    val jobCategoryLevel1 = Category(
        id = "4", type = CATEGORY_TYPE_JOB, name = "Praca", level = 1
    )
    val jobCategoryLevel2 = Category(
        id = "6564", type = CATEGORY_TYPE_JOB, name = "Pracownik sklepu", level = 2
    )

    /**
     * Private level-3 category, reachable only as the single child of jobCategoryLevel3.
     */
    private val categoryLeaf =
        Category(
            id = "222", type = CATEGORY_TYPE_JOB, name = "test", level = 3,
        )

    /**
     * Its id and name match the second featured entry, and it holds categoryLeaf as its only
     * child.
     */
    val jobCategoryLevel3 = Category(
        id = "7477", type = CATEGORY_TYPE_JOB, name = "Gastronomia", level = 2,
        childrenCategory = mutableListOf(categoryLeaf)
    )

    /**
     * Each entry repeats the id and name of a category above, and row gives the order (1 then 2),
     * with parentId set to jobCategoryLevel1's id.
     */
    val featuredCategories = FeaturedCategories(
        categories = listOf(
            FeaturedCategory(id = "6564", name = "Pracownik sklepu", row = 1, isLeaf = false),
            FeaturedCategory(id = "7477", name = "Gastronomia", row = 2, isLeaf = true)
        ),
        parentId = "4"
    )

    val featuredArticle = FeaturedArticle(
        title = "Artykul tytul",
        description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Cras in justo " +
                "non ligula fringilla dignissim id tincidunt lacus. Lorem ipsum dolor sit amet, " +
                "consectetur adipiscing elit. Maecenas maximus sed sem a efficitur. Ut sit amet leo orci.",
        image = "url",
        imageXS = "url_xs"
    )

    /**
     * All four items are the same featuredArticle instance, so a change to that value shows up
     * four times and the items compare equal to one another.
     */
    val featuredArticles = FeaturedArticles(
        articles = listOf(
            featuredArticle,
            featuredArticle,
            featuredArticle,
            featuredArticle
        )
    )

    /**
     * Reused four times by featuredEmployers below, so every employer in that list has id "uuid"
     * and 88 job ads.
     */
    val featuredEmployer = FeaturedEmployer(
        id = "uuid",
        numberOfJobAds = 88,
        name = "Employer name",
        height = 19,
        width = 57,
        imageSrc = "url",
        imageLargeSrc = "url"
    )

    val featuredEmployers = FeaturedEmployers(
        featuredEmployers = listOf(
            featuredEmployer,
            featuredEmployer,
            featuredEmployer,
            featuredEmployer
        )
    )

    /**
     * displayName and id 100 match the location of
     * RecentSearchesMocks.recentSearchDriverNotObserved. The trailing null is positional and fills
     * the fourth parameter, since the named arguments before it sit in their own positions.
     */
    val locationDetails = LocationDetails(
        displayName = "Warszawa, Sluzewiec",
        radius = 10,
        id = 100,
        null
    )

    /**
     * Holds only the first ad's id "767031730", so recommendedJobAdSecond stays unobserved.
     */
    val observedAdsIdsSet = setOf(
        RecommendedJobAdMocks.recommendedJobAdFirst.id
    )
}
