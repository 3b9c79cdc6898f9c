package com.solrarel.clm.clm_android_ninja_facebook

import android.os.Bundle
import android.text.TextUtils
import com.facebook.appevents.AppEventsLogger
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils
import org.json.JSONException

class PredefinedEventTracker(
    /**
     * Helper to track predefined event.
     */
    private val facebookConfiguration: FacebookConfiguration?,
    private val isDebug: Boolean,
    private val appEventsLogger: AppEventsLogger
) {

    /**
     * This method tracks the predefined event configured for the given event name
     * @param eventName it provide event name
     * @param eventParameters it provide event parameters
     */
    fun track(eventName: String, eventParameters: Map<String, Any?>) {
        // Events without a mapping are ignored here. An empty "N" keeps the original event name.
        if (facebookConfiguration?.existConfigFor(eventName) == true) {
            logDebug("FacebookTracker", "Found configuration for event $eventName")
            val defaultEvent = facebookConfiguration.getDefaultConfig(eventName)
            // Non-null because existConfigFor just confirmed the key, and the map holds no null
            // values.
            var newEventName = defaultEvent!!.newName
            if (TextUtils.isEmpty(newEventName)) {
                newEventName = eventName
            }
            val paramsAndErrorPair = buildEventParams(defaultEvent, eventParameters)
            val params = paramsAndErrorPair.first
            val paramsString = paramsAndErrorPair.second
            // With a second param, its value is passed as the numeric valueToSum argument of
            // logEvent. It is 0.0 when missing or unparsable.
            if (defaultEvent.hasSecondParam()) {
                logEventWithSecondParam(defaultEvent, eventParameters, newEventName, params, paramsString)
            } else {
                appEventsLogger.logEvent(newEventName, params)
                logDebug("DEBUG_NINJA_LOGS-FB", " Tracking Predefined, 2 Params [eventName=$newEventName&$paramsString]")
            }
        }
    }

    /**
     * This method build event parameters
     * @param event it provide DefaultEvent object
     * @param eventParameters it provide event parameters
     */
    private fun buildEventParams(event: DefaultEvent, eventParameters: Map<String, *>): Pair<Bundle, String>{
        // Constants go in first, then variables. A variable key equal to a constant key overwrites
        // the constant in the bundle.
        val pairConstantParams = addConstantParams(Bundle(), event, "")
        val pairVariableParams = addVariableParams(pairConstantParams.first, event, eventParameters, pairConstantParams.second)
        return Pair(pairVariableParams.first, pairVariableParams.second)
    }
    /**
     * This method logEvents
     * @param defaultEvent it provide DefaultEvent object
     * @param eventParameters it provide event parameters
     * @param eventName it provide event name
     * @param params it provides event parameters
     * @param paramsStr it provides event parameters string
     */
    private fun logEventWithSecondParam(
        defaultEvent: DefaultEvent,
        eventParameters: Map<String, *>,
        eventName: String,
        params: Bundle,
        paramsStr: String
    ) {
        val secondParamValue = defaultEvent.getSecondParam(eventParameters)
        val paramsString = joinParams(paramsStr, "second_param=" + secondParamValue)
        appEventsLogger.logEvent(eventName, secondParamValue, params)
        logDebug("DEBUG_NINJA_LOGS-FB", " Tracking Predefined 3 params [eventName=$eventName&$paramsString]")
    }


    /**
     * This method logEvents
     * @param tag it provide TAG
     * @param message it provides event message string
     */
    private fun logDebug(tag: String, message: String) {
        if (isDebug) {
            Logger.i(1,tag, message)
        }
    }

    /**
     * This method add constant parameters
     * @param params it provide Bundle as params
     * @param event it provide DefaultEvent object
     * @param strParams it provide event Parameters string
     */
    private fun addConstantParams(params: Bundle, event: DefaultEvent, strParams: String): Pair<Bundle, String> {
        val constantParams = event.constantsParams
        val keys = constantParams.keys()
        var logParams = strParams
        while (keys.hasNext()) {
            val eventFaceBookKey = keys.next()
            try {
                // getString turns non-string JSON values into text, e.g. 5 becomes "5". A
                // JSONException is logged and that key is skipped without stopping the loop.
                val valueToPutIntoKey = constantParams.getString(eventFaceBookKey)
                logParams = joinParams(logParams, "$eventFaceBookKey=$valueToPutIntoKey")
                params.putString(eventFaceBookKey, valueToPutIntoKey)
            } catch (e: JSONException) {
                Logger.e(1,e)
            }
        }
        return Pair(params, logParams)
    }

    /**
     * This method add variable parameters
     * @param params it provide Bundle as params
     * @param event it provide DefaultEvent object
     * @param eventParameters it provide event Parameters
     * @param strParams it provide event Parameters string
     */
    private fun addVariableParams(
        params: Bundle,
        event: DefaultEvent,
        eventParameters: Map<String, *>,
        strParams:String
    ): Pair<Bundle, String> {
        val variableParams = event.variablesParams
        val keys = variableParams.keys()
        var stringParams = strParams
        while (keys.hasNext()) {
            val eventFaceBookKey = keys.next()
            try {
                // The configured value names a key in the event's own parameters. Keys absent from
                // the event add nothing to the bundle.
                val valueToPutIntoKey = variableParams.getString(eventFaceBookKey)

                if (eventParameters.containsKey(valueToPutIntoKey)) {
                    // Converted to text, so every predefined bundle entry is a string.
                    val valueToPutIntoKeyValue = StringUtils.getValue(eventParameters[valueToPutIntoKey])
                    stringParams = joinParams(stringParams, "$eventFaceBookKey=$valueToPutIntoKeyValue")
                    params.putString(eventFaceBookKey, valueToPutIntoKeyValue)
                }
            } catch (e: JSONException) {
                Logger.e(1,e)
            }
        }
        return Pair(params, stringParams)
    }
    private fun joinParams(one: String, two: String): String {
        // For example, joinParams("a=1", "b=2") gives "a=1&b=2", and an empty first part gives
        // "&b=2".
        return  one + "&" + two
    }

}
