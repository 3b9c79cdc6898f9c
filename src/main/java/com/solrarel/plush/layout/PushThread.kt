package com.solrarel.plush.layout

import androidx.core.app.NotificationCompat

/**
 * The messages of one notification thread; its inbox style lists them under the thread's title.
 */
class PushThread(val threadKey: String) {

    private val lines = mutableListOf<String>()

    var title: String = ""

    val count: Int
        get() = lines.size

    fun addLine(line: String) {
        lines.add(line)
    }

    val style: NotificationCompat.Style
        get() = NotificationCompat.InboxStyle().also { style ->
            style.setBigContentTitle(title)
            lines.forEach { style.addLine(it) }
        }
}
