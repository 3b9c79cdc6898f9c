/*
 * Stores the buying-side chat list in a single SQLite table, ChatListItem, through Room, and maps
 * each row to and from a ChatListItem made of an optional conversation part, an optional image
 * type and an optional label type. Writes go through one upsertion adapter or through four shared
 * prepared statements, and each runs inside a database transaction on a Room executor, suspended
 * through a Continuation. Reads either page the whole table through a LimitOffsetPagingSource or
 * run one-shot queries whose cursors and query objects are closed and released in finally blocks.
 * Complex fields (ad, respondent, messages, image and label types) are stored as strings produced
 * and parsed by RoomConverters.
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

import com.syletia.chat.impl.network.models.ConversationAd;
import com.syletia.chat.impl.network.models.ConversationMessage;
import com.syletia.chat.impl.network.models.Respondent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BuyingChatListItemsDao_Impl implements BuyingChatListItemsDao {
  // The database every statement, adapter and query in this class runs against; it also owns the
  // transactions opened by the write methods.
  private final RoomDatabase __db;

  // Each of the four shared statements below compiles its SQL once and reuses it; a caller must
  // acquire it before binding and release it afterwards, or the next caller compiles a fresh copy
  // instead of reusing this one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfRemoveConversation;

  private final SharedSQLiteStatement __preparedStmtOfUpdateObservedStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRespondentStatus;

  // Handles every insert-or-update of ChatListItem rows: it tries the INSERT half first, and if
  // that hits a unique-constraint conflict it runs the UPDATE half, which is keyed by primaryKey.
  private final EntityUpsertionAdapter<ChatListItem> __upsertionAdapterOfChatListItem;

  // Builds the shared statements and the upsertion adapter once per instance, so each later call
  // only binds arguments and executes.
  public BuyingChatListItemsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row; deleteAll returns the number of rows this statement affected.
        final String _query = "DELETE FROM ChatListItem";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveConversation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes rows whose id equals the bound value; the statement has no uniqueness guard of
        // its own, so every row carrying that id goes.
        final String _query = "DELETE FROM ChatListItem WHERE id == ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateObservedStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder takes the observed flag as 1 or 0 and the second takes the
        // conversation id; every row with that id is updated.
        final String _query = "UPDATE ChatListItem SET isObserved = ? WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRespondentStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The new serialized respondent goes into the first placeholder; the second is a LIKE
        // pattern matched against the stored respondent text, so every row that matches gets the
        // same new value.
        final String _query = "UPDATE ChatListItem SET respondent = ? WHERE respondent LIKE ?";
        return _query;
      }
    };
    // The first adapter inserts a full row and the second updates the row with the same
    // primaryKey; both bind the same sixteen columns in the same order, so a column added to one
    // half must be added to the other at the same position.
    this.__upsertionAdapterOfChatListItem = new EntityUpsertionAdapter<ChatListItem>(new EntityInsertionAdapter<ChatListItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The sixteen column names here fix the placeholder positions used by bind below:
        // primaryKey is 1, the conversation fields are 2 to 14, imageType is 15 and labelType is
        // 16.
        return "INSERT INTO `ChatListItem` (`primaryKey`,`id`,`ad`,`respondent`,`messages`,`isObserved`,`isArchived`,`isReadOnly`,`unreadCount`,`hasAttachment`,`timestamp`,`next`,`isOnline`,`adImageUrl`,`imageType`,`labelType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Flattens one ChatListItem into the sixteen placeholders, turning booleans into 1 or 0 and
      // complex values into strings through RoomConverters.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatListItem value) {
        // primaryKey is bound as a non-null string in every case, so an item must always carry
        // one.
        statement.bindString(1, value.getPrimaryKey());
        final PagedConversationModel _tmpPagedModel = value.getPagedModel();
        // When the conversation part is present, its thirteen fields fill positions 2 to 14; when
        // it is absent, the else branch binds all thirteen as NULL, which is the exact pattern the
        // read side treats as no conversation.
        if (_tmpPagedModel != null) {
          statement.bindString(2, _tmpPagedModel.getId());
          final RoomConverters _tmpConverter = RoomConverters.INSTANCE;
          // A converter may return null for the ad; the value is then written as SQL NULL instead
          // of a string.
          final String _tmp = _tmpConverter.fromConversationAd(_tmpPagedModel.getAd());
          if (_tmp == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmp);
          }
          final RoomConverters _tmpConverter_1 = RoomConverters.INSTANCE;
          final String _tmp_1 = _tmpConverter_1.fromRespondent(_tmpPagedModel.getRespondent());
          if (_tmp_1 == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmp_1);
          }
          final RoomConverters _tmpConverter_2 = RoomConverters.INSTANCE;
          final String _tmp_2 = _tmpConverter_2.fromConversationMessage(_tmpPagedModel.getMessages());
          if (_tmp_2 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp_2);
          }
          // Booleans are written as 1 for true and 0 for false; the readers below turn any
          // non-zero value back into true.
          final int _tmp_3 = _tmpPagedModel.isObserved() ? 1 : 0;
          statement.bindLong(6, _tmp_3);
          final int _tmp_4 = _tmpPagedModel.isArchived() ? 1 : 0;
          statement.bindLong(7, _tmp_4);
          final int _tmp_5 = _tmpPagedModel.isReadOnly() ? 1 : 0;
          statement.bindLong(8, _tmp_5);
          // unreadCount and timestamp are written as plain integers; the read and count queries
          // compare them with zero.
          statement.bindLong(9, _tmpPagedModel.getUnreadCount());
          final int _tmp_6 = _tmpPagedModel.getHasAttachment() ? 1 : 0;
          statement.bindLong(10, _tmp_6);
          statement.bindLong(11, _tmpPagedModel.getTimestamp());
          // next and adImageUrl may be null and are then written as SQL NULL.
          if (_tmpPagedModel.getNext() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpPagedModel.getNext());
          }
          final int _tmp_7 = _tmpPagedModel.isOnline() ? 1 : 0;
          statement.bindLong(13, _tmp_7);
          if (_tmpPagedModel.getAdImageUrl() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpPagedModel.getAdImageUrl());
          }
        } else {
          // No conversation part: all thirteen conversation columns are nulled so the row reads
          // back with a null conversation part.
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
        // The image type is bound at position 15 only through its converter; a missing image model
        // and a converter returning null both leave the column NULL.
        final ChatImageItemModel _tmpImageModel = value.getImageModel();
        if (_tmpImageModel != null) {
          final RoomConverters _tmpConverter_3 = RoomConverters.INSTANCE;
          final String _tmp_8 = _tmpConverter_3.fromChatImageItemModel(_tmpImageModel.getImageType());
          if (_tmp_8 == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmp_8);
          }
        } else {
          statement.bindNull(15);
        }
        // Same handling for the label type at position 16; a NULL here makes the reader build no
        // label model.
        final ChatLabelItemModel _tmpLabelModel = value.getLabelModel();
        if (_tmpLabelModel != null) {
          final RoomConverters _tmpConverter_4 = RoomConverters.INSTANCE;
          final String _tmp_9 = _tmpConverter_4.fromChatLabelItemModel(_tmpLabelModel.getLabelType());
          if (_tmp_9 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_9);
          }
        } else {
          statement.bindNull(16);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<ChatListItem>(__db) {
      // The seventeenth placeholder, in the WHERE clause, selects the row by primaryKey; the first
      // sixteen overwrite every column, primaryKey included, with the item's values.
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE `ChatListItem` SET `primaryKey` = ?,`id` = ?,`ad` = ?,`respondent` = ?,`messages` = ?,`isObserved` = ?,`isArchived` = ?,`isReadOnly` = ?,`unreadCount` = ?,`hasAttachment` = ?,`timestamp` = ?,`next` = ?,`isOnline` = ?,`adImageUrl` = ?,`imageType` = ?,`labelType` = ? WHERE `primaryKey` = ?";
      }

      // Binds positions 1 to 16 exactly as the insert half does, then adds the primaryKey again
      // for the WHERE clause.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatListItem value) {
        statement.bindString(1, value.getPrimaryKey());
        final PagedConversationModel _tmpPagedModel = value.getPagedModel();
        if (_tmpPagedModel != null) {
          statement.bindString(2, _tmpPagedModel.getId());
          final RoomConverters _tmpConverter = RoomConverters.INSTANCE;
          final String _tmp = _tmpConverter.fromConversationAd(_tmpPagedModel.getAd());
          if (_tmp == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmp);
          }
          final RoomConverters _tmpConverter_1 = RoomConverters.INSTANCE;
          final String _tmp_1 = _tmpConverter_1.fromRespondent(_tmpPagedModel.getRespondent());
          if (_tmp_1 == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmp_1);
          }
          final RoomConverters _tmpConverter_2 = RoomConverters.INSTANCE;
          final String _tmp_2 = _tmpConverter_2.fromConversationMessage(_tmpPagedModel.getMessages());
          if (_tmp_2 == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmp_2);
          }
          final int _tmp_3 = _tmpPagedModel.isObserved() ? 1 : 0;
          statement.bindLong(6, _tmp_3);
          final int _tmp_4 = _tmpPagedModel.isArchived() ? 1 : 0;
          statement.bindLong(7, _tmp_4);
          final int _tmp_5 = _tmpPagedModel.isReadOnly() ? 1 : 0;
          statement.bindLong(8, _tmp_5);
          statement.bindLong(9, _tmpPagedModel.getUnreadCount());
          final int _tmp_6 = _tmpPagedModel.getHasAttachment() ? 1 : 0;
          statement.bindLong(10, _tmp_6);
          statement.bindLong(11, _tmpPagedModel.getTimestamp());
          if (_tmpPagedModel.getNext() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpPagedModel.getNext());
          }
          final int _tmp_7 = _tmpPagedModel.isOnline() ? 1 : 0;
          statement.bindLong(13, _tmp_7);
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
        final ChatImageItemModel _tmpImageModel = value.getImageModel();
        if (_tmpImageModel != null) {
          final RoomConverters _tmpConverter_3 = RoomConverters.INSTANCE;
          final String _tmp_8 = _tmpConverter_3.fromChatImageItemModel(_tmpImageModel.getImageType());
          if (_tmp_8 == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmp_8);
          }
        } else {
          statement.bindNull(15);
        }
        final ChatLabelItemModel _tmpLabelModel = value.getLabelModel();
        if (_tmpLabelModel != null) {
          final RoomConverters _tmpConverter_4 = RoomConverters.INSTANCE;
          final String _tmp_9 = _tmpConverter_4.fromChatLabelItemModel(_tmpLabelModel.getLabelType());
          if (_tmp_9 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_9);
          }
        } else {
          statement.bindNull(16);
        }
        // The WHERE key is the same primaryKey written at position 1, so the update rewrites the
        // row in place without moving it to another key.
        statement.bindString(17, value.getPrimaryKey());
      }
    });
  }

  // Returns an empty list: every conversion in this class goes through RoomConverters directly, so
  // no converter instance has to be handed to the database builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns a paging source over every row of the table with no ORDER BY, so row order is whatever
  // SQLite returns.
  @Override
  public PagingSource<Integer, ChatListItem> allConversations() {
    final String _sql = "SELECT * FROM ChatListItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The paging source wraps this query with LIMIT and OFFSET for each page and is invalidated
    // when the ChatListItem table changes, so the UI gets a fresh source after any write to it.
    return new LimitOffsetPagingSource<ChatListItem>(_statement, __db, "ChatListItem") {
      @Override
      @NonNull
      public List<ChatListItem> convertRows(@NonNull final Cursor cursor) {
        // Columns are looked up by name once per page; getColumnIndexOrThrow fails at once if the
        // table lacks any of the sixteen columns.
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
        // The list is sized to the page's row count so it does not grow while the rows are added.
        final List<ChatListItem> _result = new ArrayList<ChatListItem>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ChatListItem _item;
          final String _tmpPrimaryKey;
          _tmpPrimaryKey = cursor.getString(_cursorIndexOfPrimaryKey);
          final PagedConversationModel _tmpPagedModel;
          // The conversation part is null only when all thirteen of its columns are NULL, the
          // pattern that bind writes for a missing part. If even one is set, for example only next
          // = "x", the full model is built, and a NULL ad, respondent or messages column then
          // reaches a converter and throws if that converter returns null.
          if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfAd) && cursor.isNull(_cursorIndexOfRespondent) && cursor.isNull(_cursorIndexOfMessages) && cursor.isNull(_cursorIndexOfIsObserved) && cursor.isNull(_cursorIndexOfIsArchived) && cursor.isNull(_cursorIndexOfIsReadOnly) && cursor.isNull(_cursorIndexOfUnreadCount) && cursor.isNull(_cursorIndexOfHasAttachment) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfNext) && cursor.isNull(_cursorIndexOfIsOnline) && cursor.isNull(_cursorIndexOfAdImageUrl))) {
            final String _tmpId;
            // id is read without a null check, so a row whose id is NULL but which has other
            // conversation columns set yields a model with a null id.
            _tmpId = cursor.getString(_cursorIndexOfId);
            final ConversationAd _tmpAd;
            final String _tmp;
            if (cursor.isNull(_cursorIndexOfAd)) {
              _tmp = null;
            } else {
              _tmp = cursor.getString(_cursorIndexOfAd);
            }
            // The ad must convert to a non-null value once the conversation part exists; a null
            // result aborts the whole page with IllegalStateException rather than skipping the
            // row.
            final ConversationAd _tmp_1 = RoomConverters.toConversationAd(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.network.models.ConversationAd', but it was NULL.");
            } else {
              _tmpAd = _tmp_1;
            }
            final Respondent _tmpRespondent;
            final String _tmp_2;
            if (cursor.isNull(_cursorIndexOfRespondent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = cursor.getString(_cursorIndexOfRespondent);
            }
            // Respondent and messages follow the same rule: a null converter result throws instead
            // of producing a partial model.
            final Respondent _tmp_3 = RoomConverters.INSTANCE.toRespondent(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.network.models.Respondent', but it was NULL.");
            } else {
              _tmpRespondent = _tmp_3;
            }
            final List<ConversationMessage> _tmpMessages;
            final String _tmp_4;
            if (cursor.isNull(_cursorIndexOfMessages)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = cursor.getString(_cursorIndexOfMessages);
            }
            final List<ConversationMessage> _tmp_5 = RoomConverters.INSTANCE.toConversationMessage(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.syletia.chat.impl.network.models.ConversationMessage>', but it was NULL.");
            } else {
              _tmpMessages = _tmp_5;
            }
            final boolean _tmpIsObserved;
            final int _tmp_6;
            // Integer columns are turned back into booleans with != 0, so a stored 1, or any other
            // non-zero value such as 2, reads as true.
            _tmp_6 = cursor.getInt(_cursorIndexOfIsObserved);
            _tmpIsObserved = _tmp_6 != 0;
            final boolean _tmpIsArchived;
            final int _tmp_7;
            _tmp_7 = cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_7 != 0;
            final boolean _tmpIsReadOnly;
            final int _tmp_8;
            _tmp_8 = cursor.getInt(_cursorIndexOfIsReadOnly);
            _tmpIsReadOnly = _tmp_8 != 0;
            final int _tmpUnreadCount;
            _tmpUnreadCount = cursor.getInt(_cursorIndexOfUnreadCount);
            final boolean _tmpHasAttachment;
            final int _tmp_9;
            _tmp_9 = cursor.getInt(_cursorIndexOfHasAttachment);
            _tmpHasAttachment = _tmp_9 != 0;
            final long _tmpTimestamp;
            // timestamp is read as a long, matching how bind wrote it with bindLong.
            _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpNext;
            if (cursor.isNull(_cursorIndexOfNext)) {
              _tmpNext = null;
            } else {
              _tmpNext = cursor.getString(_cursorIndexOfNext);
            }
            final boolean _tmpIsOnline;
            final int _tmp_10;
            _tmp_10 = cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_10 != 0;
            final String _tmpAdImageUrl;
            if (cursor.isNull(_cursorIndexOfAdImageUrl)) {
              _tmpAdImageUrl = null;
            } else {
              _tmpAdImageUrl = cursor.getString(_cursorIndexOfAdImageUrl);
            }
            // The thirteen values are passed to the constructor in column order, so this argument
            // list must follow the same order as positions 2 to 14 in bind.
            _tmpPagedModel = new PagedConversationModel(_tmpId,_tmpAd,_tmpRespondent,_tmpMessages,_tmpIsObserved,_tmpIsArchived,_tmpIsReadOnly,_tmpUnreadCount,_tmpHasAttachment,_tmpTimestamp,_tmpNext,_tmpIsOnline,_tmpAdImageUrl);
          } else  {
            _tmpPagedModel = null;
          }
          final ChatImageItemModel _tmpImageModel;
          // An image model exists only if imageType is non-NULL; once present, its converter must
          // not return null or the read throws.
          if (!cursor.isNull(_cursorIndexOfImageType)) {
            final ChatImageItemModel.ImageType _tmpImageType;
            final String _tmp_11;
            // This inner null test is always false here, because the outer test already ruled out
            // NULL, so the string is always read from the cursor.
            if (cursor.isNull(_cursorIndexOfImageType)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = cursor.getString(_cursorIndexOfImageType);
            }
            final ChatImageItemModel.ImageType _tmp_12 = RoomConverters.INSTANCE.toChatImageItemModel(_tmp_11);
            if (_tmp_12 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.database.ChatImageItemModel.ImageType', but it was NULL.");
            } else {
              _tmpImageType = _tmp_12;
            }
            _tmpImageModel = new ChatImageItemModel(_tmpImageType);
          } else {
            _tmpImageModel = null;
          }
          final ChatLabelItemModel _tmpLabelModel;
          // The label model is built the same way from labelType: NULL gives no model, and a
          // non-null value that converts to null throws.
          if (!cursor.isNull(_cursorIndexOfLabelType)) {
            final ChatLabelItemModel.LabelType _tmpLabelType;
            final String _tmp_13;
            if (cursor.isNull(_cursorIndexOfLabelType)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = cursor.getString(_cursorIndexOfLabelType);
            }
            final ChatLabelItemModel.LabelType _tmp_14 = RoomConverters.INSTANCE.toChatLabelItemModel(_tmp_13);
            if (_tmp_14 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.database.ChatLabelItemModel.LabelType', but it was NULL.");
            } else {
              _tmpLabelType = _tmp_14;
            }
            _tmpLabelModel = new ChatLabelItemModel(_tmpLabelType);
          } else {
            _tmpLabelModel = null;
          }
          // The three optional parts and the primaryKey make up each list item, whether or not any
          // part is present.
          _item = new ChatListItem(_tmpPagedModel,_tmpImageModel,_tmpLabelModel,_tmpPrimaryKey);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Deletes every row in a write transaction and returns how many rows were removed, for example 3
  // for a table holding three items.
  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared DELETE statement is taken here and handed back in the outer finally, even if
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // setTransactionSuccessful is reached only when the delete returns normally; otherwise
          // endTransaction rolls the delete back.
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up one item by conversation id and returns the first matching row, or null if no row has
  // that id.
  @Override
  public Object getConversation(final String id,
      final Continuation<? super ChatListItem> $completion) {
    final String _sql = "SELECT * FROM ChatListItem WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id goes in as the single bound argument, so it must not be null.
    _statement.bindString(_argIndex, id);
    // The signal lets a cancelled coroutine cancel the running query instead of waiting for it to
    // finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatListItem>() {
      @Override
      @Nullable
      public ChatListItem call() throws Exception {
        // The query runs outside a transaction (the false flag), so it sees only committed data.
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
          // Only the first row is mapped; if several rows share the id, the rest are ignored, and
          // which one comes first is not fixed by the query.
          if (_cursor.moveToFirst()) {
            final String _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
            final PagedConversationModel _tmpPagedModel;
            // The conversation, image and label parts are rebuilt by the same null rules as in
            // allConversations, including the IllegalStateException when ad, respondent or
            // messages convert to null.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAd) && _cursor.isNull(_cursorIndexOfRespondent) && _cursor.isNull(_cursorIndexOfMessages) && _cursor.isNull(_cursorIndexOfIsObserved) && _cursor.isNull(_cursorIndexOfIsArchived) && _cursor.isNull(_cursorIndexOfIsReadOnly) && _cursor.isNull(_cursorIndexOfUnreadCount) && _cursor.isNull(_cursorIndexOfHasAttachment) && _cursor.isNull(_cursorIndexOfTimestamp) && _cursor.isNull(_cursorIndexOfNext) && _cursor.isNull(_cursorIndexOfIsOnline) && _cursor.isNull(_cursorIndexOfAdImageUrl))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final ConversationAd _tmpAd;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAd)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAd);
              }
              final ConversationAd _tmp_1 = RoomConverters.toConversationAd(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.network.models.ConversationAd', but it was NULL.");
              } else {
                _tmpAd = _tmp_1;
              }
              final Respondent _tmpRespondent;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfRespondent)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfRespondent);
              }
              final Respondent _tmp_3 = RoomConverters.INSTANCE.toRespondent(_tmp_2);
              if (_tmp_3 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.network.models.Respondent', but it was NULL.");
              } else {
                _tmpRespondent = _tmp_3;
              }
              final List<ConversationMessage> _tmpMessages;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfMessages)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfMessages);
              }
              final List<ConversationMessage> _tmp_5 = RoomConverters.INSTANCE.toConversationMessage(_tmp_4);
              if (_tmp_5 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.syletia.chat.impl.network.models.ConversationMessage>', but it was NULL.");
              } else {
                _tmpMessages = _tmp_5;
              }
              final boolean _tmpIsObserved;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsObserved);
              _tmpIsObserved = _tmp_6 != 0;
              final boolean _tmpIsArchived;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsArchived);
              _tmpIsArchived = _tmp_7 != 0;
              final boolean _tmpIsReadOnly;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsReadOnly);
              _tmpIsReadOnly = _tmp_8 != 0;
              final int _tmpUnreadCount;
              _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
              final boolean _tmpHasAttachment;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfHasAttachment);
              _tmpHasAttachment = _tmp_9 != 0;
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              final String _tmpNext;
              if (_cursor.isNull(_cursorIndexOfNext)) {
                _tmpNext = null;
              } else {
                _tmpNext = _cursor.getString(_cursorIndexOfNext);
              }
              final boolean _tmpIsOnline;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsOnline);
              _tmpIsOnline = _tmp_10 != 0;
              final String _tmpAdImageUrl;
              if (_cursor.isNull(_cursorIndexOfAdImageUrl)) {
                _tmpAdImageUrl = null;
              } else {
                _tmpAdImageUrl = _cursor.getString(_cursorIndexOfAdImageUrl);
              }
              _tmpPagedModel = new PagedConversationModel(_tmpId,_tmpAd,_tmpRespondent,_tmpMessages,_tmpIsObserved,_tmpIsArchived,_tmpIsReadOnly,_tmpUnreadCount,_tmpHasAttachment,_tmpTimestamp,_tmpNext,_tmpIsOnline,_tmpAdImageUrl);
            } else  {
              _tmpPagedModel = null;
            }
            final ChatImageItemModel _tmpImageModel;
            if (!_cursor.isNull(_cursorIndexOfImageType)) {
              final ChatImageItemModel.ImageType _tmpImageType;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfImageType)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfImageType);
              }
              final ChatImageItemModel.ImageType _tmp_12 = RoomConverters.INSTANCE.toChatImageItemModel(_tmp_11);
              if (_tmp_12 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.database.ChatImageItemModel.ImageType', but it was NULL.");
              } else {
                _tmpImageType = _tmp_12;
              }
              _tmpImageModel = new ChatImageItemModel(_tmpImageType);
            } else {
              _tmpImageModel = null;
            }
            final ChatLabelItemModel _tmpLabelModel;
            if (!_cursor.isNull(_cursorIndexOfLabelType)) {
              final ChatLabelItemModel.LabelType _tmpLabelType;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfLabelType)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfLabelType);
              }
              final ChatLabelItemModel.LabelType _tmp_14 = RoomConverters.INSTANCE.toChatLabelItemModel(_tmp_13);
              if (_tmp_14 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.syletia.chat.impl.database.ChatLabelItemModel.LabelType', but it was NULL.");
              } else {
                _tmpLabelType = _tmp_14;
              }
              _tmpLabelModel = new ChatLabelItemModel(_tmpLabelType);
            } else {
              _tmpLabelModel = null;
            }
            _result = new ChatListItem(_tmpPagedModel,_tmpImageModel,_tmpLabelModel,_tmpPrimaryKey);
          } else {
            // No row for the id gives a null result rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query is released on every path, error included;
          // the query object must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts rows whose id is not NULL and whose timestamp is above zero. For rows (id "a",
  // timestamp 10), (id "b", timestamp 0) and (id NULL, timestamp 5), only the first counts, giving
  // 1.
  @Override
  public Object getOverallCount(final Continuation<? super Integer> $completion) {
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
          // COUNT always returns exactly one row, so moveToFirst succeeds and the fallback of 0 is
          // not reached in practice.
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
    }, $completion);
  }

  // Returns the conversation part of every row whose unreadCount is exactly 0, as a plain list
  // with no paging.
  @Override
  public Object getReadConversations(
      final Continuation<? super List<PagedConversationModel>> $completion) {
    // The inner SELECT filters rows, and the outer column list fixes the positions read below: id
    // is 0, ad is 1 and so on up to adImageUrl at 12. Rows with a NULL unreadCount fail the == 0
    // test and are left out.
    final String _sql = "SELECT `id`, `ad`, `respondent`, `messages`, `isObserved`, `isArchived`, `isReadOnly`, `unreadCount`, `hasAttachment`, `timestamp`, `next`, `isOnline`, `adImageUrl` FROM (SELECT * FROM ChatListItem WHERE unreadCount == 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PagedConversationModel>>() {
      @Override
      @NonNull
      public List<PagedConversationModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the cursor's row count so the list does not grow while the rows are added.
          final List<PagedConversationModel> _result = new ArrayList<PagedConversationModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PagedConversationModel _item;
            final String _tmpId;
            // Columns are read by fixed position, not by name, so the select list and these
            // indexes must change together.
            _tmpId = _cursor.getString(0);
            final ConversationAd _tmpAd;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            // Unlike the ChatListItem readers, there is no all-NULL check here: every matching row
            // is turned into a model, and a NULL ad, respondent or messages column whose converter
            // returns null throws and aborts the whole call.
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
            // Image and label types are not part of this query, so only the conversation fields
            // come back.
            _item = new PagedConversationModel(_tmpId,_tmpAd,_tmpRespondent,_tmpMessages,_tmpIsObserved,_tmpIsArchived,_tmpIsReadOnly,_tmpUnreadCount,_tmpHasAttachment,_tmpTimestamp,_tmpNext,_tmpIsOnline,_tmpAdImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts rows with a non-null id and unreadCount exactly 0; rows with NULL unreadCount count
  // toward neither this nor the unread count.
  @Override
  public Object getReadConversationsCount(final Continuation<? super Integer> $completion) {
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
    }, $completion);
  }

  // Returns the respondent of the first row whose stored respondent text matches the given value
  // under LIKE, or null when nothing matches.
  @Override
  public Object getRespondent(final String id,
      final Continuation<? super Respondent> $completion) {
    // The argument is the whole LIKE pattern, so any % or _ in it act as wildcards, and it is
    // compared with the serialized respondent string rather than with a separate id column.
    final String _sql = "SELECT respondent FROM ChatListItem WHERE respondent LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Respondent>() {
      @Override
      @Nullable
      public Respondent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Respondent _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // A row is found but its respondent is NULL, or its text does not convert: whatever
            // the converter returns, possibly null, is passed back without the non-null check used
            // elsewhere.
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
    }, $completion);
  }

  // Mirror of getReadConversations for rows with unreadCount above zero; the same column positions
  // and the same throw-on-null rules apply.
  @Override
  public Object getUnreadConversations(
      final Continuation<? super List<PagedConversationModel>> $completion) {
    // A row with unreadCount 2 is included here; a row with 0 goes to the read list instead, and a
    // NULL unreadCount goes to neither.
    final String _sql = "SELECT `id`, `ad`, `respondent`, `messages`, `isObserved`, `isArchived`, `isReadOnly`, `unreadCount`, `hasAttachment`, `timestamp`, `next`, `isOnline`, `adImageUrl` FROM (SELECT * FROM ChatListItem WHERE unreadCount > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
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
    }, $completion);
  }

  // Counts rows with a non-null id and unreadCount above zero, matching the filter in
  // getUnreadConversations.
  @Override
  public Object getUnreadConversationsCount(final Continuation<? super Integer> $completion) {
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
    }, $completion);
  }

  // Upserts the whole list in one write transaction, so either every item is stored or, if any
  // bind or statement throws, none are.
  @Override
  public Object insert(final List<ChatListItem> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each item is inserted, or updated by primaryKey when the insert conflicts, so items
          // that are already stored are overwritten rather than duplicated.
          __upsertionAdapterOfChatListItem.upsert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the rows for one conversation id in a write transaction and returns Unit whether or
  // not any row matched.
  @Override
  public Object removeConversation(final String conversationId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveConversation.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction opens; the statement is released in the outer
        // finally even if binding or the delete fails.
        _stmt.bindString(_argIndex, conversationId);
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is dropped, so callers cannot tell whether the id
            // existed.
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
    }, $completion);
  }

  // Runs DefaultImpls.replaceAll with this DAO inside one suspending Room transaction, so any DAO
  // calls it makes on this instance commit or roll back together.
  @Override
  public Object replaceAll(final List<ChatListItem> chatList,
      final Continuation<? super Unit> $completion) {
    // withTransaction carries the transaction through the coroutine, so the nested suspend calls
    // reuse it instead of opening separate ones.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return DefaultImpls.replaceAll(BuyingChatListItemsDao_Impl.this, chatList, __cont);
    }, $completion);
  }

  // Upserts a single item in its own write transaction: it is inserted if no row conflicts, or
  // else overwritten by primaryKey.
  @Override
  public Object updateConversation(final ChatListItem model,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All sixteen columns are rewritten from the model, so a null conversation, image or
          // label part clears the matching columns of the stored row.
          __upsertionAdapterOfChatListItem.upsert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same upsert as updateConversation applied to a list, with every item in one transaction.
  @Override
  public Object updateConversations(final List<ChatListItem> models,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfChatListItem.upsert(models);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets only the observed flag of the rows with the given conversation id, leaving every other
  // column as it is.
  @Override
  public Object updateObservedStatus(final String conversationId, final boolean observed,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateObservedStatus.acquire();
        int _argIndex = 1;
        // The flag is stored as 1 or 0, matching the encoding that bind uses for isObserved.
        final int _tmp = observed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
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
    }, $completion);
  }

  // Replaces the stored respondent of every row whose current respondent text matches idPrefix
  // under LIKE with the serialized new respondent.
  @Override
  public Object updateRespondentStatus(final Respondent respondent, final String idPrefix,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRespondentStatus.acquire();
        int _argIndex = 1;
        final RoomConverters _tmpConverter = RoomConverters.INSTANCE;
        // If the converter returns null, the matching rows get a NULL respondent, which the
        // readers above then reject when they rebuild those rows' conversation parts.
        final String _tmp = _tmpConverter.fromRespondent(respondent);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // idPrefix is used as the whole LIKE pattern: without a trailing % it must match the whole
        // stored text (ASCII case aside), and with one, for example "abc%", it matches every
        // respondent string that starts with abc.
        _stmt.bindString(_argIndex, idPrefix);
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
          __preparedStmtOfUpdateRespondentStatus.release(_stmt);
        }
      }
    }, $completion);
  }
}
