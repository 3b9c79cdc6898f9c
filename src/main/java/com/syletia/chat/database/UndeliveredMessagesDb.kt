/*
 * Abstract Room database that exposes UndeliveredMessagesDao through an abstract property for a
 * subclass to supply.
 */
package com.syletia.chat.database

import androidx.room.RoomDatabase
import lib.chat.data.local.UndeliveredMessagesDao

internal abstract class UndeliveredMessagesDb : RoomDatabase() {
    abstract val undeliveredMessageDao: UndeliveredMessagesDao

    companion object
}
