/*
 * Wraps a completed HttpURLConnection: the constructor reads the status code, then the header map,
 * then the body, since the body step needs both. readBody picks the error stream for codes of 400
 * and above, unzips it when Content-Encoding is gzip, and decodes it with the charset from
 * getResponseCharset. The header queries rebuild a case-insensitive map of first header values on
 * every call.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network.responses;

import com.solrarel.clm.clm_android_ninja_base.utils.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

public class HttpResponse {
    private int code;
    private String content;
    private Map<String, List<String>> headers;
    private String charset;

    private void readBody(HttpURLConnection connection) throws IOException {
        InputStream inputStream;
        String responseCharset = getResponseCharset();
        // Integer division: 404 gives 4 and is read from the error stream; 304 gives 3 and uses
        // the normal input stream.
        if (this.code / 100 > 3) {
            InputStream errorStream = connection.getErrorStream();
            if (errorStream == null) {
                // A null error stream leaves an empty body rather than failing.
                setContent("");
                return;
            }
            if (isCompressed()) {
                inputStream = new GZIPInputStream(errorStream);
            } else {
                inputStream = errorStream;
            }
            // Charset.forName throws if the header names a charset the platform does not know.
            setContent(FileUtils.read(new InputStreamReader(inputStream, Charset.forName(responseCharset.toUpperCase(Locale.ROOT)))));
            return;
        }
        if (isCompressed()) {
            inputStream = new GZIPInputStream(connection.getInputStream());
        } else {
            inputStream = connection.getInputStream();
        }
        setContent(FileUtils.read(new InputStreamReader(inputStream, Charset.forName(responseCharset.toUpperCase(Locale.ROOT)))));
    }

    public HttpResponse(HttpURLConnection connection) throws IOException {
        // Code and headers must be set before readBody, which reads both to choose the stream,
        // decompression and charset.
        setCode(connection.getResponseCode());
        setHeaders(readHeaders(connection));
        readBody(connection);
    }

    public static Map<String, List<String>> readHeaders(HttpURLConnection connection) {
        return connection.getHeaderFields();
    }

    /**
     * The header name "ETag" matches in any case, since the TreeMap built by flattenHeaders
     * compares case-insensitively.
     */
    public boolean containsEtag() {
        Map<String, String> typeHeaders = flattenHeaders(this.headers);
        if (typeHeaders == null || !typeHeaders.containsKey("ETag")) {
            return false;
        }
        return true;
    }

    public int getCode() {
        return this.code;
    }

    public String getContent() {
        return this.content;
    }

    public String getEtag() {
        Map<String, String> typeHeaders = flattenHeaders(this.headers);
        if (typeHeaders != null && typeHeaders.containsKey("ETag")) {
            return typeHeaders.get("ETag");
        }
        return "";
    }

    public Map<String, List<String>> getHeaders() {
        return this.headers;
    }

    /**
     * Uses the Content-Type charset parameter when present; otherwise stores "UTF-8" and returns it.
     */
    public String getResponseCharset() {
        if (this.charset == null) {
            // Only the first Content-Type value is examined, and the lookup uses the raw map from
            // setHeaders, not the case-insensitive flattened one.
            List<String> contentTypeResponseHeaders = this.headers.get("Content-Type");
            if (contentTypeResponseHeaders != null) {
                String contentTypeResponseHeader = contentTypeResponseHeaders.get(0);
                if (contentTypeResponseHeader != null) {
                    // For "text/html; charset=ISO-8859-1" the second part splits into "charset"
                    // and "ISO-8859-1", which is stored; if several charset parameters appear, the
                    // last one wins.
                    for (String param : contentTypeResponseHeader.split(";")) {
                        String[] attr = param.split("=");
                        if (attr.length > 1 && attr[0].trim().equalsIgnoreCase("charset")) {
                            this.charset = attr[1].trim();
                        }
                    }
                }
            }
        }
        if (this.charset == null) {
            this.charset = "UTF-8";
        }
        return this.charset;
    }

    public boolean isCompressed() {
        Map<String, String> typeHeaders = flattenHeaders(this.headers);
        // Exact, case-sensitive value match: "gzip" counts, while "GZIP" or "gzip, br" does not.
        if (typeHeaders == null || !"gzip".equals(typeHeaders.get("Content-Encoding"))) {
            return false;
        }
        return true;
    }

    public boolean isSuccess() {
        // Any 2xx code counts, e.g. 204 / 100 == 2; a 304 is not a success here.
        return this.code / 100 == 2;
    }

    public boolean notModified() {
        return this.code == 304;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    // Keeps the first value of each named header.
    private Map<String, String> flattenHeaders(Map<String, List<String>> headers) {
        Map<String, String> typeHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // Skips the null key that HttpURLConnection uses for the status line, and entries
            // whose first value is null.
            if (!(entry.getKey() == null || entry.getValue().get(0) == null)) {
                typeHeaders.put(entry.getKey(), entry.getValue().get(0));
            }
        }
        return typeHeaders;
    }
}
