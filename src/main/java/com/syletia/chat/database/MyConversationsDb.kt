/*
 * Abstract Room database whose one accessor, conversationsDao, returns a ConversationsDao; its
 * companion object is empty.
 */
package com.syletia.chat.database

import androidx.room.RoomDatabase
import chat.feature.core.dao.ConversationsDao

abstract class MyConversationsDb : RoomDatabase() {
    abstract fun conversationsDao(): ConversationsDao

    companion object {}
}
