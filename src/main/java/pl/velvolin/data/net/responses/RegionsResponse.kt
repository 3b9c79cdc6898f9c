/*
 * Carries the regions plus popular location results, which may be absent as null.
 */
package pl.velvolin.data.net.responses

import pl.velvolin.data.location.LocationResult
import pl.velvolin.data.location.Region

data class RegionsResponse(
    val regions: List<Region>,
    val popular: List<LocationResult>? = null
)
