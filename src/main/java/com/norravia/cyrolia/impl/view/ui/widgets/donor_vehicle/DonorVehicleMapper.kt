package com.norravia.cyrolia.impl.view.ui.widgets.donor_vehicle

/**
 * Reads the parts of a chosen donor vehicle from the value the widget reports,
 * "make:<make>:model:<model>:generation:<generation>"; a part that is missing reads as empty.
 */
object DonorVehicleMapper {
    fun getMaker(value: String): String = partOf(value, "make")

    fun getModel(value: String): String = partOf(value, "model")

    fun getGeneration(value: String): String = partOf(value, "generation")

    private fun partOf(value: String, name: String): String {
        val parts = value.split(":")
        val index = parts.indexOf(name)
        return if (index >= 0 && index + 1 < parts.size) parts[index + 1] else ""
    }
}
