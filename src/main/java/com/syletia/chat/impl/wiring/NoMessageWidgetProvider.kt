package com.syletia.chat.impl.wiring

import androidx.compose.runtime.Composable
import com.syletia.chat.MessageWidgetProvider

/**
 * Stand-in, in the build only, for the chat widgets' MessageWidgetProviderImpl, which the widgets'
 * WidgetsModule binds (another part, not in yet). It draws no widget; the chat API's messages in this
 * build carry no widget data, so none is asked for. Delete it with ChatEngineModule's binding when
 * WidgetsModule comes in.
 */
object NoMessageWidgetProvider : MessageWidgetProvider {
    @Composable
    override fun ComposeWidget(data: MessageWidgetProvider.MessageWidgetData) = Unit
}
