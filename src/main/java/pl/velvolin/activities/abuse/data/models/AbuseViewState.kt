package pl.velvolin.activities.abuse.data.models

import androidx.annotation.StringRes

/**
 * The report screen's state: loading, an error that hides the form, the form (with the field errors or the message
 * of the last report that failed), or the report sent with the server's message.
 */
sealed class AbuseViewState {
    object Loading : AbuseViewState()

    data class Error(val error: Exception) : AbuseViewState()

    data class ReasonsReady(
        val errors: Map<String, String>? = null,
        @StringRes val errorMessageRes: Int? = null,
    ) : AbuseViewState()

    data class ReportSent(val message: String) : AbuseViewState()
}
