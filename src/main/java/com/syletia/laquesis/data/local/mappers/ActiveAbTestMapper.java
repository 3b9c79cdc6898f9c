/*
 * Converts AbTest records between the stored ActiveAbTestEntity and the domain AbTest, one at a
 * time or as lists, through a lazily created shared instance. On the way to storage the name and
 * variation are lowercased and trimmed, and the channel is kept as its toString text. On the way
 * back that text is parsed with Channel.fromString and the executed flag is copied over.
 */
package com.syletia.laquesis.data.local.mappers;

import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.Channel;

import java.util.ArrayList;
import java.util.List;

public class ActiveAbTestMapper {
    private static ActiveAbTestMapper instance;

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static ActiveAbTestMapper getInstance() {
        if(instance == null) {
            instance = new ActiveAbTestMapper();
        }

        return instance;
    }

    public AbTest toDomainEntity(ActiveAbTestEntity localEntity) {
        AbTest abTest = null;
        if (localEntity != null) {
            abTest = new AbTest(localEntity.getName(), localEntity.getVariation(), Channel.fromString(localEntity.getChannel()));
            // Executed is set after construction because the constructor used here takes only
            // name, variation and channel.
            abTest.setExecuted(localEntity.isExecuted());
        }
        return abTest;
    }

    public List<AbTest> toDomainEntityList(List<ActiveAbTestEntity> localEntities) {
        List<AbTest> abTests = new ArrayList<>();
        if (localEntities != null) {
            for (ActiveAbTestEntity activeAbTestEntity : localEntities) {
                abTests.add(toDomainEntity(activeAbTestEntity));
            }
        }

        return abTests;
    }

    public ActiveAbTestEntity toLocalEntity(AbTest abTest) {
        return abTest != null ? new ActiveAbTestEntity(abTest.getName().toLowerCase().trim(), abTest.getVariation().toLowerCase().trim(), abTest.getChannel().toString(), abTest.isExecuted()) : null;
    }

    public List<ActiveAbTestEntity> toLocalEntityList(List<AbTest> abTests) {
        List<ActiveAbTestEntity> activeAbTestEntity = new ArrayList<>();
        if (abTests != null && !abTests.isEmpty()) {
            for (AbTest abTest : abTests) {
                activeAbTestEntity.add(toLocalEntity(abTest));
            }
        }

        return activeAbTestEntity;
    }
}
