/*
 * Groups an id with postcode, city and county strings into one immutable value.
 */
package com.norravia.delivery.sectionflow.domain

data class PostingWindowsParameters(
    val id: String,
    val postCode: String,
    val city: String,
    val county: String
)
