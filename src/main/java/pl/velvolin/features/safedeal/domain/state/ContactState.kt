/*
 * Contact screen state: Loading holds no data, so it is one shared object, while Error, Success
 * and Session each wrap a delivery error, user or session.
 */
package pl.velvolin.features.safedeal.domain.state

import pl.velvolin.features.safedeal.domain.model.SessionModel
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel

sealed class ContactState {
    object Loading : ContactState()
    class Error(val error: DeliveryErrorModel) : ContactState()
    class Success(val user: UserModel) : ContactState()
    class Session(val session: SessionModel) : ContactState()
}
