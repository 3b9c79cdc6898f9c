package com.norravia.services.specializations.impl.domain.model

/**
 * Equality covers key, name and selected, so toggling selected yields an unequal copy.
 */
data class Specialization(val key: String, val name: String, val selected: Boolean)
