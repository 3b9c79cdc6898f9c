package com.norravia.delivery.returns.ui.servicepoint

import androidx.annotation.StringRes
import com.norravia.delivery.returns.data.model.ServicePointDetailed
import com.norravia.delivery.returns.data.model.ServicePointType

/**
 * UI state for the service point section.
 */
sealed class ServicePointUiState {
    /**
     * Every state exposes a point type, so callers can read it without checking which state they
     * hold.
     */
    abstract val type: ServicePointType

    /**
     * State when section is not present.
     */
    object NotPresent : ServicePointUiState() {
        /**
         * No real type applies when the section is absent, so DROP_OFF_POINT is returned as a
         * fixed placeholder.
         */
        override val type: ServicePointType = ServicePointType.DROP_OFF_POINT
    }

    /**
     * State when some data is loading.
     */
    object Loading : ServicePointUiState() {
        /**
         * As with NotPresent, the type is fixed to DROP_OFF_POINT until data arrives.
         */
        override val type: ServicePointType = ServicePointType.DROP_OFF_POINT
    }

    /**
     * State when no service point is selected.
     */
    data class NotSelected(
        override val type: ServicePointType
    ) : ServicePointUiState()

    /**
     * State when a service point is selected.
     *
     * @property servicePoint the selected service point.
     * @property type type of point.
     * @property openHours open hours of the service point.
     * @property label optional label.
     */
    data class Selected(
        val servicePoint: ServicePointDetailed,
        override val type: ServicePointType,
        val openHours: String?,
        val label: String?
    ) : ServicePointUiState()

    /**
     * State when error occurred.
     */
    data class Error(
        @StringRes val errorId: Int,
        override val type: ServicePointType
    ) : ServicePointUiState()
}
