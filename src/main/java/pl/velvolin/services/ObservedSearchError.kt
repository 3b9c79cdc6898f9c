package pl.velvolin.services

import kotlinx.serialization.Serializable

/** A refused saved search's error body: its messages by name ("detail"). */
@Serializable
class ObservedSearchError(val errors: Map<String, String>? = null)
