/*
 * Wraps a list of District values as a single response object.
 */
package pl.velvolin.data.net.responses

import pl.velvolin.data.location.District

data class DistrictsResponse (
    val districts: List<District>
)
