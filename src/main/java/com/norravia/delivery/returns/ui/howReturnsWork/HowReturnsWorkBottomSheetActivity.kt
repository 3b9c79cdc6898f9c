/*
 * Shows an explanation of how returns work as a modal bottom sheet in a transparent, edge-to-edge
 * activity. The activity takes its HowReturnsWorkState from the launching intent and wraps
 * HowReturnsWorkBottomSheet in StandaloneModalBottomSheet inside the app theme. Link taps open
 * through openUrl, and the activity finishes when the sheet reports it is done.
 */
package com.norravia.delivery.returns.ui.howReturnsWork

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import com.norravia.customtabshelper.openUrl
import com.norravia.design.components.OlxSystemUi
import com.norravia.design.components.StandaloneModalBottomSheet
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class HowReturnsWorkBottomSheetActivity : Hilt_HowReturnsWorkBottomSheetActivity() {

    /**
     * The getter reads the intent extra again on every access. It throws if the extra is missing
     * or is not a HowReturnsWorkState, so launching without the contract crashes during
     * composition.
     */
    private val howReturnsWorkState: HowReturnsWorkState
        get() = intent?.getSerializableExtra(HowReturnsWorkBottomSheetActivityContract.HOW_RETURNS_WORK_STATE) as? HowReturnsWorkState
            ?: throw IllegalArgumentException("Required value was null.")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero animation resources turn off the window transition, so only the sheet's own motion
        // is seen.
        overridePendingTransition(0, 0)
        // Content draws behind the system bars, which is why the sheet adds navigation-bar and IME
        // padding below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            OlxTheme {
                OlxSystemUi(
                    statusBarColor = Color.Transparent,
                )

                // Keyed on the activity, so recompositions reuse the same finish reference.
                val onClose = remember(this) { ::finish }
                StandaloneModalBottomSheet(onFinish = onClose) { onClose ->
                    HowReturnsWorkBottomSheet(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .imePadding(),
                        state = howReturnsWorkState,
                        onClickUrl = remember(this@HowReturnsWorkBottomSheetActivity) { { url: String -> openUrl(url) } },
                        onClickClose = onClose
                    )
                }
            }
        }
    }
}
