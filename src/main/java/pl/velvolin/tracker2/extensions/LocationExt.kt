/*
 * Key names for city, region and district ids in tracking data.
 */
package pl.velvolin.tracker2.extensions

object LocationExt {
    const val KEY_CITY_ID = "city_id"
    const val KEY_REGION_ID = "region_id"
    const val KEY_DISTRICT_ID = "district_id"
}
