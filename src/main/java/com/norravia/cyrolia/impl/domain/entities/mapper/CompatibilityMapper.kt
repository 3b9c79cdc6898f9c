/*
 * Turns a list of Compatibility records into one CompatibilityModel per vehicle key, each carrying
 * the engine descriptions that share that key. Records are sorted by make and folded one by one
 * into a CompatibilityObject map by toMap. The map's entries are then copied out as models.
 */
package com.norravia.cyrolia.impl.domain.entities.mapper

import com.norravia.cyrolia.impl.domain.entities.CompatibilityModel
import com.norravia.cyrolia.impl.domain.entities.CompatibilityObject
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility

object CompatibilityMapper {

    private fun buildSeries(series: String): String {
        return if (series.isNotBlank()) "($series)" else ""
    }

    /**
     * A year range appears only when both ends are non-blank, so a record with just fromYear gets
     * no year part.
     */
    private fun buildYear(fromYear: String, toYear: String): String {
        return if (fromYear.isNotBlank() && toYear.isNotBlank()) "($fromYear" + "-" + toYear + ")" else ""
    }

    private fun toCompatibilityModel(compatibilityObject: CompatibilityObject): List<CompatibilityModel> {
        val mutableList = mutableListOf<CompatibilityModel>()
        for ((key, value) in compatibilityObject.compatibilityObject) {
            mutableList.add(CompatibilityModel(key, value))
        }
        return mutableList
    }

    // Groups engine descriptions under a "make model subModel (series) (years)" key
    private fun toMap(obj: CompatibilityObject, curr: Compatibility) {
        // Blank parts still leave their separating spaces: make A, model B, subModel C, blank
        // series, years 2010 and 2015 give "A B C  (2010-2015)".
        val key =
            "${curr.make} ${curr.model} ${curr.subModel} ${buildSeries(curr.serie)} ${buildYear(curr.fromYear, curr.toYear)}"
        var value = "${curr.fuelType} ${curr.engineBase} (${curr.enginePowerOutput})"
        // Only the first character is raised, so "petrol 1.6 (85)" becomes "Petrol 1.6 (85)".
        value = value.replaceFirstChar { it.uppercase() }
        // A missing key or an empty list starts a new list; otherwise the value is appended, which
        // also keeps duplicate descriptions.
        if (
            null == obj.compatibilityObject[key] ||
            obj.compatibilityObject[key]?.size == 0
        ) {
            obj.compatibilityObject[key] = mutableListOf(value)
        } else {
            val list = obj.compatibilityObject.getValue(key)
            list += value
            obj.compatibilityObject[key] = list
        }
    }

    fun mapToCompatibilityModel(comp: List<Compatibility>): List<CompatibilityModel> {
        // sortedBy is stable, so records with the same make keep their input order.
        val compatibilitySorted =
            comp.sortedBy { it.make }
        val dto = CompatibilityObject()
        for (compatibility in compatibilitySorted) {
            toMap(dto, compatibility)
        }
        return toCompatibilityModel(dto)
    }
}
