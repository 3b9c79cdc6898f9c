/*
 * Maps a failure to the OlxError screen model shown to the user, choosing a network, maintenance,
 * server or generic variant. The mapper for a nullable Throwable checks for an unknown-host
 * exception first. It then passes adapter and HTTP exceptions to their own mappers. Anything else,
 * including null, becomes generic. For maintenance and 5xx server errors, the caller's button
 * action is replaced by one that closes the app. Network and generic errors keep the caller's
 * action.
 */
package pl.norravia.android.controller

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.norravia.common.network.error.AdapterError
import com.norravia.common.network.mappers.isMaintenance
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxErrorGeneric
import com.norravia.ui.view.OlxErrorMaintenance
import com.norravia.ui.view.OlxErrorNetwork
import com.norravia.ui.view.OlxErrorServer
import java.net.UnknownHostException
import retrofit2.HttpException

@Composable
fun Throwable?.toOlxError(
    onButtonClick: () -> Unit
): OlxError {
    // Takes the context from the composition, so callers inside Compose do not need to pass one.
    val context = LocalContext.current
    return toOlxError(context, onButtonClick)
}

fun Throwable?.toOlxError(
    context: Context,
    onButtonClick: () -> Unit
): OlxError {
    return when {
        this is UnknownHostException || this?.cause is UnknownHostException -> OlxErrorNetwork(
            onButtonClick = onButtonClick
        )

        // The smart cast makes this call resolve to the AdapterError overload rather than
        // recursing.
        this is AdapterError -> toOlxError(
            context = context,
            onButtonClick = onButtonClick
        )

        this is HttpException -> toOlxError(
            context = context,
            onButtonClick = onButtonClick
        )

        else -> OlxErrorGeneric(
            onButtonClick = onButtonClick
        )
    }
}

fun AdapterError.toOlxError(
    context: Context,
    onButtonClick: () -> Unit
): OlxError {
    return when {
        maintenance -> OlxErrorMaintenance(
            onButtonClick = { context.closeApp() }
        )

        // Statuses 500 through 599 inclusive count as server errors. For example, 503 matches and
        // 499 falls through. Maintenance is checked before this range.
        status in (SERVER_ERROR_STATUS_START..SERVER_ERROR_STATUS_END) -> OlxErrorServer(
            onButtonClick = { context.closeApp() }
        )
        cause is UnknownHostException -> OlxErrorNetwork(
            onButtonClick = onButtonClick
        )

        else -> OlxErrorGeneric(onButtonClick = onButtonClick)
    }
}

fun HttpException.toOlxError(
    context: Context,
    onButtonClick: () -> Unit
): OlxError {
    return when {
        isMaintenance() -> OlxErrorMaintenance(
            onButtonClick = { context.closeApp() }
        )
        // code() is the HTTP status and uses the same inclusive 500 to 599 range after the
        // maintenance check.
        code() in (SERVER_ERROR_STATUS_START..SERVER_ERROR_STATUS_END) -> OlxErrorServer(
            onButtonClick = { context.closeApp() }
        )
        cause is UnknownHostException -> OlxErrorNetwork(
            onButtonClick = onButtonClick
        )

        else -> OlxErrorGeneric(onButtonClick = onButtonClick)
    }
}

private const val SERVER_ERROR_STATUS_START = 500
private const val SERVER_ERROR_STATUS_END = 599

// Finishes the activity's task if possible, then always terminates the process.
private fun Context?.closeApp() {
    // finishAffinity is skipped for a null or non-Activity context. An exception it throws goes
    // straight to exit.
    try {
        (this as? Activity?)?.finishAffinity()
    } catch (ex: IllegalStateException) {
        System.exit(0)
    } catch (ex: Throwable) {
        System.exit(0)
    }
    System.exit(0)
}
