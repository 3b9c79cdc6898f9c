/*
 * Holds an ad's category name as a single, non-null immutable value.
 */
package com.norravia.sellerreputation.ratings

data class AdDetails(val categoryName: String)
