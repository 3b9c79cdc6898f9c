/*
 * Builds one fixed RecommendedAd whose params list holds twelve AdParam entries, one for each key
 * constant. Each AdParam has a key, a display name, one of three type strings, and a value map
 * whose shape depends on that type. The private list is built first and then passed to
 * recommendedAd. The ad's id, title, created time, city, district and category match
 * DataMocks.jobsAdRecommendation, and its salary entry carries the same range, period and
 * currency.
 */
package com.syletia.jobs.homepage.impl.utils.mocks.homepage.data

import com.norravia.common.data.openapi.parameters.AdParam
import com.syletia.jobs.homepage.impl.network.rest.models.RecommendedAd
import com.syletia.jobs.homepage.impl.network.rest.models.RecommendedAdCategory
import com.syletia.jobs.homepage.impl.network.rest.models.RecommendedAdIdNamePair
import com.syletia.jobs.homepage.impl.network.rest.models.RecommendedAdLocation

object RecommendedAdMocks {

    /**
     * Parameter keys. The salary key and the salary type share the string "salary" but are
     * separate constants, one for the key field and one for the type field.
     */
    private const val AD_PARAM_KEY_TYPE = "type"
    private const val AD_PARAM_KEY_AGREEMENT = "agreement"
    private const val AD_PARAM_KEY_SALARY = "salary"
    private const val AD_PARAM_KEY_EXPERIENCE = "experience"
    private const val AD_PARAM_KEY_SHIFT_WORK = "shift_work"
    private const val AD_PARAM_KEY_WEEKENDS_WORK = "weekends_work"
    private const val AD_PARAM_KEY_FLEXIBLE_WORK = "flexible_work"
    private const val AD_PARAM_KEY_MANAGER = "manager"
    private const val AD_PARAM_KEY_REMOTE_RECRUITMENT = "remote_recruitment"
    private const val AD_PARAM_KEY_REMOTE_WORK_POSSIBILITY = "remote_work_possibility"
    private const val AD_PARAM_KEY_UE_PEOPLE = "ua_people"
    private const val AD_PARAM_KEY_WITHOUT_POLISH = "without_polish"

    /**
     * The type string decides the shape of the value map below. For select, "key" holds a single
     * string and "label" holds a label. For checkbox, "key" holds a string or a list of strings,
     * and "label" may be null. For salary, the map holds flat fields such as from, to, currency
     * and type, with no key/label pair.
     */
    private const val AD_PARAM_TYPE_SELECT = "select"
    private const val AD_PARAM_TYPE_CHECKBOX = "checkbox"
    private const val AD_PARAM_TYPE_SALARY = "salary"

    /**
     * Map keys used inside the select and checkbox value maps; the salary map does not use them.
     */
    private const val AD_PARAM_VALUE_KEY = "key"
    private const val AD_PARAM_VALUE_LABEL = "label"

    /**
     * Declared above recommendedAd because object properties initialize from top to bottom and
     * recommendedAd reads this list. Of the twelve entries, two are selects (type, experience) and
     * one is salary. Nine are checkboxes: agreement is the only one whose key is a list
     * (["employment"]) with a non-null label, and the other eight all hold key "0" with a null
     * label. The salary map mixes Boolean (arranged false, gross true), Double (from 4000.0, to
     * 5000.0), String and null values, so readers must check each entry's type before casting.
     */
    private val recommendedAdParamsList = arrayListOf(
        AdParam(
            key = AD_PARAM_KEY_TYPE,
            name = "Wymiar pracy",
            type = AD_PARAM_TYPE_SELECT,
            value = hashMapOf(
                AD_PARAM_VALUE_KEY to "fulltime",
                AD_PARAM_VALUE_LABEL to "Pełny etat"
            )
        ),
        AdParam(
            key = AD_PARAM_KEY_AGREEMENT,
            name = "Typ umowy",
            type = AD_PARAM_TYPE_CHECKBOX,
            value = hashMapOf(
                AD_PARAM_VALUE_KEY to arrayListOf("employment"),
                AD_PARAM_VALUE_LABEL to "Umowa o pracę"
            )
        ),
        AdParam(
            key = AD_PARAM_KEY_SALARY,
            name = "Wynagrodzenie brutto",
            type = AD_PARAM_TYPE_SALARY,
            value = hashMapOf(
                "arranged" to false,
                "converted_from" to null,
                "gross" to true,
                "converted_currency" to null,
                "from" to 4000.0,
                "currency" to "PLN",
                "to" to 5000.0,
                "converted_to" to null,
                "type" to "monthly"
            )
        ),
        AdParam(
            key = AD_PARAM_KEY_EXPERIENCE,
            name = "Wymagane doświadczenie",
            type = AD_PARAM_TYPE_SELECT,
            value = hashMapOf(
                AD_PARAM_VALUE_KEY to "exp_no",
                AD_PARAM_VALUE_LABEL to "Bez doświadczenia"
            )
        ),
        AdParam(
            key = AD_PARAM_KEY_SHIFT_WORK,
            name = "Praca zmianowa",
            type = AD_PARAM_TYPE_CHECKBOX,
            value = hashMapOf(
                AD_PARAM_VALUE_KEY to "0",
                AD_PARAM_VALUE_LABEL to null
            )
        ),
        AdParam(
            key = AD_PARAM_KEY_WEEKENDS_WORK,
            name = "Praca w weekendy",
            type = AD_PARAM_TYPE_CHECKBOX,
            value = hashMapOf(
                AD_PARAM_VALUE_KEY to "0",
                AD_PARAM_VALUE_LABEL to null
            )
        ),
        AdParam(
            key = AD_PARAM_KEY_FLEXIBLE_WORK,
            name = "Elastyczny czas pracy",
            type = AD_PARAM_TYPE_CHECKBOX,
            value = hashMapOf(
                AD_PARAM_VALUE_KEY to "0",
                AD_PARAM_VALUE_LABEL to null
            )
        ),
        AdParam(
            key = AD_PARAM_KEY_MANAGER,
            name = "Kadra kierownicza",
            type = AD_PARAM_TYPE_CHECKBOX,
            value = hashMapOf(
                AD_PARAM_VALUE_KEY to "0",
                AD_PARAM_VALUE_LABEL to null
            )
        ),
        AdParam(
            key = AD_PARAM_KEY_REMOTE_RECRUITMENT,
            name = "Rekrutacja online",
            type = AD_PARAM_TYPE_CHECKBOX,
            value = hashMapOf(
                AD_PARAM_VALUE_KEY to "0",
                AD_PARAM_VALUE_LABEL to null
            )
        ),
        AdParam(
            key = AD_PARAM_KEY_REMOTE_WORK_POSSIBILITY,
            name = "Możliwość pracy zdalnej",
            type = AD_PARAM_TYPE_CHECKBOX,
            value = hashMapOf(
                AD_PARAM_VALUE_KEY to "0",
                AD_PARAM_VALUE_LABEL to null
            )
        ),
        AdParam(
            key = AD_PARAM_KEY_UE_PEOPLE,
            name = "\uD83C\uDDFA\uD83C\uDDE6 Запрошуємо людей з України (Zapraszamy pracowników z Ukrainy)",
            type = AD_PARAM_TYPE_CHECKBOX,
            value = hashMapOf(
                AD_PARAM_VALUE_KEY to "0",
                AD_PARAM_VALUE_LABEL to null
            )
        ),
        AdParam(
            key = AD_PARAM_KEY_WITHOUT_POLISH,
            name = "\uD83C\uDDFA\uD83C\uDDE6 Польська мова не обов'язкова (Jęz. polski niewymagany)",
            type = AD_PARAM_TYPE_CHECKBOX,
            value = hashMapOf(
                AD_PARAM_VALUE_KEY to "0",
                AD_PARAM_VALUE_LABEL to null
            )
        ),
    )

    /**
     * Location carries city, district and region as id-name pairs with Int ids, while category.id
     * is the String "1481" with type "job". createdTime and lastRefreshTime are identical.
     */
    val recommendedAd: RecommendedAd = RecommendedAd(
        id = "767031730",
        url = "https://www.marketplace.example/oferta/praca/mlodsza-ksiegowa-mlodszy-ksiegowy-CID4-IDAUnZv.html",
        title = "Młodsza Księgowa/ Młodszy Księgowy",
        createdTime = "2023-08-21T11:50:48+02:00",
        lastRefreshTime = "2023-08-21T11:50:48+02:00",
        location = RecommendedAdLocation(
            city = RecommendedAdIdNamePair(
                id = 6179,
                name = "Gniezno"
            ),
            district = RecommendedAdIdNamePair(
                id = 2,
                name = "Centrum"
            ),
            region = RecommendedAdIdNamePair(
                id = 1,
                name = "Wielkopolskie"
            )
        ),
        category = RecommendedAdCategory(
            id = "1481",
            type = "job"
        ),
        params = recommendedAdParamsList
    )
}
