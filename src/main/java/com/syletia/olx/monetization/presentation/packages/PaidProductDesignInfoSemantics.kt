/*
 * Supplies a semantics block that registers the given ConstraintLayout measurer as the design-info
 * provider on whichever node applies it.
 */
package com.syletia.olx.monetization.presentation.packages

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class PaidProductDesignInfoSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = with(semantics) {
        setDesignInfoProvider(measurer)
    }
}
