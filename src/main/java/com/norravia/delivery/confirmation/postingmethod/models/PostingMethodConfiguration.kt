/*
 * Converts posting-method configurations into display models, bolding the configured parts of each
 * description; being @Composable, it can only be called during composition.
 */
package com.norravia.delivery.confirmation.postingmethod.models

import androidx.compose.runtime.Composable
import com.norravia.design.components.bold

@Composable
fun List<PostingMethodConfiguration>.map() = map {
    PostingMethod(
        type = it.type,
        title = it.title,
        iconResource = it.iconResource,
        description = it.description.bold(parts = listOfNotNull(it.descriptionBold)),
        descriptionExtra = it.descriptionExtra?.bold(parts = listOfNotNull(it.descriptionExtraBold)),
        descriptionExtras = it.descriptionExtras?.map {
            // Here it is the outer configuration; listOfNotNull drops a missing lookup, so an
            // extra with no bold entry gets an empty parts list.
            extra -> extra.bold(parts = listOfNotNull(it.descriptionExtrasBold?.get(extra)))
        },
    )
}
