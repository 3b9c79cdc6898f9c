package com.syletia.laquesis.data.local.mappers;

import com.syletia.laquesis.data.local.entities.ConditionsLocalEntity;
import com.syletia.laquesis.data.local.entities.ConfigLocalEntity;
import com.syletia.laquesis.data.local.entities.OptionsLocalEntity;
import com.syletia.laquesis.data.local.entities.PagesLocalEntity;
import com.syletia.laquesis.data.local.entities.QuestionsLocalEntity;
import com.syletia.laquesis.data.local.entities.RulesLocalEntity;
import com.syletia.laquesis.data.local.entities.SurveyLocalEntity;
import com.syletia.laquesis.data.local.entities.TriggersLocalEntity;
import com.syletia.laquesis.domain.entities.Conditions;
import com.syletia.laquesis.domain.entities.Config;
import com.syletia.laquesis.domain.entities.Options;
import com.syletia.laquesis.domain.entities.Pages;
import com.syletia.laquesis.domain.entities.Questions;
import com.syletia.laquesis.domain.entities.Rules;
import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.domain.entities.Triggers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SurveyDataEntityMapper {
    private static SurveyDataEntityMapper instance;

    /**
     * Creates the shared instance on the first call and reuses it afterwards.
     */
    public static SurveyDataEntityMapper getInstance() {
        if (instance == null) {
            instance = new SurveyDataEntityMapper();
        }

        return instance;
    }

    /**
     * A null list gives an empty list; each option keeps id, order and value, in input order.
     */
    private List<Options> toDomainOptions(List<OptionsLocalEntity> localOptions) {
        List<Options> options = new ArrayList<>();
        if (localOptions != null) {
            for (OptionsLocalEntity optionsLocal : localOptions) {
                options.add(new Options(optionsLocal.getId(), optionsLocal.getOrder(), optionsLocal.getValue()));
            }
        }

        return options;
    }

    private List<OptionsLocalEntity> toLocalOptions(List<Options> localOptions) {
        List<OptionsLocalEntity> options = new ArrayList<>();
        if (localOptions != null) {
            for (Options optionsLocal : localOptions) {
                options.add(new OptionsLocalEntity(optionsLocal.getId(), optionsLocal.getOrder(), optionsLocal.getValue()));
            }
        }

        return options;
    }

    /**
     * Each question's options are converted first and passed into the Questions constructor along
     * with id, type, title, required flag, order and properties.
     */
    private List<Questions> toDomainQuestions(List<QuestionsLocalEntity> localQuestions) {
        List<Questions> questions = new ArrayList<>();
        if (localQuestions != null) {
            for (QuestionsLocalEntity questionsLocal : localQuestions) {
                List<Options> options = toDomainOptions(questionsLocal.getOptions());
                questions.add(new Questions(options, questionsLocal.getId(), questionsLocal.getType(), questionsLocal.getTitle(), questionsLocal.getRequired(), questionsLocal.getOrder(), questionsLocal.getProperties()));
            }
        }

        return questions;
    }

    /**
     * A null list gives an empty list; each question's options are mapped before the local
     * question is built.
     */
    private List<QuestionsLocalEntity> toLocalQuestions(List<Questions> questions) {
        List<QuestionsLocalEntity> localQuestions = new ArrayList<>();

        if (questions != null) {
            for (Questions question : questions) {

                List<OptionsLocalEntity> optionsLocal = toLocalOptions(question.getOptions());
                localQuestions.add(new QuestionsLocalEntity(optionsLocal, question.getId(), question.getType(), question.getTitle(), question.isRequired(), question.getOrder(), question.getProperties()));
            }
        }

        return localQuestions;
    }


    /**
     * Expects a non-null list, since iterating null throws NullPointerException; each rule keeps
     * type, question id, answer list and value.
     */
    private List<Rules> toDomainRules(List<RulesLocalEntity> rules) {
        List<Rules> localRules = new ArrayList<>();
        for (RulesLocalEntity rulesLocalEntity : rules) {
            localRules.add(new Rules(rulesLocalEntity.getType(), rulesLocalEntity.getQuestionId(), rulesLocalEntity.getAnswerIn(), rulesLocalEntity.getValue()));
        }
        return localRules;
    }

    /**
     * Same non-null precondition; the domain getter getAnswersIn feeds the constructor slot that
     * getAnswerIn reads back.
     */
    private List<RulesLocalEntity> toLocalRules(List<Rules> rules) {
        List<RulesLocalEntity> domainRules = new ArrayList<>();
        for (Rules rulesLocalEntity : rules) {
            domainRules.add(new RulesLocalEntity(rulesLocalEntity.getType(), rulesLocalEntity.getQuestionId(), rulesLocalEntity.getAnswersIn(), rulesLocalEntity.getValue()));
        }
        return domainRules;
    }

    /**
     * toLocalPages passes no survey id to PagesLocalEntity, so the id for every page comes from
     * the enclosing survey.
     */
    private List<Pages> toDomainPages(List<PagesLocalEntity> localPages, String surveyId) {
        List<Pages> pages = new ArrayList<>();
        if (localPages != null) {
            for (PagesLocalEntity pageLocal : localPages) {
                List<Questions> questions = toDomainQuestions(pageLocal.getQuestions());
                pages.add(new Pages(pageLocal.getLayout(), questions, pageLocal.getId(), pageLocal.getOrder(), surveyId, toDomainRules(pageLocal.getRulesLocalEntities())));
            }
        }

        return pages;
    }

    private List<PagesLocalEntity> toLocalPages(List<Pages> pages) {
        List<PagesLocalEntity> localPages = new ArrayList<>();
        if (pages != null) {
            for (Pages page : pages) {
                List<QuestionsLocalEntity> questions = toLocalQuestions(page.getQuestions());
                PagesLocalEntity pagesLocalEntity = new PagesLocalEntity(page.getLayout(), questions, page.getId(), page.getOrder(), toLocalRules(page.getRules()));
                localPages.add(pagesLocalEntity);
            }
        }
        return localPages;
    }

    /**
     * Maps one inner condition list, keeping property, operator and value in order; the list must
     * not be null.
     */
    private List<Conditions> getConditionsDomain(List<ConditionsLocalEntity> localConditions) {
        List<Conditions> conditions = new ArrayList<>();
        for (ConditionsLocalEntity condition : localConditions) {
            conditions.add(new Conditions(condition.getProperty(), condition.getOperator(), condition.getValue()));
        }

        return conditions;
    }

    private List<ConditionsLocalEntity> getConditionsLocal(List<Conditions> domainConditions) {
        List<ConditionsLocalEntity> conditions = new ArrayList<>();
        for (Conditions condition : domainConditions) {
            conditions.add(new ConditionsLocalEntity(condition.getProperty(), condition.getOperator(), condition.getValue()));
        }

        return conditions;
    }

    /**
     * A null or empty outer list gives an empty result; inner lists keep their order and grouping,
     * so [[a,b],[c]] maps to two lists holding two and one conditions.
     */
    private List<List<Conditions>> toDomainConditions(List<List<ConditionsLocalEntity>> localConditions) {
        List<List<Conditions>> conditionsList = new ArrayList<>();

        if (localConditions != null && !localConditions.isEmpty()) {
            for (List<ConditionsLocalEntity> localConditionsList : localConditions) {
                List<Conditions> list = getConditionsDomain(localConditionsList);
                conditionsList.add(list);
            }
        }
        return conditionsList;
    }

    private List<List<ConditionsLocalEntity>> toLocalConditions(List<List<Conditions>> conditions) {
        List<List<ConditionsLocalEntity>> conditionsList = new ArrayList<>();

        if (conditions != null && !conditions.isEmpty()) {
            for (List<Conditions> localConditionsList : conditions) {
                List<ConditionsLocalEntity> list = getConditionsLocal(localConditionsList);
                conditionsList.add(list);
            }
        }
        return conditionsList;
    }

    /**
     * A null list gives an empty list; each trigger keeps event name and language, and its nested
     * conditions go through toLocalConditions.
     */
    private List<TriggersLocalEntity> toLocalTriggers(List<Triggers> triggers) {
        List<TriggersLocalEntity> localTriggers = new ArrayList<>();
        if (triggers != null) {
            for (Triggers trigger : triggers) {
                localTriggers.add(new TriggersLocalEntity(trigger.getEventName(), trigger.getLanguage(), toLocalConditions(trigger.getConditions())));
            }
        }

        return localTriggers;
    }

    private List<Triggers> toDomainTriggers(List<TriggersLocalEntity> localTriggers) {
        List<Triggers> triggers = new ArrayList<>();
        if (localTriggers != null) {

            for (TriggersLocalEntity trigger : localTriggers) {
                triggers.add(new Triggers(trigger.getEventName(), trigger.getLanguage(), toDomainConditions(trigger.getConditions())));
            }
        }

        return triggers;
    }

    public List<SurveyData> toDomainEntities(List<SurveyLocalEntity> localSurveyElement) {
        List<SurveyData> surveyElements = new ArrayList<>();
        if (localSurveyElement != null) {
            for (SurveyLocalEntity localSurvey : localSurveyElement) {
                SurveyData surveyData = toDomainEntity(localSurvey);
                Collections.sort(surveyData.getPages());

                surveyElements.add(surveyData);
            }
        }

        return surveyElements;
    }

    public SurveyData toDomainEntity(SurveyLocalEntity localSurveyElement) {
        // The stored id is parsed with Integer.valueOf, so "42" becomes 42 and a non-numeric id
        // throws NumberFormatException; the unparsed string is handed to every page.
        return localSurveyElement != null ? new SurveyData(toDomainPages(localSurveyElement.getPages(), localSurveyElement.getId()), Integer.valueOf(localSurveyElement.getId()), toDomainTriggers(localSurveyElement.getTriggers()), toDomainConfig(localSurveyElement.getConfig())) : null;
    }

    /**
     * There is no null check, so a survey stored without config throws NullPointerException; both
     * delay values are copied unchanged.
     */
    private Config toDomainConfig(ConfigLocalEntity configLocalEntity) {
        return new Config(configLocalEntity.getNextSurveyAllowedInSec(), configLocalEntity.getDelayRenderInSec());
    }

    private ConfigLocalEntity toLocalConfig(Config configLocalEntity) {
        return new ConfigLocalEntity(configLocalEntity.getNextSurveyAllowedInSec(), configLocalEntity.getDelayRenderInSec());
    }

    /**
     * A null input gives an empty list; null elements become null entries, since toLocalEntity
     * returns null for them.
     */
    public List<SurveyLocalEntity> toLocalEntities(List<SurveyData> surveyData) {
        List<SurveyLocalEntity> surveyElements = new ArrayList<>();
        if (surveyData != null) {
            for (SurveyData elementData : surveyData) {
                surveyElements.add(toLocalEntity(elementData));
            }
        }

        return surveyElements;
    }

    public SurveyLocalEntity toLocalEntity(SurveyData surveyData) {
        // Pages, triggers and config are converted before the constructor runs; getConfig must not
        // be null because toLocalConfig dereferences it.
        return surveyData != null ? new SurveyLocalEntity(toLocalPages(surveyData.getPages()), surveyData.getId(), toLocalTriggers(surveyData.getTriggers()), toLocalConfig(surveyData.getConfig())) : null;
    }
}
