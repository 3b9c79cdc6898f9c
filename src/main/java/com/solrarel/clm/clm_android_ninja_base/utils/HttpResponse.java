package com.solrarel.clm.clm_android_ninja_base.utils;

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

    public static final String SET_COOKIE_HEADER = "Set-Cookie";
    public static final String CONTENT_ENCODING_HEADER = "Content-Encoding";
    public static final String CONTENT_ENCODING_VALUE = "gzip";
    private int code;
    private Map<String, List<String>> headers;
    private String content;
    private String charset;

    /**
     * Network Utils HTTP response wrapper class.
     * @param httpURLConnection Incoming HTTP connection object
     * @throws IOException
     */
    public HttpResponse(HttpURLConnection httpURLConnection) throws IOException {
        this.setCode(httpURLConnection.getResponseCode());
        this.setHeaders(readHeaders(httpURLConnection));
        loadContent(httpURLConnection);
    }


    private void loadContent(HttpURLConnection httpURLConnection) throws IOException {
        // The charset from getResponseCharset comes from the Content-Type header, falling back
        // to "UTF-8".
        String charset = getResponseCharset();
        InputStream stream;
        // Any code of 400 or above reads the error stream, since getInputStream throws for error
        // responses; 1xx-3xx read the normal stream.
        if (this.code / 100 > 3) {
            InputStream errorStream = httpURLConnection.getErrorStream();
            if (errorStream == null) {
                this.setContent("");
                return;
            }
            stream = isCompressed() ? new GZIPInputStream(errorStream) :
                    errorStream;
            this.setContent(FileUtils.read(new InputStreamReader(stream, Charset.forName(charset.toUpperCase(Locale.ROOT)))));
        } else {
            stream = isCompressed() ? new GZIPInputStream(httpURLConnection.getInputStream()) : httpURLConnection.getInputStream();
            this.setContent(FileUtils.read(new InputStreamReader(stream, Charset.forName(charset.toUpperCase(Locale.ROOT)))));
        }
    }

    /**
     * Reads HTTP headers from the incoming HTTP connection
     * @param httpURLConnection Incoming HTTP connection
     * @return Map of headers
     */
    public static Map<String, List<String>> readHeaders(HttpURLConnection httpURLConnection) {
        return httpURLConnection.getHeaderFields();
    }

    /**
     * Should be checked before calling getEtag(). Checks if the Headers list
     * contains Etag header.
     * @return True if the HTTP response headers contain ETag header, else false
     */
    public boolean containsEtag() {
        // Header keys are matched case-insensitively here, so "etag" from an HTTP/2 server is
        // found too.
        Map<String, String> headers = toSingleValueMap(this.headers);
        return headers != null && headers.containsKey("ETag");
    }

    public int getCode() {
        return this.code;
    }

    public String getContent() {
        return this.content;
    }

    /**
     * Returns the ETag header value - returns an empty string if ETag header was not returned
     * from the server.
     * @return ETag header value
     */
    public String getEtag() {
        Map<String, String> headers = toSingleValueMap(this.headers);

        if (headers == null || !headers.containsKey("ETag")) {
            return "";
        }
        return headers.get("ETag");
    }

    public Map<String, List<String>> getHeaders() {
        return this.headers;
    }

    public Map<String, String> getHeadersAsSingleValueMap() {
        return toSingleValueMap(this.headers);
    }

    /**
     * Returns the charset used for deserialising the response, taken from the Content-Type
     * header, or "UTF-8" if none is given.
     * @return String representing the charset for deserialising the response
     */
    public String getResponseCharset() {
        // The field is null until the first call, so the header is parsed only on the first call.
        if (this.charset == null) {
            List<String> contentType = this.headers.get("Content-Type");
            if (contentType != null) {
                String contentTypeString = contentType.get(0);
                if (contentTypeString != null) {
                    String[] values = contentTypeString.split(";");
                    for (String value : values) {
                        String[] pair = value.split("=");
                        if (pair.length > 1 && pair[0].trim().equalsIgnoreCase("charset")) {
                            this.charset = pair[1].trim();
                        }
                    }
                }
            }
        }
        // Falls back to "UTF-8" when the header names no charset.
        if (charset == null) {
            charset = "UTF-8";
        }
        return charset;
    }

    /**
     * Gets the value of the Set-Cookie header.
     * @return Set-Cookie header value
     */
    public String getSetCookieHeader() {
        List<String> cookies = this.headers.get(SET_COOKIE_HEADER);
        if (cookies != null) {
            // Only the first Set-Cookie value is returned; any further cookies in the response are
            // ignored.
            String cookie = cookies.get(0);
            if (cookie != null) {
                return cookie;
            }
        }
        return "";
    }

    /**
     * Returns true if the HTTP response headers contain a Content-Encoding header with the value gzip, else false.
     * @return True if response contains to be decompressed
     */
    public boolean isCompressed() {
        Map<String, String> headers = toSingleValueMap(this.headers);
        // Only the first value of Content-Encoding is compared, and only the exact lowercase
        // "gzip" enables decompression.
        return headers != null && CONTENT_ENCODING_VALUE.equals(headers.get(CONTENT_ENCODING_HEADER));
    }

    /**
     * Returns true if the incoming HTTP response code was 2xx or false.
     * @return True if response code was 2xx else false.
     */
    public boolean isSuccess() {
        return this.code / 100 == 2;
    }

    /**
     * Returns true if the HTTP response code was 304 (Not Modified).
     * @return True if HTTP code was 304
     */
    public boolean notModified() {
        return code == 304;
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

    /**
     * Leaves headers null, so most getters throw until setHeaders is called.
     */
    public HttpResponse() { }

    /**
     * Keeps only the first value of each header and skips the status-line entry, whose key is
     * null. A header with an empty value list would throw here.
     */
    private Map<String, String> toSingleValueMap(Map<String, List<String>> headers) {
        Map<String, String> result = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getValue().get(0) != null) {
                result.put(entry.getKey(), entry.getValue().get(0));
            }
        }
        return result;
    }


}
