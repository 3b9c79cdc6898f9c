package com.norravia.cyrolia.domain.entities

/** Where a related ad stands: its city and region. */
data class Location(
    val city: City = City(),
    val region: City = City(),
)
