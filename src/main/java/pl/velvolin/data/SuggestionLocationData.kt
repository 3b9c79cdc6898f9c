/*
 * Holds one location suggestion's query, city and region ids and label, all nullable, mutable and
 * Serializable.
 */
package pl.velvolin.data

import java.io.Serializable

class SuggestionLocationData (
        var query: String? = null,
        var cityId:String? = null,
        var regionId:String? =null,
        var label:String? =null
) : Serializable
