package com.norravia.myads.impl.bulk.actions.ui

import androidx.navigation.PopUpToBuilder

// Also pops the popUpTo destination itself.
internal object PopUpToInclusive : PopUpToBuilder.() -> Unit {
    /**
     * Sets inclusive so the target destination is removed from the back stack as well.
     */
    override fun invoke(value: PopUpToBuilder) {
        value.inclusive = true
    }
}
