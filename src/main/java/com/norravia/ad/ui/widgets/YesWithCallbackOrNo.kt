/*
 * Models a button as absent, disabled or enabled; Simple excludes the disabled state.
 */
package com.norravia.ad.ui.widgets

sealed interface YesWithCallbackOrNo {
    /**
     * Yields YesEnabled when condition holds, otherwise No, never YesDisabled.
     */
    fun simpleYesWhen(condition: Boolean, onClick: () -> Unit):Simple =
        if(condition) YesEnabled(onClick) else No

    interface Simple: YesWithCallbackOrNo
    interface WithDisable: YesWithCallbackOrNo
    interface Yes: YesWithCallbackOrNo

    object No: Simple, WithDisable
    object YesDisabled : Yes, WithDisable
    class YesEnabled(val onClick: () -> Unit): Yes, Simple, WithDisable
}
