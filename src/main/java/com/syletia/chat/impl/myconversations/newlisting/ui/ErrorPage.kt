/*
 * Draws a full-screen error page for a chat failure, with an image, title and message chosen from
 * that failure and a retry button that calls onRetry. A server status in 500..599 takes priority
 * over an UnknownHostException cause. Anything else, including a null failure, falls back to the
 * generic warning. The title string also becomes the image's test tag, so tests can tell which
 * branch was chosen.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.bold
import com.syletia.chat.impl.network.newchat.ChatResult
import java.net.UnknownHostException

/**
 * These are inclusive bounds of the 5xx server-error band, used as a closed range below.
 */
private const val SERVER_ERROR_STATUS_START = 500
private const val SERVER_ERROR_STATUS_END = 599
/**
 * This tag is set on the root column so UI tests can find the page.
 */
const val TAG_ERROR_PAGE = "tag_error_page"

@Composable
fun ErrorPage(failure: ChatResult.Failure?, onRetry: () -> Unit) {
    // Padding comes before background, so the outer 10.dp margin is left unpainted and only the
    // inner area is yellow.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp)
            .background(LocalOlxColors.current.olxYellowBgLight)
            .testTag(TAG_ERROR_PAGE),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // Image, title and message chosen by the kind of failure
        val (image, title, message) = when {
            // A null failure yields null here, and null is never in the range, so it skips this
            // branch. For example, code 503 lands here, while 404 falls through.
            failure?.errorCode in SERVER_ERROR_STATUS_START..SERVER_ERROR_STATUS_END -> Triple(
                com.norravia.ui.R.drawable.olx_ic_server_error,
                com.norravia.ui.R.string.error_title_server_issue,
                com.norravia.ui.R.string.error_message_server_issue
            )
            // This is only reached when the code is not 5xx, so a 503 with an UnknownHostException
            // cause still shows the server page.
            failure?.error?.throwable is UnknownHostException -> Triple(
                com.norravia.ui.R.drawable.olx_ic_no_internet,
                com.norravia.ui.R.string.error_title_no_internet,
                com.norravia.ui.R.string.error_message_no_internet
            )
            else -> Triple(
                com.norravia.ui.R.drawable.olx_ic_warning,
                com.norravia.ui.R.string.error_default,
                com.norravia.ui.R.string.try_again_in_a_while
            )
        }
        // A null contentDescription marks the image as decorative, so accessibility relies on the
        // title and message text.
        Image(painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 16.dp)
                .testTag(stringResource(title)))
        Text(modifier = Modifier.padding(top = 16.dp),
            text = stringResource(title),
            style = H4.bold().copy(color = LocalOlxColors.current.olxCharcoal,
                textAlign = TextAlign.Center))
        Text(modifier = Modifier.padding(horizontal = 40.dp, vertical = 4.dp),
            text = stringResource(message),
            style = P3.copy(color = LocalOlxColors.current.olxGrey4Opaque,
                textAlign = TextAlign.Center))
        // The button only invokes onRetry, so the caller must do any re-fetching.
        OlxPrimaryButton(modifier = Modifier
            .width(186.dp)
            .padding(vertical = 20.dp),
            text = stringResource(com.norravia.ui.R.string.retry),
            onClick = onRetry)
    }
}

@Preview(showBackground = true)
@Composable
fun ErrorPagePreview() {
    OlxTheme {

    }
}
