/*
 * Lets Room keep a list of OptionsLocalEntity in a single column by turning it into JSON text and
 * back with one shared Gson.
 */
package com.syletia.laquesis.data.local.mappers;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syletia.laquesis.data.local.entities.OptionsLocalEntity;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class OptionsTypeConverter {

    private static Gson gson = new Gson();

    @TypeConverter
    public static String listToString(List<OptionsLocalEntity> options) {
        return gson.toJson(options);
    }

    @TypeConverter
    public static List<OptionsLocalEntity> stringToList(String data) {
        // A null stored value comes back as an immutable empty list.
        if (data == null) {
            return Collections.emptyList();
        }

        // The anonymous TypeToken keeps the List element type that erasure drops, so Gson creates
        // OptionsLocalEntity objects.
        Type listType = new TypeToken<List<OptionsLocalEntity>>() {
        }.getType();

        return gson.fromJson(data, listType);
    }
}
