/*
 * Serializable holder for a set of rating category names.
 */
package pl.velvolin.sellerreputation.ratings

import kotlinx.serialization.Serializable

@Serializable
internal class RatingCategoryData(val categories: HashSet<String>)
