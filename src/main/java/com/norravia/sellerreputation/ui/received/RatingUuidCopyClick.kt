/*
 * Click handler that copies the captured rating uuid to the clipboard as annotated text, then sets
 * a shared flag so the UI can show a copied notice.
 */
package com.norravia.sellerreputation.ui.received

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

internal class RatingUuidCopyClick(
    private val clipboardManager: ClipboardManager,
    private val uuid: String,
    private val showCopiedInfoState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        clipboardManager.setText(AnnotatedString(uuid))
        showCopiedInfoState.value = true
    }
}
