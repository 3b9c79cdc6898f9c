package com.solrarel.clm.clm_android_ninja_base.data.network.requests;

import android.os.AsyncTask;

import com.solrarel.clm.clm_android_ninja_base.common.Callback;
import com.solrarel.clm.clm_android_ninja_base.data.network.responses.HttpResponse;

/**
 * A request run in the background: the body is fetched in doInBackground, then parsed and handed
 * to the callback on the main thread. A failed request, an error status or a parse error reach
 * {@link Callback#onError}.
 */
public abstract class BaseAsyncRequest<T> extends AsyncTask<String, Void, String> {
    private Callback<T> callback;
    private Exception error;

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    public abstract HttpResponse getHttpResponse();

    /** Turns the response body into the result. */
    public abstract T parse(String body) throws Exception;

    /** The body of a successful response; null (with the error kept) otherwise. */
    protected String requestData() {
        try {
            HttpResponse response = getHttpResponse();
            if (response == null) {
                error = new Exception("No response");
                return null;
            }
            if (response.getCode() >= 300) {
                error = new Exception("HTTP " + response.getCode());
                return null;
            }
            return response.getContent();
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String body) {
        if (callback == null) return;
        if (body == null) {
            callback.onError(error != null ? error : new Exception("Empty response"));
            return;
        }
        T result;
        try {
            result = parse(body);
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(result);
    }
}
