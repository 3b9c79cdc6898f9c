/*
 * Singleton (Context) -> String function whose result ignores the Context.
 */
package com.syletia.chat.impl.map

import android.content.Context

@Suppress("ObjectPropertyName")
internal object ComposableSingletonsLocationDialogKt1 : (Context) -> String {
    override fun invoke(context: Context) = ""
}
