/*
 * Models the UI states of a service point as a sealed hierarchy, so a `when` over it is exhaustive
 * and every state exposes a ServicePointType.
 */
package com.norravia.delivery.returns.servicepoint.ui

import androidx.annotation.StringRes
import com.norravia.delivery.returns.model.ServicePointDetailed
import com.norravia.delivery.returns.model.ServicePointType

sealed class ServicePointUiState {

    abstract val type: ServicePointType

    data class NotSelected(override val type: ServicePointType) : ServicePointUiState()

    object NotPresent : ServicePointUiState() {
        /**
         * The singleton states carry no type of their own, so they fix it to DROP_OFF_POINT.
         */
        override val type = ServicePointType.DROP_OFF_POINT
    }

    data class Selected(
        val servicePoint: ServicePointDetailed,
        override val type: ServicePointType,
        val openHours: String?,
        val label: String?
    ) : ServicePointUiState()

    object Loading : ServicePointUiState() {
        override val type = ServicePointType.DROP_OFF_POINT
    }

    data class Error(
        @StringRes val errorId: Int, override val type: ServicePointType,
    ) : ServicePointUiState()

}
