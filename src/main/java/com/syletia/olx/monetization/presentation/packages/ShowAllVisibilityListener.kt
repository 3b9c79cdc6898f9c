package com.syletia.olx.monetization.presentation.packages

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class ShowAllVisibilityListener(private val showAllVisible: MutableState<Boolean>) :
    (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        // "Show all" is offered only when the second line of the category text gets cut off
        if (textLayoutResult.hasVisualOverflow && textLayoutResult.lineCount > 1) {
            // Line index 1 is the second line. When the text does not overflow or fits on one
            // line, the flag keeps its previous value.
            showAllVisible.value = textLayoutResult.isLineEllipsized(1)
        }
    }
}
