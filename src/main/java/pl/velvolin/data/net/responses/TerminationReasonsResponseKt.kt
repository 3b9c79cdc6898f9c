/*
 * Converts deactivation responses into parcelable termination models, putting 0 or an empty list
 * in place of nulls.
 */
@file:JvmName("TerminationReasonsResponseKt")

package pl.velvolin.data.net.responses

fun DeactivateMyAdResponse.Reason.mapToModel() =
    TerminationReasonsResponse.AdTerminationReason(
        id,
        label,
        displayOrder ?: 0,
        withDescription == 1,
        success == 1
    )

fun DeactivateMyAdResponse.mapToModel() =
    TerminationReasonsResponse(
        id?.toIntOrNull() ?: 0,
        error,
        question,
        reasons?.map { it.mapToModel() } ?: listOf()
    )
