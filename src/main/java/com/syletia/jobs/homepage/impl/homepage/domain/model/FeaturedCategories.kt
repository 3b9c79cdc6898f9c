/*
 * Groups featured categories with a main category id that may be null.
 */
package com.syletia.jobs.homepage.impl.homepage.domain.model

data class FeaturedCategories(
    val featuredCategoriesList: List<FeaturedCategory>,
    val jobsMainCategoryId: String?,
)
