package com.norravia.services.posting

/**
 * Represents a specialization in the posting context.
 *
 * @property name The name of the specialization
 * @property selected Whether this specialization is selected
 */
data class SpecializationPosting(
    val name: String,
    val selected: Boolean
)
