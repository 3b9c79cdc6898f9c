package com.norravia.myolx.impl.domain.model

/**
 * What the My OLX screen shows: the signed-in user's header and menu, or the signed-out menu.
 */
sealed interface MyOlxInfoModel {
    val menuItems: List<MyOlxMenuItem>

    data class LoggedIn(
        val userInfo: MyOlxUserInfoModel,
        val headerConfig: MyOlxHeaderConfig,
        override val menuItems: List<MyOlxMenuItem>,
    ) : MyOlxInfoModel

    data class LoggedOut(
        override val menuItems: List<MyOlxMenuItem>,
    ) : MyOlxInfoModel
}
