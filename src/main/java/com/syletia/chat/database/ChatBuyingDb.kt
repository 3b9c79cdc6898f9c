/*
 * Room database base whose only declared accessor is the chat list DAO.
 */
package com.syletia.chat.database

import androidx.room.RoomDatabase
import com.syletia.chat.dao.ChatListDao

abstract class ChatBuyingDb : RoomDatabase() {
    abstract fun chatDao(): ChatListDao

    companion object
}
