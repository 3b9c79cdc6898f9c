/*
 * Maps the notification hub's design-system contract onto the Olx theme, tokens, typography and
 * components, so the hub renders with Olx styling. The composable getters build new token and
 * typography objects on each call, while getComponents returns an anonymous object whose methods
 * pass their arguments on to Olx widgets. Both error components share toOlxError, which picks a
 * network, server or generic error from the throwable and decides which callback its button runs;
 * a null result renders nothing. rememberOlxNotificationHubDesignSystem keeps one instance for
 * each place it is called in the composition.
 */
package com.norravia.homefeed.notificationhub

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxError
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.chip.OlxChipIcon
import com.norravia.design.components.chip.OlxChoiceDarkChip
import com.norravia.design.components.tooltip.AnchorEdge
import com.norravia.design.components.tooltip.OlxTooltip
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens as olxTokens
import com.norravia.design.core.compose.typography.h2
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxErrorGeneric
import com.norravia.ui.view.OlxErrorNetwork
import com.norravia.ui.view.OlxErrorServer
import com.norravia.ui.view.OlxPagingErrorItem
import com.syletia.comms.notificationhub.NotificationHubDesignSystem
import coil.compose.rememberAsyncImagePainter
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import javax.inject.Inject

class OlxNotificationHubDesignSystem @Inject constructor() : NotificationHubDesignSystem {

    @Composable
    override fun Theme(content: @Composable () -> Unit) {
        OlxTheme(content = content)
    }

    @Composable
    override fun getTokens(): NotificationHubDesignSystem.Tokens {
        // Each field reads from a different group of the same Olx token set, and olxTokens() is
        // called once for each field rather than once overall.
        return NotificationHubDesignSystem.Tokens(
            backgroundGlobalPrimary = olxTokens().global.backgroundGlobalPrimary,
            backgroundBrandDisabled = olxTokens().misc.backgroundBrandDisabled,
            backgroundBrandNotificationDot = olxTokens().notifications.backgroundBrandNotificationDot,
            backgroundBrandConfirmationScreenSuccess = olxTokens().confirmation.backgroundBrandConfirmationScreenSuccess,
            backgroundBrandAlternative = olxTokens().global.backgroundBrandAlternative,
            textGlobalPrimary = olxTokens().text.textGlobalPrimary,
            iconGlobalPrimary = olxTokens().icon.iconGlobalPrimary
        )
    }

    @Composable
    override fun getTypography(): NotificationHubDesignSystem.Typography {
        // Arguments are passed by position, so the order h2, h4, p2, p3, p4 must match the order
        // of the Typography constructor's parameters.
        return NotificationHubDesignSystem.Typography(h2, h4, p2, p3, p4)
    }

    override fun getComponents(): NotificationHubDesignSystem.DesignSystemComponents {
        return object : NotificationHubDesignSystem.DesignSystemComponents {
            @Composable
            override fun Tooltip(
                shouldShow: Boolean,
                message: String,
                confirmButtonText: String,
                confirmButtonAction: () -> Unit,
                dismiss: () -> Unit,
                modifier: Modifier
            ) {
                // When shouldShow is false nothing is composed, so the remembered visibility state
                // is dropped and starts again as true the next time the tooltip appears.
                if (shouldShow) {
                    val shouldShowTooltip = remember { mutableStateOf(true) }
                    OlxTooltip(
                        anchorEdge = AnchorEdge.Start,
                        visibilityState = shouldShowTooltip,
                        confirmAction = confirmButtonAction,
                        messageText = message,
                        confirmText = confirmButtonText
                    )
                }
            }

            @Composable
            override fun ChoiceDarkChip(
                text: String,
                checked: Boolean,
                onClick: () -> Unit,
                prefixIconUrl: String?,
                modifier: Modifier
            ) {
                // A null prefixIconUrl leaves the leadingIcon slot empty; otherwise Coil loads the
                // URL asynchronously into the chip icon.
                OlxChoiceDarkChip(
                    selected = checked,
                    text = text,
                    onClick = onClick,
                    modifier = modifier,
                    leadingIcon = {
                        prefixIconUrl?.let {
                            OlxChipIcon(
                                painter = rememberAsyncImagePainter(it)
                            )
                        }
                    }
                )
            }

            @Composable
            override fun Divider(modifier: Modifier) {
                OlxDivider(modifier)
            }

            @Composable
            override fun ProgressIndicator(modifier: Modifier) {
                OlxProgressIndicator(modifier)
            }

            @Composable
            override fun ErrorItem(
                throwable: Throwable,
                retry: () -> Unit,
                closeApp: () -> Unit,
                modifier: Modifier
            ) {
                // Cancellations map to null, so a cancelled load shows no paging error item.
                throwable.toOlxError(retry, closeApp)?.let {
                    OlxPagingErrorItem(
                        error = it,
                        modifier = modifier
                    )
                }
            }

            @Composable
            override fun ErrorView(
                throwable: Throwable,
                retry: () -> Unit,
                closeApp: () -> Unit,
                modifier: Modifier
            ) {
                // The mapped error holds string resource ids, which are resolved here; the
                // description is optional and stays null when the error has none.
                throwable.toOlxError(retry, closeApp)?.let {
                    OlxError(
                        modifier = modifier,
                        imageResource = it.iconResource,
                        title = stringResource(id = it.title),
                        description = it.description?.let {
                            stringResource(id = it)
                        },
                        buttonText = stringResource(id = it.buttonText),
                        onButtonClick = it.onButtonClick
                    )
                }
            }

            @Composable
            override fun TertiaryButton(
                text: String,
                onClick: () -> Unit,
                modifier: Modifier
            ) {
                OlxTertiaryButton(
                    text = text,
                    modifier = modifier,
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * With no keys, remember returns the same instance on every recomposition of the caller; a new one
 * is created only when the call leaves the composition and enters it again.
 */
@Composable
internal fun rememberOlxNotificationHubDesignSystem() = remember {
    OlxNotificationHubDesignSystem()
}

/**
 * Inclusive range that covers both client and server error statuses, 400 through 599.
 */
private val HTTP_ERROR_CODES = 400..599

/**
 * Maps a throwable to the error shown to the user; null for cancellations.
 * */
fun Throwable.toOlxError(
    onRetry: () -> Unit,
    onCloseApp: () -> Unit
): OlxError? {
    // The first matching branch wins. For example, an HttpException with code 503 falls inside
    // 400..599 and gives a server error whose button closes the app, while code 302 falls outside
    // it and gives a generic error whose button retries.
    return when (this) {
        is CancellationException -> {
            // Kotlin coroutine cancellation uses this same class on the JVM, so a cancelled
            // request produces no error UI.
            null
        }

        is UnknownHostException -> {
            // A host that cannot be resolved is shown as a network error, and its button retries.
            OlxErrorNetwork(onButtonClick = onRetry)
        }

        is HttpException -> {
            // Both bounds are inclusive, so 400 and 599 match; a 404 therefore also gives the
            // server error with the close-app action.
            if (HTTP_ERROR_CODES.first <= this.code() &&
                this.code() <= HTTP_ERROR_CODES.last
            ) {
                OlxErrorServer(onButtonClick = onCloseApp)
            } else {
                OlxErrorGeneric(onButtonClick = onRetry)
            }
        }

        else -> {
            // Any other throwable gets the generic error, with retry as its button action.
            OlxErrorGeneric(onButtonClick = onRetry)
        }
    }
}
