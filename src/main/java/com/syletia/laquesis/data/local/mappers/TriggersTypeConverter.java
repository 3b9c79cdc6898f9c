/*
 * Room type converter that saves a list of TriggersLocalEntity as JSON text in one column and
 * parses it back with a shared Gson.
 */
package com.syletia.laquesis.data.local.mappers;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syletia.laquesis.data.local.entities.TriggersLocalEntity;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class TriggersTypeConverter {

    private static Gson gson = new Gson();

    @TypeConverter
    public static String listToString(List<TriggersLocalEntity> triggers) {
        return gson.toJson(triggers);
    }

    @TypeConverter
    public static List<TriggersLocalEntity> stringToList(String data) {
        // A null stored value yields an immutable empty list instead of null.
        if (data == null) {
            return Collections.emptyList();
        }

        // The TypeToken subclass keeps the generic element type past erasure, so Gson builds
        // TriggersLocalEntity objects.
        Type listType = new TypeToken<List<TriggersLocalEntity>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }
}
