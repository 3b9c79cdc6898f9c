/*
 * One-off contact outcomes: a delivery error, no matching user, or a session; a when over these
 * three needs no else branch.
 */
package pl.velvolin.features.safedeal.domain.state

import pl.velvolin.features.safedeal.domain.model.SessionModel
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel

sealed class ContactEvent {
    class Error(val error: DeliveryErrorModel) : ContactEvent()
    object UserNotFound : ContactEvent()
    class Session(val session: SessionModel) : ContactEvent()
}
