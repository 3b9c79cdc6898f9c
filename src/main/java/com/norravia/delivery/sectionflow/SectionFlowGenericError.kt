/*
 * Supplies the section flow's default error, a parcelable OlxError pointing at checkout
 * loading-failure resources. Two Compose previews render it and SectionFlowNotFoundError through
 * OlxError inside OlxTheme, each in light and night mode.
 */
package com.norravia.delivery.sectionflow

import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.ui.view.OlxError
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so SectionFlowGenericError() yields the full generic error.
 * redirectionIntent stays null and the button does nothing unless the caller passes values.
 */
@Parcelize
data class SectionFlowGenericError(
    override val iconResource: Int = R.drawable.olx_ic_dead_end,
    override val title: Int = R.string.olx_checkout_error_loading_failure_title,
    override val description: Int = R.string.olx_checkout_error_loading_failure_desc,
    override val buttonText: Int = R.string.olx_checkout_error_reload_page,
    override val redirectionIntent: Intent? = null,
    override val onButtonClick: () -> Unit = {},
) : OlxError

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun GenericErrorPreview() {
    OlxTheme {
        OlxError(
            error = SectionFlowGenericError(),
        )
    }
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun NotFoundErrorPreview() {
    OlxTheme {
        OlxError(
            error = SectionFlowNotFoundError(),
        )
    }
}
