/*
 * Reduces a response to its first suggested checkout; later entries are ignored.
 */
@file:JvmName("SuggestedCheckoutDataResponseKt")

package com.norravia.delivery.pl.impl.domain.models

/**
 * first() throws NoSuchElementException when the list is empty, and is called once per field.
 */
internal fun SuggestedCheckoutDataResponse.mapToModel() = SuggestedCheckoutData(
    data.suggestedCheckoutData.first().servicePointId,
    data.suggestedCheckoutData.first().contact,
    data.suggestedCheckoutData.first().address
)
