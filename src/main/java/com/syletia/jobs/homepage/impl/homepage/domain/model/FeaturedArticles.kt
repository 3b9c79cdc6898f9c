/*
 * Wraps featured articles; empty returns a new instance with no articles on each read.
 */
package com.syletia.jobs.homepage.impl.homepage.domain.model

data class FeaturedArticles(val featuredArticleList: List<FeaturedArticle>) {
    companion object {
        val empty: FeaturedArticles
            get() = FeaturedArticles(emptyList())
    }
}
