/*
 * Abstract Room database whose one accessor, sellingDao, returns a ChatListDao; its companion
 * object is empty.
 */
package com.syletia.chat.database

import androidx.room.RoomDatabase
import chat.feature.core.dao.ChatListDao

abstract class ChatSellingDb : RoomDatabase() {
    abstract fun sellingDao(): ChatListDao

    companion object {}
}
