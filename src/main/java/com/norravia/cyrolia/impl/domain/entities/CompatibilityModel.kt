package com.norravia.cyrolia.impl.domain.entities

/**
 * One vehicle group of an ad's compatibility: the "make model subModel (series) (years)" key and
 * the engine descriptions listed under it.
 */
data class CompatibilityModel(
    val key: String,
    val engines: List<String>,
)
