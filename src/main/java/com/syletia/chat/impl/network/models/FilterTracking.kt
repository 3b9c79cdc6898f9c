package com.syletia.chat.impl.network.models

/** The touch point button a filter stands for in the tracking events, e.g. "observed", "selling". */
fun Filter.touchPointButton(): String = name.lowercase()
