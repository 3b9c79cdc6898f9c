package com.syletia.laquesis.data.local.mappers;

import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity;
import com.syletia.laquesis.domain.entities.Channel;
import com.syletia.laquesis.domain.entities.Flag;

import java.util.ArrayList;
import java.util.List;

public class ActiveFlagMapper {
    private static ActiveFlagMapper instance;

    public static ActiveFlagMapper getInstance() {
        if(instance == null) {
            instance = new ActiveFlagMapper();
        }

        return instance;
    }

    public Flag toDomainEntity(ActiveFlagEntity localEntity) {
        // The flag name is passed to PreferencesManager as stored, so the lookup uses the
        // lowercased, trimmed form written by toLocalEntity.
        return localEntity != null ? new Flag(localEntity.getName(), Channel.fromString(localEntity.getChannel()), PreferencesManager.flagForName(localEntity.getName()).isEnabled()) : null;
    }

    public List<Flag> toDomainEntityList(List<ActiveFlagEntity> localEntities) {
        List<Flag> activeFlags = new ArrayList<>();
        if (localEntities != null) {
            for (ActiveFlagEntity activeFlagEntity : localEntities) {
                activeFlags.add(toDomainEntity(activeFlagEntity));
            }
        }

        return activeFlags;
    }

    public ActiveFlagEntity toLocalEntity(Flag flag) {
        // The name is lowercased and trimmed before storing, e.g. " Dark_Mode" becomes
        // "dark_mode"; reading back does not restore the case.
        return flag != null ? new ActiveFlagEntity(flag.getName().toLowerCase().trim(), flag.getChannel().toString()) : null;
    }

    public List<ActiveFlagEntity> toLocalEntityList(List<Flag> flags) {
        List<ActiveFlagEntity> activeFlagEntity = new ArrayList<>();
        // A null or empty input gives a new empty list.
        if (flags != null && !flags.isEmpty()) {
            for (Flag flag : flags) {
                activeFlagEntity.add(toLocalEntity(flag));
            }
        }

        return activeFlagEntity;
    }
}
