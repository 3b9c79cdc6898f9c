package com.norravia.myolx.impl.ui.content

import com.norravia.myolx.impl.ui.handler.MyOlxMenuClickHandler
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * How the My OLX content, a composable with no injection of its own, reaches the menu's click
 * handler factory from the application's graph.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface ClickHandlerProvider {
    val clickHandlerFactory: MyOlxMenuClickHandler.Factory
}
