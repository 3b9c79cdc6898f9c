/*
 * User actions on the point details screen: select, close and refresh.
 */
package com.norravia.delivery.pointpicker.ui.detail

sealed class ServicePointDetailsActions {
    object OnSelectClick : ServicePointDetailsActions()

    object OnCloseClick : ServicePointDetailsActions()

    object OnRefreshClick : ServicePointDetailsActions()
}
