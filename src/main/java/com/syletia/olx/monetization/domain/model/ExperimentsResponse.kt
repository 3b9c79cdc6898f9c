package com.syletia.olx.monetization.domain.model

import kotlinx.serialization.Serializable

/**
 * Wraps the experiment payload under a "data" field; deserialization fails if that field is
 * missing.
 */
@Serializable
data class ExperimentsResponse(
    val data: Experiments
) {

    @Serializable
    data class Experiments(
        val experimentId: String?,
        /**
         * It indicates if the provided experiment is valid for all the users or not.
         * If it is true, it means that the experiment will be applied to all users.
         */
        val alwaysOn: Boolean
    )

    companion object {
        /**
         * Experiment type key for MSA.
         */
        const val EXPERIMENT_TYPE_MSA = "msa"
    }
}
