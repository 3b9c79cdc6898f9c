package com.norravia.common.location

/**
 * The part of the map that the location chooser opens on: the box around the app's country,
 * given by its top-left and bottom-right corners; the whole globe for a country it doesn't know.
 */
enum class MapBoundary(
    val countryCode: String,
    val leftTopPosition: MapPosition,
    val rightBottomPosition: MapPosition,
) {
    POLAND("pl", MapPosition(54.746539, 14.271851), MapPosition(48.975776, 24.031153)),
    ROMANIA("ro", MapPosition(48.27, 20.26), MapPosition(43.62, 29.69)),
    PORTUGAL("pt", MapPosition(42.15, -9.53), MapPosition(36.96, -6.19)),
    UKRAINE("ua", MapPosition(52.38, 22.14), MapPosition(44.39, 40.23)),
    UZBEKISTAN("uz", MapPosition(45.59, 55.99), MapPosition(37.18, 73.13)),
    KAZAKHSTAN("kz", MapPosition(55.44, 46.49), MapPosition(40.57, 87.31)),
    BULGARIA("bg", MapPosition(44.22, 22.36), MapPosition(41.24, 28.61)),
    WORLD("", MapPosition(90.0, -180.0), MapPosition(-90.0, 180.0));

    companion object {
        fun findByCountryCode(countryCode: String): MapBoundary =
            entries.firstOrNull { it != WORLD && it.countryCode.equals(countryCode, ignoreCase = true) } ?: WORLD
    }
}
