/*
 * Builds analytics events from name/value maps, stamps them with session identifiers and a
 * millisecond timestamp, and hands them as strings to one of three background queue threads chosen
 * by stream type: error, event or survey. The constructor creates the three threads over one
 * shared WebViewCookies and keeps only those that report themselves valid, and every later call
 * skips a missing thread. Only the EVENT path goes through getFullEvent, which advances the shared
 * UserIdentifiers session state, while error and survey events read the session without changing
 * it. The started flag guards start and stop, so repeated calls do nothing.
 */
package com.solrarel.clm.clm_android_ninja_hydra.client;

import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.solrarel.clm.clm_android_ninja_hydra.client.util.Providers;
import com.solrarel.clm.clm_android_ninja_hydra.client.util.TimeProvider;
import com.solrarel.clm.clm_android_ninja_hydra.config.HydraConfig;
import com.solrarel.clm.clm_android_ninja_hydra.config.StreamType;
import com.solrarel.clm.clm_android_ninja_hydra.cookies.WebViewCookies;
import com.solrarel.clm.clm_android_ninja_hydra.queue.BaseAsyncThread;
import com.solrarel.clm.clm_android_ninja_hydra.queue.HydraAsyncErrorThread;
import com.solrarel.clm.clm_android_ninja_hydra.queue.HydraAsyncEventThread;
import com.solrarel.clm.clm_android_ninja_hydra.queue.HydraAsyncSurveyThread;

import java.util.Map;

public class HydraClient {

    private final TimeProvider      timeProvider    = Providers.getTimeProvider();
    /**
     * This is a process-wide singleton, so every HydraClient shares and mutates the same session
     * counters.
     */
    private final UserIdentifiers   userIdentifiers = UserIdentifiers.getInstance();

    private boolean                 started;
    private HydraAsyncErrorThread   errorThread;
    private HydraAsyncEventThread   eventThread;
    private HydraAsyncSurveyThread  surveyThread;

    /**
     * The time is read first, and then onEventOccurred runs so that the event carries the counters
     * after this event is counted. For example, an unexpired session with counter 3 yields
     * sessionCounter 4 here. The type is set only on full events.
     */
    public NinjaEvent getFullEvent(String l_type, String l_eventName, Map<String, Object> l_eventMap) {
        NinjaEvent event = new NinjaEvent();
        long currentTimeStamp = timeProvider.getCurrentTimeInMillis();
        userIdentifiers.onEventOccurred();
        event.setSessionLong(       userIdentifiers.getSessionLong());
        event.setSession(           userIdentifiers.getSession());
        event.setSessionLongCounter(userIdentifiers.getSessionLongCounter());
        event.setSessionCounter(    userIdentifiers.getSessionCounter());
        event.setType(l_type);
        event.setEventName(l_eventName);
        // Entries with a null key or value are dropped. A non-String key throws ClassCastException
        // in the cast below, which is caught and logged so the remaining entries are still added.
        for (Object o : l_eventMap.entrySet()) {
            Map.Entry kv = (Map.Entry) o;
            try {
                if (kv.getKey() != null && kv.getValue() != null) {
                    event.addPair((String) kv.getKey(), StringUtils.getValue(kv.getValue()));
                }
            } catch (Exception e) {
                Logger.e("NinjaFullEvent", "Resolving " + kv.getKey(), e);
            }
        }
        // The timestamp is the time read before onEventOccurred, stored as a decimal string.
        event.setTimeStamp("" + currentTimeStamp);
        return event;
    }

    /**
     * Returns null when the event thread failed its validity check in the constructor.
     */
    public HydraAsyncEventThread getHydraEvents() { return eventThread; }
    public String                getSessionLong() { return userIdentifiers.getSessionLong(); }
    public boolean               getStarted()     { return started; }

    public void start() {
        // A second start does nothing, so start is not called twice on the same thread objects.
        if (started) return;
        if (this.eventThread  != null) this.eventThread.start();
        if (this.errorThread  != null) this.errorThread.start();
        if (this.surveyThread != null) this.surveyThread.start();
        this.started = true;
    }

    public void stop() {
        // Does nothing unless start has run.
        if (!started) return;
        if (this.eventThread  != null) this.eventThread.shutdown();
        if (this.errorThread  != null) this.errorThread.shutdown();
        if (this.surveyThread != null) this.surveyThread.shutdown();
        this.started = false;
    }

    /**
     * This is not guarded by started, so it reaches the threads whether or not they have been
     * started.
     */
    public void flush() {
        if (this.eventThread  != null) this.eventThread.flush();
        if (this.errorThread  != null) this.errorThread.flush();
        if (this.surveyThread != null) this.surveyThread.flush();
    }

    public void trackError(String l_eventName, Map<String, Object> l_eventMap) {
        trackInternal(StreamType.ERROR, l_eventName, l_eventMap);
    }

    /**
     * Sends an already built event without touching the session counters.
     */
    public void trackEvent(String l_type, NinjaEvent l_fullEvent) {
        sendToStream(StreamType.EVENT, l_type, l_fullEvent, false);
    }

    public void trackEvent(String l_type, NinjaEvent l_fullEvent, boolean forcedEvent) {
        sendToStream(StreamType.EVENT, l_type, l_fullEvent, forcedEvent);
    }

    /**
     * Builds the event through getFullEvent, so each call advances the session state; forcedEvent
     * defaults to false.
     */
    public void trackEvent(String l_type, String l_eventName, Map<String, Object> l_eventMap) {
        trackEvent(l_type, l_eventName, l_eventMap, false);
    }

    public void trackEvent(String l_type, String l_eventName, Map<String, Object> l_eventMap, boolean forcedEvent) {
        sendFullEvent(StreamType.EVENT, l_type, l_eventName, l_eventMap, forcedEvent);
    }

    public void trackSurvey(String l_eventName, Map<String, Object> l_eventMap) {
        trackInternal(StreamType.SURVEY, l_eventName, l_eventMap);
    }

    /**
     * Works like getFullEvent but does not call onEventOccurred and sets no counters or type.
     * Error and survey events therefore report the current session without extending or rolling
     * it.
     */
    private NinjaEvent buildInternalEvent(String l_eventName, Map<String, Object> l_eventMap) {
        NinjaEvent event = new NinjaEvent();
        long currentTimeStamp = timeProvider.getCurrentTimeInMillis();
        event.setSessionLong(   userIdentifiers.getSessionLong());
        event.setSession(       userIdentifiers.getSession());
        event.setEventName(l_eventName);
        for (Object o : l_eventMap.entrySet()) {
            Map.Entry kv = (Map.Entry) o;
            try {
                if (kv.getKey() != null && kv.getValue() != null) {
                    event.addPair((String) kv.getKey(), StringUtils.getValue(kv.getValue()));
                }
            } catch (Exception e) {
                Logger.e("NinjaInternalEvent", "Resolving " + kv.getKey(), e);
            }
        }
        event.setTimeStamp("" + currentTimeStamp);
        return event;
    }

    private void trackInternal(StreamType stream, String l_eventName, Map<String, Object> l_eventMap) {
        // Only ERROR and SURVEY streams are sent from here; EVENT goes through sendFullEvent.
        if (stream == StreamType.EVENT) return;
        sendToStream(stream, l_eventName, buildInternalEvent(l_eventName, l_eventMap), false);
    }

    private void sendFullEvent(StreamType stream, String type, String eventName,
                               Map<String, Object> l_eventMap, boolean forcedEvent) {
        // This is the matching guard: only EVENT goes through the full-event path. The event name
        // is passed on as the type argument of sendToStream.
        if (stream == StreamType.ERROR || stream == StreamType.SURVEY) return;
        sendToStream(stream, eventName, getFullEvent(type, eventName, l_eventMap), forcedEvent);
    }

    private void sendToStream(StreamType     stream,
                              String         type,
                              NinjaEvent     event,
                              boolean        forcedEvent) {
        BaseAsyncThread qThread;
        String          logTag;
        switch (stream) {
            case ERROR:  qThread = errorThread;  logTag = "DEBUG_NINJA_LOGS-ERROR-HYDRA";  break;
            case EVENT:  qThread = eventThread;  logTag = "DEBUG_NINJA_LOGS-EVENT-HYDRA";  break;
            case SURVEY: qThread = surveyThread; logTag = "DEBUG_NINJA_LOGS-SURVEY-HYDRA"; break;
            default: return;
        }
        // A stream whose thread was invalid at construction drops the event silently here.
        if (qThread == null) return;
        Logger.i(logTag,
                StringUtils.getEventPrettyPrint(event) + " -> streamName=" + qThread.getStreamName());
        // The queue receives the string from toString, so later changes to the event object are
        // not seen by it.
        qThread.track(type, event.toString(), forcedEvent);
    }

    public HydraClient(HydraConfig l_ninjaConfig) {
        // One cookie store for the configured environment URL is shared by all three threads.
        WebViewCookies cookies = new WebViewCookies(
                l_ninjaConfig.getContext(), l_ninjaConfig.getEnvironment().getUrl());
        this.started      = false;
        this.errorThread  = new HydraAsyncErrorThread(l_ninjaConfig, cookies);
        // Threads that fail isValid are set to null here, and every method above checks for null
        // before using them.
        if (!this.errorThread.isValid())  this.errorThread  = null;
        this.eventThread  = new HydraAsyncEventThread(l_ninjaConfig, cookies);
        if (!this.eventThread.isValid())  this.eventThread  = null;
        this.surveyThread = new HydraAsyncSurveyThread(l_ninjaConfig, cookies);
        if (!this.surveyThread.isValid()) this.surveyThread = null;
    }
}
