/*
 * Room type converter that writes a list of PagesLocalEntity into one JSON text column and parses
 * it back with a shared Gson.
 */
package com.syletia.laquesis.data.local.mappers;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syletia.laquesis.data.local.entities.PagesLocalEntity;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class PagesTypeConverter {

    private static Gson gson = new Gson();

    @TypeConverter
    public static String listToString(List<PagesLocalEntity> pagesList) {
        return gson.toJson(pagesList);
    }

    @TypeConverter
    public static List<PagesLocalEntity> stringToList(String data) {
        // Null column data gives an immutable empty list instead of null.
        if (data == null) {
            return Collections.emptyList();
        }

        // The TypeToken subclass preserves the erased element type, so Gson builds
        // PagesLocalEntity items, not generic maps.
        Type listType = new TypeToken<List<PagesLocalEntity>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }
}
