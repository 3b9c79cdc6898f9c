/*
 * Serializable request carrying only the id of the card to switch to.
 */
package pl.velvolin.features.safedeal.data.api

import kotlinx.serialization.Serializable

@Serializable
class ChangeCardRequest(val cardId: String)
