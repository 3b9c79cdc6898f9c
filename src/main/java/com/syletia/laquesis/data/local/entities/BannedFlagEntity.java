package com.syletia.laquesis.data.local.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * A flag banned for this user, one row per flag name and channel; created_at (ms) lets old bans
 * expire.
 */
@Entity(tableName = "banned_flags",
        primaryKeys = {"name", "channel"}
)
public class BannedFlagEntity {

    @NonNull
    @ColumnInfo(name = "name")
    private String name;

    @NonNull
    @ColumnInfo(name = "channel")
    private String channel;

    @ColumnInfo(name = "created_at")
    private Long createdAt;

    public BannedFlagEntity(@NonNull String name, @NonNull String channel, Long createdAt) {
        this.name = name;
        this.channel = channel;
        this.createdAt = createdAt;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getChannel() {
        return channel;
    }

    public Long getCreatedAt() {
        return createdAt;
    }
}
