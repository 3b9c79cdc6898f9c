package pl.velvolin.activities.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norravia.design.components.OlxError
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.tokens
import pl.tablica.R

/** The account screens' wait while their call runs. */
@Composable
fun AccountLoadingScreen() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        OlxProgressIndicator()
    }
}

/** The confirmed change: [title], [description] below it, and the button that leaves the screen. */
@Composable
fun AccountSuccessScreen(title: String, description: String? = null, onDoneClick: () -> Unit) {
    OlxError(
        imageResource = R.drawable.ic_success,
        title = title,
        description = description,
        buttonText = stringResource(R.string.ok),
        onButtonClick = onDoneClick,
        backgroundColor = tokens.confirmation.backgroundBrandConfirmationScreenSuccess,
    )
}

/** The failed call: [message] and the button that tries again. */
@Composable
fun AccountErrorScreen(message: String = stringResource(R.string.error_default), onRetry: () -> Unit) {
    OlxError(
        imageResource = R.drawable.img_error,
        title = message,
        description = null,
        buttonText = stringResource(R.string.retry),
        onButtonClick = onRetry,
        backgroundColor = tokens.confirmation.backgroundBrandConfirmationScreenError,
    )
}
