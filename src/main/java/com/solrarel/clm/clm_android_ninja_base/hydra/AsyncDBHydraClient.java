/*
 * Turns event data into NinjaEvent objects and hands each one to a new HydraPostAsyncTask, built
 * with the config, the WebView cookies from the base client and a shared TracksDB. Both
 * getNinjaEvent variants create a fresh UserIdentifiers, which loads and re-saves the stored
 * session string. They then stamp the event with session ids and time, copy non-null data values
 * as string pairs, and remember the long session id for getSessionLong. track passes the stream
 * name and serialized event to the task, while flush starts a task with an empty stream and
 * payload; errors during flush are themselves sent as events through reportError.
 */
package com.solrarel.clm.clm_android_ninja_base.hydra;

import android.os.AsyncTask;

import com.solrarel.clm.clm_android_ninja_base.config.HydraConfig;
import com.solrarel.clm.clm_android_ninja_base.database.TracksDB;
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.network.BaseAsyncDBClient;
import com.solrarel.clm.clm_android_ninja_base.network.HydraPostAsyncTask;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

@Instrumented
public class AsyncDBHydraClient extends BaseAsyncDBClient {

    /**
     * Empty until the first getNinjaEvent call; afterwards it holds the long session id of the
     * most recently built event.
     */
    public String lastSessionLong = "";
    public TracksDB tracksDB;
    public HydraConfig config;

    public AsyncDBHydraClient(HydraConfig config) {
        // The base client gets the context, the environment URL and the trigger interval in
        // milliseconds; the TracksDB is built from the same context and shared by every task from
        // getTask.
        super(config.getContext(),
                config.getEnvironment().getUrl(),
                config.getTriggerTimeInMillis());
        this.tracksDB = new TracksDB(config.getContext());
        this.config = config;
    }

    /**
     * Builds a type "r" event named msg and tracks it on a stream also named msg, so failures
     * travel through the same posting path as ordinary events.
     */
    public final void reportError(Exception e, String msg) {
        Map<String, Object> data = new HashMap<>();
        data.put("tracker", "H");
        data.put("info", StringUtils.getErrorString(e));
        track(msg, getNinjaEvent("r", msg, data));
    }

    public void flush() {
        try {
            AsyncTask task = getTask();
            // Empty stream and event strings, with the same third argument that track sends.
            String[] params = {
                    "",
                    "",
                    String.valueOf(true)
            };
            if (!(task instanceof AsyncTask)) {
                task.execute(params);
            } else {
                AsyncTaskInstrumentation.execute(task, params);
            }
        } catch (Exception e) {
            reportError(e, "FLUSH");
            Logger.e(e);
        }
    }

    public NinjaEvent getNinjaEvent(String type, String event, Map<String, Object> data) {
        NinjaEvent ninjaEvent = new NinjaEvent();
        // Each call builds new identifiers, so the stored session counter is read, advanced and
        // written back once per event built.
        UserIdentifiers userIdentifiers = new UserIdentifiers();

        Long lCounter = userIdentifiers.getSessionLongCounter();
        String session = userIdentifiers.getSession();
        Long sCounter = userIdentifiers.getSessionCounter();

        long currentTimeMillis = userIdentifiers.getCurrentTimeMillis();

        String sessionLongValue = userIdentifiers.getSessionLong();
        // Cached before the event is returned, so getSessionLong reflects this event even if track
        // is never called with it.
        lastSessionLong = sessionLongValue;

        ninjaEvent.setSessionLong(sessionLongValue);
        ninjaEvent.setSession(session);
        ninjaEvent.setSessionLongCounter(lCounter);
        ninjaEvent.setSessionCounter(sCounter);

        ninjaEvent.setType(type);
        ninjaEvent.setEventName(event);


        for (Map.Entry<String, Object> entry : data.entrySet()) {
            try {
                // Null values are dropped before conversion and never reach addPair.
                if (entry.getValue() != null) {
                    String value = StringUtils.getValue(entry.getValue());
                    ninjaEvent.addPair(entry.getKey(), value);
                }
            } catch (Exception e) {
                // values that cannot be converted are skipped
            }
        }

        // The timestamp is the identifiers' construction time, the same value used to check and
        // extend the session expiry.
        ninjaEvent.setTimeStamp("" + currentTimeMillis);
        return ninjaEvent;
    }

    public String getSessionLong() {
        return lastSessionLong;
    }

    @Override
    public void track(String stream, NinjaEvent ninjaEvent) {
        Logger.i("DEBUG_NINJA_LOGS-HYDRA", StringUtils.getEventPrettyPrint(ninjaEvent));
        AsyncTask task = getTask();
        // The event travels as its toString form alongside the stream name.
        String[] params = {
                stream,
                ninjaEvent.toString(),
                String.valueOf(true)
        };
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            AsyncTaskInstrumentation.execute(task, params);
        }
    }

    @Override
    public HydraPostAsyncTask getTask() {
        return new HydraPostAsyncTask(config, getWebViewCookies(), tracksDB);
    }

    /**
     * Unlike the four-argument version, sets no type and no session counters, only the two session
     * ids, the name, the pairs and the timestamp.
     */
    public NinjaEvent getNinjaEvent(String event, Map<String, Object> data) {
        NinjaEvent ninjaEvent = new NinjaEvent();
        UserIdentifiers userIdentifiers = new UserIdentifiers();

        String session = userIdentifiers.getSession();

        long currentTimeMillis = userIdentifiers.getCurrentTimeMillis();

        String sessionLongValue = userIdentifiers.getSessionLong();
        lastSessionLong = sessionLongValue;

        ninjaEvent.setSessionLong(sessionLongValue);
        ninjaEvent.setSession(session);

        ninjaEvent.setEventName(event);

        for (Map.Entry<String, Object> entry : data.entrySet()) {
            try {
                if (entry.getValue() != null) {
                    String value = StringUtils.getValue(entry.getValue());
                    ninjaEvent.addPair(entry.getKey(), value);
                }
            } catch (Exception e) {
                // values that cannot be converted are skipped
            }
        }

        ninjaEvent.setTimeStamp("" + currentTimeMillis);
        return ninjaEvent;
    }
}
