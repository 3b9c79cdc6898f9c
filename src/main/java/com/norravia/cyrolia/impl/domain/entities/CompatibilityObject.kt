package com.norravia.cyrolia.impl.domain.entities

/**
 * Engine descriptions grouped by vehicle key while the compatibility list is mapped; a linked map,
 * so the groups keep the order in which they were first added.
 */
class CompatibilityObject(
    val compatibilityObject: MutableMap<String, MutableList<String>> = linkedMapOf(),
)
