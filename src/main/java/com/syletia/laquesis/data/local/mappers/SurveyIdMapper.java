/*
 * Converts survey id records, made of an id, a time and their triggers, between SurveyIdEntity and
 * the domain SurveyId, singly or in lists. Each trigger is rebuilt from its event name and
 * language, and its conditions, a list of lists, are copied level by level with nested loops in
 * both directions. The trigger and condition helpers do no null checks, unlike the list methods,
 * so a record's trigger list and each condition list must be present.
 */
package com.syletia.laquesis.data.local.mappers;

import com.syletia.laquesis.data.local.entities.ConditionsLocalEntity;
import com.syletia.laquesis.data.local.entities.SurveyIdEntity;
import com.syletia.laquesis.data.local.entities.TriggersLocalEntity;
import com.syletia.laquesis.domain.entities.Conditions;
import com.syletia.laquesis.domain.entities.SurveyId;
import com.syletia.laquesis.domain.entities.Triggers;

import java.util.ArrayList;
import java.util.List;

public class SurveyIdMapper {
    private static SurveyIdMapper instance;

    /**
     * Creates the shared instance on the first call and returns it on every later one.
     */
    public static SurveyIdMapper getInstance() {
        if (instance == null) {
            instance = new SurveyIdMapper();
        }

        return instance;
    }

    /**
     * Outer and inner order is kept, so [[a],[b,c]] gives two lists holding one and two
     * Conditions; a null outer or inner list throws NullPointerException.
     */
    public List<List<Conditions>> getConditions(List<List<ConditionsLocalEntity>> triggerLocalEntity) {
        List<List<Conditions>> conditions = new ArrayList<>();
        for (List<ConditionsLocalEntity> listCondition : triggerLocalEntity) {
            List<Conditions> list = new ArrayList<>();
            for (ConditionsLocalEntity localCondition : listCondition) {
                list.add(new Conditions(localCondition.getProperty(), localCondition.getOperator(), localCondition.getValue()));
            }

            conditions.add(list);
        }
        return conditions;
    }

    public List<Triggers> getTriggers(SurveyIdEntity entity) {
        List<Triggers> result = new ArrayList<>();

        List<TriggersLocalEntity> triggers = entity.getTriggers();
        // The index loop walks triggers in stored order, so result position i matches stored
        // trigger i.
        for (int i = 0; i < triggers.size(); i++) {
            TriggersLocalEntity localTrigger = triggers.get(i);
            Triggers trigger = new Triggers(localTrigger.getEventName(), localTrigger.getLanguage(), getConditions(localTrigger.getConditions()));
            result.add(trigger);
        }

        return result;
    }

    public SurveyId toDomainEntity(SurveyIdEntity localEntity) {
        SurveyId surveyId = null;
        if (localEntity != null) {
            // Id and time are copied as stored; triggers are rebuilt through getTriggers, which
            // needs a non-null trigger list.
            surveyId = new SurveyId(localEntity.getId(), localEntity.getTime(), getTriggers(localEntity));
        }

        return surveyId;
    }

    public List<SurveyId> toDomainEntityList(List<SurveyIdEntity> localEntities) {
        List<SurveyId> surveyIds = new ArrayList<>();
        // A null input gives an empty list; null elements map to null entries.
        if (localEntities != null) {
            for (SurveyIdEntity localEntity : localEntities) {
                surveyIds.add(toDomainEntity(localEntity));
            }
        }

        return surveyIds;
    }

    public SurveyIdEntity toLocalEntity(SurveyId surveyId) {
        // Triggers go through toLocalTriggers, which takes the whole SurveyId rather than its
        // trigger list.
        return surveyId != null ? new SurveyIdEntity(surveyId.getId(), surveyId.getTime(), toLocalTriggers(surveyId)) : null;
    }

    public List<SurveyIdEntity> toLocalEntityList(List<SurveyId> surveyIds) {
        List<SurveyIdEntity> activeAbTestEntity = new ArrayList<>();
        // A null or empty input gives a new empty list.
        if (surveyIds != null && !surveyIds.isEmpty()) {
            for (SurveyId surveyId : surveyIds) {
                activeAbTestEntity.add(toLocalEntity(surveyId));
            }
        }

        return activeAbTestEntity;
    }

    /**
     * Mirror of getConditions for storage, with the same ordering and no null checks.
     */
    private List<List<ConditionsLocalEntity>> toLocalConditions(List<List<Conditions>> conditions) {
        List<List<ConditionsLocalEntity>> result = new ArrayList<>();
        for (List<Conditions> listCondition : conditions) {
            List<ConditionsLocalEntity> list = new ArrayList<>();
            for (Conditions localCondition : listCondition) {
                list.add(new ConditionsLocalEntity(localCondition.getProperty(), localCondition.getOperator(), localCondition.getValue()));
            }

            result.add(list);
        }
        return result;
    }

    private List<TriggersLocalEntity> toLocalTriggers(SurveyId entity) {
        List<TriggersLocalEntity> result = new ArrayList<>();

        List<Triggers> triggers = entity.getTriggers();
        // Same index walk as getTriggers, so stored trigger order matches the domain order.
        for (int i = 0; i < triggers.size(); i++) {
            Triggers trigger = triggers.get(i);
            TriggersLocalEntity triggersLocalEntity = new TriggersLocalEntity(trigger.getEventName(), trigger.getLanguage(), toLocalConditions(trigger.getConditions()));
            result.add(triggersLocalEntity);
        }

        return result;
    }
}
