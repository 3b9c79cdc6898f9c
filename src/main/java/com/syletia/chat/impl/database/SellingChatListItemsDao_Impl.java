/*
 * Persists chat-list rows in the ChatListItem table and reads them back as ChatListItem objects,
 * either paged for the list, singly by conversation id, or as PagedConversationModel lists split
 * by unread count. Each row has a primaryKey, thirteen columns for the optional paged model, and
 * one column each for the optional image type and label type. All writes for a single entity go
 * through one upsertion adapter whose insert and update bindings use the same column order. Fixed
 * deletes and updates use reusable shared statements that are acquired, bound, run in a
 * transaction and then released. Every public method returns its result through a coroutine
 * continuation, so callers suspend while the database work runs on Room's executors.
 */
package com.syletia.chat.impl.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syletia.chat.impl.database.ChatImageItemModel.ImageType;
import com.syletia.chat.impl.database.ChatLabelItemModel.LabelType;
import com.syletia.chat.impl.network.models.ConversationAd;
import com.syletia.chat.impl.network.models.ConversationMessage;
import com.syletia.chat.impl.network.models.Respondent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The class implements the SellingChatListItemsDao interface against one RoomDatabase. The
 * adapters and shared statements are created once in the constructor and reused by every call, so
 * they are shared state across concurrent suspending calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SellingChatListItemsDao_Impl implements SellingChatListItemsDao {
  // The database is used for transactions, queries and cancellation signals. It is also the owner
  // that each SharedSQLiteStatement and adapter was built with.
  private final RoomDatabase __db;

  // Every entity write goes through this field: insert, updateConversation and updateConversations
  // all call it. It first tries the INSERT and falls back to the UPDATE keyed on primaryKey when
  // the insert hits a unique-constraint conflict.
  private final EntityUpsertionAdapter<ChatListItem> __upsertionAdapterOfChatListItem;

  // This shared statement holds the unconditional delete used by deleteAll. It takes no
  // parameters.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // This shared statement deletes by the id column, not by primaryKey. It takes one string
  // parameter.
  private final SharedSQLiteStatement __preparedStmtOfRemoveConversation;

  // This shared statement has two parameters: the observed flag as 1 or 0 first, then the
  // conversation id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateObservedStatus;

  // This shared statement has two parameters: the new serialized respondent first, then a LIKE
  // pattern matched against the stored respondent text.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRespondentStatus;

  // The constructor only builds the statement objects. No SQL runs here, because each createQuery
  // is called later when a statement is first needed.
  public SellingChatListItemsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The upsertion adapter pairs an insert adapter with an update adapter. Both bind columns in
    // the same order, so a given entity writes the same values whichever path runs.
    this.__upsertionAdapterOfChatListItem = new EntityUpsertionAdapter<ChatListItem>(new EntityInsertionAdapter<ChatListItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This is a plain INSERT with no conflict clause, so a duplicate primaryKey raises a
        // constraint error instead of replacing the row. The upsertion adapter relies on that
        // error to switch to the UPDATE.
        return "INSERT INTO `ChatListItem` (`primaryKey`,`id`,`ad`,`respondent`,`messages`,`isObserved`,`isArchived`,`isReadOnly`,`unreadCount`,`hasAttachment`,`timestamp`,`next`,`isOnline`,`adImageUrl`,`imageType`,`labelType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatListItem entity) {
        // Slot 1 is always the primaryKey and is bound with bindString, so the entity's key must
        // not be null.
        statement.bindString(1, entity.getPrimaryKey());
        // When a paged model is present, slots 2 to 14 are filled from it. When it is absent, all
        // thirteen are bound NULL, and that all-NULL pattern is exactly what the read paths check
        // to rebuild a null paged model.
        final PagedConversationModel _tmpPagedModel = entity.getPagedModel();
        if (_tmpPagedModel != null) {
          // Whenever a paged model exists, the id is bound with bindString, so rows that carry a
          // paged model always have a non-NULL id. The COUNT(id) queries below depend on this.
          statement.bindString(2, _tmpPagedModel.getId());
          // The ad, respondent and message list are stored as the strings RoomConverters produces.
          // A null converter result becomes a NULL column, and reading that row back later throws
          // in the loaders.
          final RoomConverters _tmp = RoomConverters.INSTANCE;
          final String _tmp_1 = _tmp.fromConversationAd(_tmpPagedModel.getAd());
          if (_tmp_1 == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmp_1);
          }
          final String _tmp_2 = _tmp.fromRespondent(_tmpPagedModel.getRespondent());
          if (_tmp_2 == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmp_2);
          }
          final String _tmp_3 = _tmp.fromConversationMessage(_tmpPagedModel.getMessages());
          if (_tmp_3 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp_3);
          }
          // Booleans are stored as 1 or 0 in INTEGER columns. The readers turn them back with a
          // "!= 0" test, so any non-zero value reads as true.
          final int _tmp_4 = _tmpPagedModel.isObserved() ? 1 : 0;
          statement.bindLong(6, _tmp_4);
          final int _tmp_5 = _tmpPagedModel.isArchived() ? 1 : 0;
          statement.bindLong(7, _tmp_5);
          final int _tmp_6 = _tmpPagedModel.isReadOnly() ? 1 : 0;
          statement.bindLong(8, _tmp_6);
          // The unread count is stored as a plain integer. The read and unread queries split rows
          // on unreadCount == 0 versus unreadCount > 0, which leaves negative counts in neither
          // group.
          statement.bindLong(9, _tmpPagedModel.getUnreadCount());
          final int _tmp_7 = _tmpPagedModel.getHasAttachment() ? 1 : 0;
          statement.bindLong(10, _tmp_7);
          // The timestamp is stored as a long. getOverallCount counts only rows whose value here
          // is greater than 0.
          statement.bindLong(11, _tmpPagedModel.getTimestamp());
          // The next and adImageUrl fields are the nullable strings of the paged model. A null
          // becomes SQL NULL and reads back as null.
          if (_tmpPagedModel.getNext() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpPagedModel.getNext());
          }
          final int _tmp_8 = _tmpPagedModel.isOnline() ? 1 : 0;
          statement.bindLong(13, _tmp_8);
          if (_tmpPagedModel.getAdImageUrl() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpPagedModel.getAdImageUrl());
          }
        } else {
          // The absent-model branch binds NULL into all thirteen paged columns. This matters
          // because the readers treat a row as having no paged model only when every one of these
          // columns is NULL.
          statement.bindNull(2);
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
        // The image model is reduced to its image type string in slot 15. A missing model and a
        // type that converts to null both store NULL, and both read back as a null image model.
        final ChatImageItemModel _tmpImageModel = entity.getImageModel();
        if (_tmpImageModel != null) {
          final String _tmp_9 = RoomConverters.INSTANCE.fromChatImageItemModel(_tmpImageModel.getImageType());
          if (_tmp_9 == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmp_9);
          }
        } else {
          statement.bindNull(15);
        }
        // The label model is handled the same way as the image model, using slot 16. It reads back
        // as null whenever that column is NULL.
        final ChatLabelItemModel _tmpLabelModel = entity.getLabelModel();
        if (_tmpLabelModel != null) {
          final String _tmp_10 = RoomConverters.INSTANCE.fromChatLabelItemModel(_tmpLabelModel.getLabelType());
          if (_tmp_10 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_10);
          }
        } else {
          statement.bindNull(16);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<ChatListItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The UPDATE rewrites every column of the row whose primaryKey matches, including
        // primaryKey itself. Slots 1 to 16 mirror the insert, and slot 17 is the key for the WHERE
        // clause.
        return "UPDATE `ChatListItem` SET `primaryKey` = ?,`id` = ?,`ad` = ?,`respondent` = ?,`messages` = ?,`isObserved` = ?,`isArchived` = ?,`isReadOnly` = ?,`unreadCount` = ?,`hasAttachment` = ?,`timestamp` = ?,`next` = ?,`isOnline` = ?,`adImageUrl` = ?,`imageType` = ?,`labelType` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatListItem entity) {
        // The binding order must stay identical to the insert's binder. If the two diverge, the
        // same entity would write different columns depending on whether the row already existed.
        statement.bindString(1, entity.getPrimaryKey());
        final PagedConversationModel _tmpPagedModel = entity.getPagedModel();
        if (_tmpPagedModel != null) {
          statement.bindString(2, _tmpPagedModel.getId());
          final RoomConverters _tmp = RoomConverters.INSTANCE;
          final String _tmp_1 = _tmp.fromConversationAd(_tmpPagedModel.getAd());
          if (_tmp_1 == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmp_1);
          }
          final String _tmp_2 = _tmp.fromRespondent(_tmpPagedModel.getRespondent());
          if (_tmp_2 == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmp_2);
          }
          final String _tmp_3 = _tmp.fromConversationMessage(_tmpPagedModel.getMessages());
          if (_tmp_3 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp_3);
          }
          final int _tmp_4 = _tmpPagedModel.isObserved() ? 1 : 0;
          statement.bindLong(6, _tmp_4);
          final int _tmp_5 = _tmpPagedModel.isArchived() ? 1 : 0;
          statement.bindLong(7, _tmp_5);
          final int _tmp_6 = _tmpPagedModel.isReadOnly() ? 1 : 0;
          statement.bindLong(8, _tmp_6);
          statement.bindLong(9, _tmpPagedModel.getUnreadCount());
          final int _tmp_7 = _tmpPagedModel.getHasAttachment() ? 1 : 0;
          statement.bindLong(10, _tmp_7);
          statement.bindLong(11, _tmpPagedModel.getTimestamp());
          if (_tmpPagedModel.getNext() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpPagedModel.getNext());
          }
          final int _tmp_8 = _tmpPagedModel.isOnline() ? 1 : 0;
          statement.bindLong(13, _tmp_8);
          if (_tmpPagedModel.getAdImageUrl() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpPagedModel.getAdImageUrl());
          }
        } else {
          statement.bindNull(2);
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
        final ChatImageItemModel _tmpImageModel = entity.getImageModel();
        if (_tmpImageModel != null) {
          final String _tmp_9 = RoomConverters.INSTANCE.fromChatImageItemModel(_tmpImageModel.getImageType());
          if (_tmp_9 == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmp_9);
          }
        } else {
          statement.bindNull(15);
        }
        final ChatLabelItemModel _tmpLabelModel = entity.getLabelModel();
        if (_tmpLabelModel != null) {
          final String _tmp_10 = RoomConverters.INSTANCE.fromChatLabelItemModel(_tmpLabelModel.getLabelType());
          if (_tmp_10 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_10);
          }
        } else {
          statement.bindNull(16);
        }
        // The 17th placeholder is the WHERE key. It uses the same primaryKey as slot 1, so the
        // update leaves the key unchanged and targets only that row.
        statement.bindString(17, entity.getPrimaryKey());
      }
    });
    // Deleting with no WHERE clause removes every row in the table, whatever its paged, image or
    // label state.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ChatListItem";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveConversation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The match is on the id column, so every row carrying that conversation id is removed,
        // whatever its primaryKey. Rows with a NULL id never match.
        final String _query = "DELETE FROM ChatListItem WHERE id == ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateObservedStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the isObserved column changes. Rows with a NULL id, which are the rows stored
        // without a paged model, are never touched.
        final String _query = "UPDATE ChatListItem SET isObserved = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRespondentStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The stored respondent text is compared with LIKE, so wildcards in the bound pattern
        // apply. ASCII letters match case-insensitively under SQLite's default LIKE.
        final String _query = "UPDATE ChatListItem SET respondent = ? WHERE respondent LIKE ?";
        return _query;
      }
    };
  }

  // This list tells Room which type-converter classes must be supplied through its builder. It is
  // empty because RoomConverters is used here only through direct calls, not as a registered
  // converter instance.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // This returns a paging source over the whole table. Room's LimitOffsetPagingSource adds LIMIT
  // and OFFSET for each page and invalidates itself when the ChatListItem table changes, which
  // makes the pager reload.
  @Override
  public PagingSource<Integer, ChatListItem> allConversations() {
    final String _sql = "SELECT * FROM ChatListItem";
    // The query has zero bind arguments. The paging source owns this pooled statement from here
    // on.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<ChatListItem>(_statement, __db, "ChatListItem") {
      @Override
      @NonNull
      public List<ChatListItem> convertRows(@NonNull final Cursor cursor) {
        // Columns are looked up by name on every page, so a missing column throws instead of
        // reading the wrong column by position.
        final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(cursor, "primaryKey");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfAd = CursorUtil.getColumnIndexOrThrow(cursor, "ad");
        final int _cursorIndexOfRespondent = CursorUtil.getColumnIndexOrThrow(cursor, "respondent");
        final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(cursor, "messages");
        final int _cursorIndexOfIsObserved = CursorUtil.getColumnIndexOrThrow(cursor, "isObserved");
        final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
        final int _cursorIndexOfIsReadOnly = CursorUtil.getColumnIndexOrThrow(cursor, "isReadOnly");
        final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
        final int _cursorIndexOfHasAttachment = CursorUtil.getColumnIndexOrThrow(cursor, "hasAttachment");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        final int _cursorIndexOfNext = CursorUtil.getColumnIndexOrThrow(cursor, "next");
        final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(cursor, "isOnline");
        final int _cursorIndexOfAdImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "adImageUrl");
        final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(cursor, "imageType");
        final int _cursorIndexOfLabelType = CursorUtil.getColumnIndexOrThrow(cursor, "labelType");
        // The cursor's row count is used as the list's initial capacity. An empty page returns an
        // empty list, not null.
        final List<ChatListItem> _result = new ArrayList<ChatListItem>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ChatListItem _item;
          final String _tmpPrimaryKey;
          _tmpPrimaryKey = cursor.getString(_cursorIndexOfPrimaryKey);
          final PagedConversationModel _tmpPagedModel;
          final boolean _tmp;
          // The paged model is rebuilt as null only when all thirteen of its columns are NULL. A
          // row with some NULL columns and some not falls through to the else branch and must
          // decode fully there.
          _tmp = cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfAd) && cursor.isNull(_cursorIndexOfRespondent) && cursor.isNull(_cursorIndexOfMessages) && cursor.isNull(_cursorIndexOfIsObserved) && cursor.isNull(_cursorIndexOfIsArchived) && cursor.isNull(_cursorIndexOfIsReadOnly) && cursor.isNull(_cursorIndexOfUnreadCount) && cursor.isNull(_cursorIndexOfHasAttachment) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfNext) && cursor.isNull(_cursorIndexOfIsOnline) && cursor.isNull(_cursorIndexOfAdImageUrl);
          if (_tmp) {
            _tmpPagedModel = null;
          } else {
            final String _tmpId;
            // The id is read without a null check. For rows written by the binder it is non-NULL
            // whenever any paged column is set.
            _tmpId = cursor.getString(_cursorIndexOfId);
            final ConversationAd _tmpAd;
            final String _tmp_1;
            if (cursor.isNull(_cursorIndexOfAd)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = cursor.getString(_cursorIndexOfAd);
            }
            // The ad, respondent and message list must all decode to non-null values. If any
            // converter returns null, this throws IllegalStateException and the whole page load
            // fails, not just this row.
            final ConversationAd _tmp_2 = RoomConverters.toConversationAd(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.network.models.ConversationAd', but it was NULL.");
            } else {
              _tmpAd = _tmp_2;
            }
            final Respondent _tmpRespondent;
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfRespondent)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = cursor.getString(_cursorIndexOfRespondent);
            }
            final Respondent _tmp_4 = RoomConverters.INSTANCE.toRespondent(_tmp_3);
            if (_tmp_4 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.network.models.Respondent', but it was NULL.");
            } else {
              _tmpRespondent = _tmp_4;
            }
            final List<ConversationMessage> _tmpMessages;
            final String _tmp_5;
            if (cursor.isNull(_cursorIndexOfMessages)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = cursor.getString(_cursorIndexOfMessages);
            }
            final List<ConversationMessage> _tmp_6 = RoomConverters.INSTANCE.toConversationMessage(_tmp_5);
            if (_tmp_6 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.syletia.chat.impl.network.models.ConversationMessage>', but it was NULL.");
            } else {
              _tmpMessages = _tmp_6;
            }
            final boolean _tmpIsObserved;
            final int _tmp_7;
            // The boolean columns come back through getInt. For example, a stored 1 gives true,
            // and 0 gives false.
            _tmp_7 = cursor.getInt(_cursorIndexOfIsObserved);
            _tmpIsObserved = _tmp_7 != 0;
            final boolean _tmpIsArchived;
            final int _tmp_8;
            _tmp_8 = cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_8 != 0;
            final boolean _tmpIsReadOnly;
            final int _tmp_9;
            _tmp_9 = cursor.getInt(_cursorIndexOfIsReadOnly);
            _tmpIsReadOnly = _tmp_9 != 0;
            final int _tmpUnreadCount;
            _tmpUnreadCount = cursor.getInt(_cursorIndexOfUnreadCount);
            final boolean _tmpHasAttachment;
            final int _tmp_10;
            _tmp_10 = cursor.getInt(_cursorIndexOfHasAttachment);
            _tmpHasAttachment = _tmp_10 != 0;
            final long _tmpTimestamp;
            // The timestamp is read with getLong to match the long it was bound from, so large
            // values are not truncated.
            _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpNext;
            if (cursor.isNull(_cursorIndexOfNext)) {
              _tmpNext = null;
            } else {
              _tmpNext = cursor.getString(_cursorIndexOfNext);
            }
            final boolean _tmpIsOnline;
            final int _tmp_11;
            _tmp_11 = cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_11 != 0;
            final String _tmpAdImageUrl;
            if (cursor.isNull(_cursorIndexOfAdImageUrl)) {
              _tmpAdImageUrl = null;
            } else {
              _tmpAdImageUrl = cursor.getString(_cursorIndexOfAdImageUrl);
            }
            // Constructor argument order must match PagedConversationModel's parameter order. The
            // values are passed positionally, so swapping two booleans would not be caught.
            _tmpPagedModel = new PagedConversationModel(_tmpId,_tmpAd,_tmpRespondent,_tmpMessages,_tmpIsObserved,_tmpIsArchived,_tmpIsReadOnly,_tmpUnreadCount,_tmpHasAttachment,_tmpTimestamp,_tmpNext,_tmpIsOnline,_tmpAdImageUrl);
          }
          final ChatImageItemModel _tmpImageModel;
          final boolean _tmp_12;
          // The image model exists only when the imageType column is non-NULL. For example, a row
          // with imageType NULL but labelType set yields a ChatListItem with a null image model
          // and a real label model.
          _tmp_12 = !(cursor.isNull(_cursorIndexOfImageType));
          if (_tmp_12) {
            final ImageType _tmpImageType;
            final String _tmp_13;
            if (cursor.isNull(_cursorIndexOfImageType)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = cursor.getString(_cursorIndexOfImageType);
            }
            // A non-NULL imageType string that the converter cannot map throws here. That failure
            // aborts the page in the same way a bad ad or respondent does.
            final ImageType _tmp_14 = RoomConverters.INSTANCE.toChatImageItemModel(_tmp_13);
            if (_tmp_14 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.database.ChatImageItemModel.ImageType', but it was NULL.");
            } else {
              _tmpImageType = _tmp_14;
            }
            _tmpImageModel = new ChatImageItemModel(_tmpImageType);
          } else {
            _tmpImageModel = null;
          }
          final ChatLabelItemModel _tmpLabelModel;
          final boolean _tmp_15;
          _tmp_15 = !(cursor.isNull(_cursorIndexOfLabelType));
          if (_tmp_15) {
            final LabelType _tmpLabelType;
            final String _tmp_16;
            if (cursor.isNull(_cursorIndexOfLabelType)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = cursor.getString(_cursorIndexOfLabelType);
            }
            // The label type uses the same rule as the image type: the column is non-NULL, yet the
            // conversion yields null, so loading fails.
            final LabelType _tmp_17 = RoomConverters.INSTANCE.toChatLabelItemModel(_tmp_16);
            if (_tmp_17 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.database.ChatLabelItemModel.LabelType', but it was NULL.");
            } else {
              _tmpLabelType = _tmp_17;
            }
            _tmpLabelModel = new ChatLabelItemModel(_tmpLabelType);
          } else {
            _tmpLabelModel = null;
          }
          // The primaryKey is passed last, after the three optional parts, matching ChatListItem's
          // constructor order.
          _item = new ChatListItem(_tmpPagedModel,_tmpImageModel,_tmpLabelModel,_tmpPrimaryKey);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // deleteAll returns the number of rows removed, as reported by executeUpdateDelete. For example,
  // it returns 0 on an empty table.
  @Override
  public Object deleteAll(final Continuation<? super Integer> continuation) {
    // Passing true runs the callable on Room's transaction executor. The explicit transaction
    // inside then nests safely.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction and always released in the outer
        // finally. That lets later calls reuse the compiled statement even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            // The transaction is marked successful only after the delete returns. If
            // executeUpdateDelete throws, endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // getConversation looks up a row by conversation id and returns only the first match. It returns
  // null when no row has that id.
  @Override
  public Object getConversation(final String conversationId,
      final Continuation<? super ChatListItem> continuation) {
    final String _sql = "SELECT * FROM ChatListItem WHERE id == ?";
    // The pooled query is sized for one argument. The id is bound to slot 1 before the callable
    // runs, so the callable only executes the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, conversationId);
    // The cancellation signal lets Room abort the running SQLite query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatListItem>() {
      @Override
      @Nullable
      public ChatListItem call() throws Exception {
        // The query runs outside an explicit transaction, and its cursor is not copied into a
        // window first, so it must be closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAd = CursorUtil.getColumnIndexOrThrow(_cursor, "ad");
          final int _cursorIndexOfRespondent = CursorUtil.getColumnIndexOrThrow(_cursor, "respondent");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
          final int _cursorIndexOfIsObserved = CursorUtil.getColumnIndexOrThrow(_cursor, "isObserved");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadOnly");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfHasAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAttachment");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfNext = CursorUtil.getColumnIndexOrThrow(_cursor, "next");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfAdImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "adImageUrl");
          final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
          final int _cursorIndexOfLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "labelType");
          final ChatListItem _result;
          // If several rows share the id, only the first row the cursor returns is decoded. The
          // rest are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
            final PagedConversationModel _tmpPagedModel;
            final boolean _tmp;
            // Decoding is the same as in the paging source: an all-NULL set of paged columns gives
            // a null model, and any unconvertible ad, respondent or message list throws.
            _tmp = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAd) && _cursor.isNull(_cursorIndexOfRespondent) && _cursor.isNull(_cursorIndexOfMessages) && _cursor.isNull(_cursorIndexOfIsObserved) && _cursor.isNull(_cursorIndexOfIsArchived) && _cursor.isNull(_cursorIndexOfIsReadOnly) && _cursor.isNull(_cursorIndexOfUnreadCount) && _cursor.isNull(_cursorIndexOfHasAttachment) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfNext) && _cursor.isNull(_cursorIndexOfIsOnline) && _cursor.isNull(_cursorIndexOfAdImageUrl);
            if (_tmp) {
              _tmpPagedModel = null;
            } else {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final ConversationAd _tmpAd;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfAd)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfAd);
              }
              final ConversationAd _tmp_2 = RoomConverters.toConversationAd(_tmp_1);
              if (_tmp_2 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.network.models.ConversationAd', but it was NULL.");
              } else {
                _tmpAd = _tmp_2;
              }
              final Respondent _tmpRespondent;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfRespondent)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfRespondent);
              }
              final Respondent _tmp_4 = RoomConverters.INSTANCE.toRespondent(_tmp_3);
              if (_tmp_4 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.network.models.Respondent', but it was NULL.");
              } else {
                _tmpRespondent = _tmp_4;
              }
              final List<ConversationMessage> _tmpMessages;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfMessages)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfMessages);
              }
              final List<ConversationMessage> _tmp_6 = RoomConverters.INSTANCE.toConversationMessage(_tmp_5);
              if (_tmp_6 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.syletia.chat.impl.network.models.ConversationMessage>', but it was NULL.");
              } else {
                _tmpMessages = _tmp_6;
              }
              final boolean _tmpIsObserved;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsObserved);
              _tmpIsObserved = _tmp_7 != 0;
              final boolean _tmpIsArchived;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsArchived);
              _tmpIsArchived = _tmp_8 != 0;
              final boolean _tmpIsReadOnly;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsReadOnly);
              _tmpIsReadOnly = _tmp_9 != 0;
              final int _tmpUnreadCount;
              _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
              final boolean _tmpHasAttachment;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasAttachment);
              _tmpHasAttachment = _tmp_10 != 0;
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final String _tmpNext;
              if (_cursor.isNull(_cursorIndexOfNext)) {
                _tmpNext = null;
              } else {
                _tmpNext = _cursor.getString(_cursorIndexOfNext);
              }
              final boolean _tmpIsOnline;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsOnline);
              _tmpIsOnline = _tmp_11 != 0;
              final String _tmpAdImageUrl;
              if (_cursor.isNull(_cursorIndexOfAdImageUrl)) {
                _tmpAdImageUrl = null;
              } else {
                _tmpAdImageUrl = _cursor.getString(_cursorIndexOfAdImageUrl);
              }
              _tmpPagedModel = new PagedConversationModel(_tmpId,_tmpAd,_tmpRespondent,_tmpMessages,_tmpIsObserved,_tmpIsArchived,_tmpIsReadOnly,_tmpUnreadCount,_tmpHasAttachment,_tmpTimestamp,_tmpNext,_tmpIsOnline,_tmpAdImageUrl);
            }
            final ChatImageItemModel _tmpImageModel;
            final boolean _tmp_12;
            _tmp_12 = !(_cursor.isNull(_cursorIndexOfImageType));
            if (_tmp_12) {
              final ImageType _tmpImageType;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfImageType)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfImageType);
              }
              final ImageType _tmp_14 = RoomConverters.INSTANCE.toChatImageItemModel(_tmp_13);
              if (_tmp_14 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.database.ChatImageItemModel.ImageType', but it was NULL.");
              } else {
                _tmpImageType = _tmp_14;
              }
              _tmpImageModel = new ChatImageItemModel(_tmpImageType);
            } else {
              _tmpImageModel = null;
            }
            final ChatLabelItemModel _tmpLabelModel;
            final boolean _tmp_15;
            _tmp_15 = !(_cursor.isNull(_cursorIndexOfLabelType));
            if (_tmp_15) {
              final LabelType _tmpLabelType;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfLabelType)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfLabelType);
              }
              final LabelType _tmp_17 = RoomConverters.INSTANCE.toChatLabelItemModel(_tmp_16);
              if (_tmp_17 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.database.ChatLabelItemModel.LabelType', but it was NULL.");
              } else {
                _tmpLabelType = _tmp_17;
              }
              _tmpLabelModel = new ChatLabelItemModel(_tmpLabelType);
            } else {
              _tmpLabelModel = null;
            }
            // The single decoded row is wrapped exactly as in convertRows, with the optional parts
            // possibly null and the primaryKey always set.
            _result = new ChatListItem(_tmpPagedModel,_tmpImageModel,_tmpLabelModel,_tmpPrimaryKey);
          } else {
            // No matching row gives null, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement in finally frees both even when
          // decoding throws IllegalStateException.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // getOverallCount counts conversations that have a positive timestamp.
  @Override
  public Object getOverallCount(final Continuation<? super Integer> continuation) {
    // COUNT(id) skips rows whose id is NULL, and the WHERE clause drops rows whose timestamp is 0,
    // negative or NULL. For example, if rows have timestamps 5, 0 and NULL, the result is 1.
    final String _sql = "SELECT COUNT(id) FROM ChatListItem WHERE timestamp > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // A COUNT query returns exactly one row. The branch for an empty cursor yields 0.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // getReadConversations returns the paged models of rows with no unread messages, without the
  // primaryKey, image or label columns.
  @Override
  public Object getReadConversations(final Continuation<? super List<PagedConversationModel>> continuation) {
    // The outer SELECT lists the thirteen paged columns in a fixed order, so the loop reads them
    // by position 0 to 12. Rows with a NULL unreadCount, such as rows stored without a paged
    // model, fail "== 0" and never appear.
    final String _sql = "SELECT `id`, `ad`, `respondent`, `messages`, `isObserved`, `isArchived`, `isReadOnly`, `unreadCount`, `hasAttachment`, `timestamp`, `next`, `isOnline`, `adImageUrl` FROM (SELECT * FROM ChatListItem WHERE unreadCount == 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PagedConversationModel>>() {
      @Override
      @NonNull
      public List<PagedConversationModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each matching row becomes one PagedConversationModel. No matches gives an empty list.
          final List<PagedConversationModel> _result = new ArrayList<PagedConversationModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PagedConversationModel _item;
            final String _tmpId;
            // The positional indices follow the outer SELECT's column list: 0 is id, 1 to 3 are
            // the converted objects, 4 to 12 are the flags, counts, timestamp and optional
            // strings.
            _tmpId = _cursor.getString(0);
            final ConversationAd _tmpAd;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            // Rows here are decoded the same way as full rows. A null from any of the three
            // converters throws and fails the whole list.
            final ConversationAd _tmp_1 = RoomConverters.toConversationAd(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.network.models.ConversationAd', but it was NULL.");
            } else {
              _tmpAd = _tmp_1;
            }
            final Respondent _tmpRespondent;
            final String _tmp_2;
            if (_cursor.isNull(2)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(2);
            }
            final Respondent _tmp_3 = RoomConverters.INSTANCE.toRespondent(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.network.models.Respondent', but it was NULL.");
            } else {
              _tmpRespondent = _tmp_3;
            }
            final List<ConversationMessage> _tmpMessages;
            final String _tmp_4;
            if (_cursor.isNull(3)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(3);
            }
            final List<ConversationMessage> _tmp_5 = RoomConverters.INSTANCE.toConversationMessage(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.syletia.chat.impl.network.models.ConversationMessage>', but it was NULL.");
            } else {
              _tmpMessages = _tmp_5;
            }
            final boolean _tmpIsObserved;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(4);
            _tmpIsObserved = _tmp_6 != 0;
            final boolean _tmpIsArchived;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(5);
            _tmpIsArchived = _tmp_7 != 0;
            final boolean _tmpIsReadOnly;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(6);
            _tmpIsReadOnly = _tmp_8 != 0;
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(7);
            final boolean _tmpHasAttachment;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(8);
            _tmpHasAttachment = _tmp_9 != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(9);
            final String _tmpNext;
            if (_cursor.isNull(10)) {
              _tmpNext = null;
            } else {
              _tmpNext = _cursor.getString(10);
            }
            final boolean _tmpIsOnline;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(11);
            _tmpIsOnline = _tmp_10 != 0;
            final String _tmpAdImageUrl;
            if (_cursor.isNull(12)) {
              _tmpAdImageUrl = null;
            } else {
              _tmpAdImageUrl = _cursor.getString(12);
            }
            // Arguments are passed in the same positional order as in the full-row decoders, so
            // the three readers build identical models from identical rows.
            _item = new PagedConversationModel(_tmpId,_tmpAd,_tmpRespondent,_tmpMessages,_tmpIsObserved,_tmpIsArchived,_tmpIsReadOnly,_tmpUnreadCount,_tmpHasAttachment,_tmpTimestamp,_tmpNext,_tmpIsOnline,_tmpAdImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // getReadConversationsCount counts the same rows that getReadConversations returns, provided
  // each of them has a non-NULL id.
  @Override
  public Object getReadConversationsCount(final Continuation<? super Integer> continuation) {
    // The filter is the same "unreadCount == 0" as the list query. COUNT(id) leaves out rows with
    // a NULL id.
    final String _sql = "SELECT COUNT(id) FROM ChatListItem WHERE unreadCount == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // getRespondent returns the respondent stored on the first row whose serialized respondent
  // matches the given LIKE pattern. It returns null when no row matches.
  @Override
  public Object getRespondent(final String respondent,
      final Continuation<? super Respondent> continuation) {
    final String _sql = "SELECT respondent FROM ChatListItem WHERE respondent LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound as the LIKE pattern unchanged. It is compared against the converter's
    // stored text, not against a decoded Respondent.
    _statement.bindString(_argIndex, respondent);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Respondent>() {
      @Override
      @Nullable
      public Respondent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Respondent _result;
          // Only the first matching row is used, and the choice among several matches follows the
          // order the cursor returns them.
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // Here, unlike the row loaders, a null from the converter is not an error. It simply
            // comes back as a null respondent.
            _result = RoomConverters.INSTANCE.toRespondent(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // getUnreadConversations mirrors getReadConversations but keeps rows whose unreadCount is
  // greater than 0.
  @Override
  public Object getUnreadConversations(final Continuation<? super List<PagedConversationModel>> continuation) {
    // The column list and positions are the same as in the read query. Only the WHERE filter
    // differs, so one decoder layout serves both.
    final String _sql = "SELECT `id`, `ad`, `respondent`, `messages`, `isObserved`, `isArchived`, `isReadOnly`, `unreadCount`, `hasAttachment`, `timestamp`, `next`, `isOnline`, `adImageUrl` FROM (SELECT * FROM ChatListItem WHERE unreadCount > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This is a read-only query on the query executor, cancellable through the signal like the
    // other reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PagedConversationModel>>() {
      @Override
      @NonNull
      public List<PagedConversationModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PagedConversationModel> _result = new ArrayList<PagedConversationModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PagedConversationModel _item;
            final String _tmpId;
            _tmpId = _cursor.getString(0);
            final ConversationAd _tmpAd;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            final ConversationAd _tmp_1 = RoomConverters.toConversationAd(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.network.models.ConversationAd', but it was NULL.");
            } else {
              _tmpAd = _tmp_1;
            }
            final Respondent _tmpRespondent;
            final String _tmp_2;
            if (_cursor.isNull(2)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(2);
            }
            final Respondent _tmp_3 = RoomConverters.INSTANCE.toRespondent(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.network.models.Respondent', but it was NULL.");
            } else {
              _tmpRespondent = _tmp_3;
            }
            final List<ConversationMessage> _tmpMessages;
            final String _tmp_4;
            if (_cursor.isNull(3)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(3);
            }
            final List<ConversationMessage> _tmp_5 = RoomConverters.INSTANCE.toConversationMessage(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.syletia.chat.impl.network.models.ConversationMessage>', but it was NULL.");
            } else {
              _tmpMessages = _tmp_5;
            }
            final boolean _tmpIsObserved;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(4);
            _tmpIsObserved = _tmp_6 != 0;
            final boolean _tmpIsArchived;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(5);
            _tmpIsArchived = _tmp_7 != 0;
            final boolean _tmpIsReadOnly;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(6);
            _tmpIsReadOnly = _tmp_8 != 0;
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(7);
            final boolean _tmpHasAttachment;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(8);
            _tmpHasAttachment = _tmp_9 != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(9);
            final String _tmpNext;
            if (_cursor.isNull(10)) {
              _tmpNext = null;
            } else {
              _tmpNext = _cursor.getString(10);
            }
            final boolean _tmpIsOnline;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(11);
            _tmpIsOnline = _tmp_10 != 0;
            final String _tmpAdImageUrl;
            if (_cursor.isNull(12)) {
              _tmpAdImageUrl = null;
            } else {
              _tmpAdImageUrl = _cursor.getString(12);
            }
            _item = new PagedConversationModel(_tmpId,_tmpAd,_tmpRespondent,_tmpMessages,_tmpIsObserved,_tmpIsArchived,_tmpIsReadOnly,_tmpUnreadCount,_tmpHasAttachment,_tmpTimestamp,_tmpNext,_tmpIsOnline,_tmpAdImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // getUnreadConversationsCount counts rows with a positive unread count and a non-NULL id.
  @Override
  public Object getUnreadConversationsCount(final Continuation<? super Integer> continuation) {
    // The filter uses the same "unreadCount > 0" as getUnreadConversations. For example, counts of
    // 0, 2 and 5 across three rows give a result of 2.
    final String _sql = "SELECT COUNT(id) FROM ChatListItem WHERE unreadCount > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // insert adds or overwrites a batch of conversations by primaryKey. An item whose key already
  // exists is updated in place instead of failing the batch.
  @Override
  public Object insert(final List<ChatListItem> conversations,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the upsert on the transaction executor. The explicit transaction makes
    // the whole list commit together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The list is upserted item by item inside one transaction. If any item throws, nothing
          // is marked successful and every earlier item in the list is rolled back.
          __upsertionAdapterOfChatListItem.upsert(conversations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // removeConversation deletes every row whose id equals the given conversation id. Nothing is
  // returned.
  @Override
  public Object removeConversation(final String conversationId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The id is bound after acquiring the shared statement and before the transaction starts.
        // Release happens in the outer finally on every path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveConversation.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, conversationId);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded. Deleting an id that is not present is a silent
            // no-op.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveConversation.release(_stmt);
        }
      }
    }, continuation);
  }

  // replaceAll runs the interface's default replaceAll inside withTransaction, so every DAO call
  // it makes commits or rolls back together.
  @Override
  public Object replaceAll(final List<ChatListItem> conversations,
      final Continuation<? super Unit> continuation) {
    // The default implementation receives this DAO instance. Its suspending calls join the
    // transaction opened by withTransaction instead of each opening its own.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SellingChatListItemsDao.DefaultImpls.replaceAll(SellingChatListItemsDao_Impl.this, conversations, __cont), continuation);
  }

  // updateConversation writes one entity through the same upsert as insert. It inserts the row
  // when the primaryKey is new and rewrites every column when it exists.
  @Override
  public Object updateConversation(final ChatListItem model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every column is overwritten, so an entity with a null paged model clears all thirteen
          // paged columns of the stored row.
          __upsertionAdapterOfChatListItem.upsert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // updateConversations does the same as insert: a batch upsert by primaryKey inside one
  // transaction.
  @Override
  public Object updateConversations(final List<ChatListItem> models,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If any item throws, the whole batch rolls back. A failure never leaves only some of
          // the models applied.
          __upsertionAdapterOfChatListItem.upsert(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // updateObservedStatus sets the observed flag on every row with the given id, without rewriting
  // the rest of the row.
  @Override
  public Object updateObservedStatus(final String conversationId, final boolean isObserved,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateObservedStatus.acquire();
        int _argIndex = 1;
        // The flag is bound as 1 or 0 in slot 1, matching the encoding the binders use and the "!=
        // 0" test the readers apply.
        final int _tmp = isObserved ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // Slot 2 holds the id for the WHERE clause. The bind order must match the placeholder
        // order in the shared statement's SQL.
        _argIndex = 2;
        _stmt.bindString(_argIndex, conversationId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateObservedStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  // updateRespondentStatus replaces the stored respondent on every row whose current respondent
  // text matches idPrefix under LIKE.
  @Override
  public Object updateRespondentStatus(final Respondent respondent, final String idPrefix,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRespondentStatus.acquire();
        int _argIndex = 1;
        // The new respondent is serialized with the same converter used on write, so the rows read
        // back through toRespondent. A null serialization stores NULL, and the row loaders would
        // later throw on that row.
        final String _tmp = RoomConverters.INSTANCE.fromRespondent(respondent);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // idPrefix is bound unchanged as the LIKE pattern, so only rows whose stored text matches
        // that pattern are updated.
        _stmt.bindString(_argIndex, idPrefix);
        try {
          __db.beginTransaction();
          try {
            // The number of updated rows is discarded. A pattern that matches nothing leaves the
            // table unchanged without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateRespondentStatus.release(_stmt);
        }
      }
    }, continuation);
  }
}
