/*
 * Room row for table active_flags, naming a flag active on one channel. Name and channel together
 * form the primary key, so one flag can be stored once per channel. Room uses the two-argument
 * constructor, and the @Ignore one fills channel with Channel.ANDROID's string form.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.syletia.laquesis.domain.entities.Channel;

@Entity(tableName = "active_flags",
        primaryKeys = {"name", "channel"}
)
public class ActiveFlagEntity {

    @NonNull
    @ColumnInfo(name = "name")
    private String name;

    @NonNull
    @ColumnInfo(name = "channel")
    private String channel;


    public ActiveFlagEntity(@NonNull String name, @NonNull String channel) {
        this.name = name;
        this.channel = channel;
    }

    @NonNull
    public String getChannel() {
        return channel;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setChannel(@NonNull String channel) {
        this.channel = channel;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    @Ignore
    public ActiveFlagEntity(@NonNull String name) {
        this.name = name;
        this.channel = Channel.ANDROID.toString();
    }

}
