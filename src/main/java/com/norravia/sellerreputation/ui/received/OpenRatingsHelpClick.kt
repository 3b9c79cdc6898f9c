/*
 * Click handler that opens the ratings help screen, passing whether the score state, read as its
 * Content variant, reports an old rating. The state is captured when the handler is built, so a
 * later state needs a new handler.
 */
package com.norravia.sellerreputation.ui.received

import android.content.Context
import com.norravia.sellerreputation.ui.help.RatingsHelpActivity

internal class OpenRatingsHelpClick(
    private val context: Context,
    private val vmScoreState: DetailedScoreViewModel.State
) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            RatingsHelpActivity.createIntent(
                context,
                (vmScoreState as DetailedScoreViewModel.State.Content).hasOldRating()
            )
        )
    }
}
