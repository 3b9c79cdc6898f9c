/*
 * Stores a list of QuestionsLocalEntity in one Room column as JSON text and rebuilds it with a
 * single shared Gson instance.
 */
package com.syletia.laquesis.data.local.mappers;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syletia.laquesis.data.local.entities.QuestionsLocalEntity;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class QuestionsTypeConverter {

    private static Gson gson = new Gson();

    @TypeConverter
    public static String listToString(List<QuestionsLocalEntity> questions) {
        return gson.toJson(questions);
    }

    @TypeConverter
    public static List<QuestionsLocalEntity> stringToList(String data) {
        // A null column value returns an immutable empty list rather than null.
        if (data == null) {
            return Collections.emptyList();
        }

        // The anonymous TypeToken carries the generic element type past erasure so Gson produces
        // QuestionsLocalEntity objects.
        Type listType = new TypeToken<List<QuestionsLocalEntity>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }
}
