package com.norravia.cyrolia.domain.entities

/** A related ad (a service offer) shown beside a car part; values as the search gives them. */
data class RelatedAd(
    val id: String = "",
    val title: String = "",
    val price: String = "",
    val date: String = "",
    val url: String = "",
    val description: String = "",
    val location: Location = Location(),
    val images: List<RelatedServicePhoto> = emptyList(),
    val category: Category = Category(),
)
