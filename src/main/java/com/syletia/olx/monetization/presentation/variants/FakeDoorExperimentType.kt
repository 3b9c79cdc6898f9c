package com.syletia.olx.monetization.presentation.variants

/**
 * The tier picks the subproduct code, variant type and label together in FakeDoorExperiment.
 */
enum class FakeDoorExperimentType {
    /**
     * MIDDLE type experiment - for standard fake door
     */
    MIDDLE,

    /**
     * LAST type experiment - for premium+ fake door
     */
    LAST
}
