package com.norravia.cyrolia.domain.entities

/** Where a related ad stands: its city and region. */
data class Location(
    val city: City = City(),
    val region: City = City(),
) {
    /** "City, Region", leaving out a part that has no name. */
    fun toCompleteLocation(): String =
        listOfNotNull(city.name, region.name).filter { it.isNotBlank() }.joinToString(", ")
}
