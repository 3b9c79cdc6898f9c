package com.norravia.location.responses

import com.norravia.common.location.Location

/** The regions the geo API lists, as the region chooser shows them. */
typealias RegionsResponse = List<Location>

/** A region's cities, as the city chooser shows them. */
typealias CitiesResponse = List<Location>

/** A city's districts, as the district chooser shows them. */
typealias DistrictsResponse = List<Location>
