/*
 * Room type converter that stores a list of ConditionsLocalEntity as one JSON text value and reads
 * it back with a shared Gson.
 */
package com.syletia.laquesis.data.local.mappers;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syletia.laquesis.data.local.entities.ConditionsLocalEntity;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ConditionsTypeConverter {

    private static Gson gson = new Gson();

    @TypeConverter
    public static String listToString(List<ConditionsLocalEntity> conditions) {
        return gson.toJson(conditions);
    }

    @TypeConverter
    public static List<ConditionsLocalEntity> stringToList(String data) {
        // A null column gives an immutable empty list, not null.
        if (data == null) {
            return Collections.emptyList();
        }

        // The TypeToken subclass carries the generic element type past erasure, so Gson builds
        // ConditionsLocalEntity items.
        Type listType = new TypeToken<List<ConditionsLocalEntity>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }
}
