/*
 * Base for GET requests: doInBackground stores its arguments and calls the inherited requestData,
 * while getHttpResponse builds the call from the subclass hooks getUrl and populateHeaders and
 * passes it to HttpClient.iGET.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network.requests;

import com.solrarel.clm.clm_android_ninja_base.data.network.HttpClient;
import com.solrarel.clm.clm_android_ninja_base.data.network.responses.HttpResponse;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public abstract class AsyncGetRequest<T> extends BaseAsyncRequest<T> {
    private static final String logTag = "AsyncGetRequest";
    protected String[] params;

    public HttpResponse createHttpGetResponse(String url, Map<String, Object> headers, int timeout) {
        return HttpClient.iGET(url, timeout, headers);
    }

    @Override
    public HttpResponse getHttpResponse() {
        String url = getUrl();
        Logger.d(logTag, "Requesting data to url: " + url);
        Map<String, Object> headers = new HashMap<>();
        // Set before populateHeaders, so a subclass can replace or remove the gzip request.
        headers.put("Accept-Encoding", "gzip");
        populateHeaders(headers);
        Logger.d(logTag, "Headers:" + headers);
        return createHttpGetResponse(url, headers, 30000);
    }

    public abstract String getUrl();

    public abstract void populateHeaders(Map<String, Object> map);

    @Override
    public String doInBackground(String... params) {
        Logger.d(logTag, "Running AsyncGetRequest");
        // Stored before requestData runs so that code reached from it can read the arguments.
        this.params = params;
        return requestData();
    }
}
