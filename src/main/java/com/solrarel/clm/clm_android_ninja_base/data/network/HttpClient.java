/*
 * Sends HTTP GET, HEAD, POST and PUT requests through HttpURLConnection wrapped by Firebase
 * Performance instrumentation, and returns either HttpResponse objects or just their content
 * strings. The short overloads fill in defaults: an empty header map, timeout 0, UTF-8 and no
 * gzip. Bodyless methods then go through doRequest, and body methods through iPOST or iPUT. Before
 * each connection opens, the static followRedirects flag is pushed into HttpURLConnection's
 * process-wide setting. Failures are logged or described, then rethrown as unchecked
 * RuntimeException, and each opened connection is disconnected in a finally block.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.solrarel.clm.clm_android_ninja_base.data.network.responses.HttpResponse;
import com.solrarel.clm.clm_android_ninja_base.utils.FileUtils;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * All members are static, so no instance is needed and the fields below are shared by every caller
 * and thread.
 */
public class HttpClient {

    /**
     * Applied through HttpURLConnection.setFollowRedirects, which is a JVM-wide static setting, so
     * it also affects HttpURLConnection instances opened elsewhere in the process after each
     * request here.
     */
    private static boolean followRedirects = true;
    /**
     * This field and the two below are written only by the three-argument POST, holding its latest
     * url, body and headers; the i-prefixed methods leave them as they were.
     */
    private static String lastUrl;
    private static String lastBody;
    private static Map<String, Object> lastParams;

    public static String GET(String url) {
        // An empty map means doRequest sets no caller headers.
        return GET(url, new HashMap());
    }

    public static String GET(String url, Map<String, Object> headers) {
        // No status check happens here; transport errors arrive as RuntimeException from
        // doRequest, and whatever HttpResponse holds is returned as a string.
        return iGET(url, headers).getContent();
    }

    public static HttpResponse iGET(String url, Map<String, Object> headers) {
        // A timeout of 0 means HttpURLConnection waits indefinitely for both connect and read.
        return iGET(url, 0, headers);
    }

    public static HttpResponse iGET(String url, int connectionTimeout, Map<String, Object> headers) {
        return doRequest("GET", url, connectionTimeout, headers);
    }


    public static String HEAD(String url, Map<String, Object> headers) {
        return iHEAD(url, headers).getContent();
    }

    public static HttpResponse iHEAD(String url, Map<String, Object> headers) {
        return iHEAD(url, 0, headers);
    }

    public static HttpResponse iHEAD(String url, int connectionTimeout, Map<String, Object> headers) {
        return doRequest("HEAD", url, connectionTimeout, headers);
    }

    public static String POST(String url, String body) {
        return POST(url, body, new HashMap());
    }

    /**
     * The arguments are recorded before sending, so they stay set even when the request then
     * throws.
     */
    public static String POST(String url, String body, Map<String, Object> headers) {
        lastUrl = url;
        lastBody = body;
        lastParams = headers;

        return iPOST(url, body, headers).getContent();
    }

    public static HttpResponse iPOST(String url, String body) {
        // The empty TreeMap adds no headers, so the result matches passing an empty HashMap.
        return iPOST(url, body, new TreeMap());
    }

    public static HttpResponse iPOST(String url, String body,
                                     Map<String, Object> headers) {
        return iPOST(url, body, headers, 0, false);
    }

    public static HttpResponse iPOST(String url, String body,
                                     Map<String, Object> headers, int connectionTimeout) {
        return iPOST(url, body, headers, connectionTimeout, "UTF-8", false);
    }

    public static HttpResponse iPOST(String url, String body,
                                     Map<String, Object> headers, boolean gzipCompress) {
        return iPOST(url, body, headers, 0, gzipCompress);
    }

    public static HttpResponse iPOST(String url, String body,
                                     Map<String, Object> headers, int connectionTimeout, boolean gzipCompress) {
        return iPOST(url, body, headers, connectionTimeout, "UTF-8", gzipCompress);
    }

    /**
     * Unlike doRequest, headers must be non-null here, since entrySet is called directly; a null
     * body also fails at getBytes.
     */
    public static HttpResponse iPOST(String url, String body,
                                     Map<String, Object> headers, int connectionTimeout, String charset, boolean gzipCompress) {
        URL u = null;
        HttpURLConnection urlConnection = null;
        try {
            u = new URL(url);
            HttpURLConnection.setFollowRedirects(followRedirects);
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());

            // One value serves as both the connect and the read timeout, in milliseconds; 0
            // disables both.
            urlConnection.setConnectTimeout(connectionTimeout);
            urlConnection.setRequestMethod("POST");
            urlConnection.setReadTimeout(connectionTimeout);

            // A null charset falls back to the platform default; an unknown charset name throws
            // UnsupportedEncodingException, which the IOException handler below logs and wraps.
            byte[] bodyBytes = charset != null ? body.getBytes(charset) : body.getBytes();
            // With gzip, Content-Length is left unset because bodyBytes.length is the uncompressed
            // size and would not match the bytes actually sent.
            if (gzipCompress) {
                urlConnection.setRequestProperty("Content-Encoding", "gzip");
            } else {
                urlConnection.setRequestProperty("Content-Length", Integer.toString(bodyBytes.length));
            }

            // Caller headers are applied after the encoding headers, so a caller entry with the
            // same name overwrites them; null values are sent as empty strings.
            for (Map.Entry<String, Object> header : headers.entrySet()) {
                String val = header.getValue() != null ? header.getValue().toString() : "";
                urlConnection.setRequestProperty(header.getKey(), val);
            }

            urlConnection.setUseCaches(false);
            urlConnection.setDoInput(true);
            // getOutputStream below needs doOutput to be true.
            urlConnection.setDoOutput(true);

            // Send request
            DataOutputStream wr;

            wr = new DataOutputStream(
                    urlConnection.getOutputStream());

            // The raw stream is used unless gzip is on, in which case the GZIP wrapper replaces it
            // and writes through to wr.
            OutputStream outputStream = wr;

            try {
                if (gzipCompress) {
                    GZIPOutputStream gzipOutputStream = new GZIPOutputStream(wr);
                    outputStream = gzipOutputStream;
                }
                outputStream.write(bodyBytes);
                outputStream.flush();
            } finally {
                // Closing the outer stream writes the gzip trailer and closes wr; flush alone does
                // not finish the compressed data, so this must complete before the response is
                // read.
                outputStream.close();
            }

            // The response is built here, before the finally block disconnects the connection.
            HttpResponse response = new HttpResponse(urlConnection);

            // The request body is left out of the log, as it can carry credentials or tokens.
            Logger.i("HttpClient", String.format("POST [%s] Status Code [%d]", u, response.getCode()));

            return response;

        } catch (SocketTimeoutException e) {
            Logger.e("HttpClient", "The Request URL " + u + " timed out after." + connectionTimeout + " " + describeException(e));
            throw new RuntimeException(e);

        } catch (MalformedURLException e) {
            Logger.e("HttpClient", "The Request URL " + u + " is malformed. " + describeException(e));
            throw new RuntimeException(e);
        } catch (IOException e) {
            Logger.e("HttpClient", "Error while connecting to " + u + " " + describeException(e));
            throw new RuntimeException(e);
        } finally {
            // urlConnection is still null when the URL fails to parse or openConnection throws, so
            // there is nothing to disconnect then.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    public static HttpResponse iPUT(String url, String body,
                                    Map<String, Object> headers, int connectionTimeout) {
        return iPUT(url, body, headers, connectionTimeout, "UTF-8", false);
    }

    /**
     * Mirrors iPOST step for step apart from the method name and log text, so a change to one
     * usually belongs in the other.
     */
    public static HttpResponse iPUT(String url, String body,
                                    Map<String, Object> headers, int connectionTimeout,
                                    String charset, boolean gzipCompressed) {
        URL u = null;
        HttpURLConnection urlConnection = null;
        try {
            u = new URL(url);
            HttpURLConnection.setFollowRedirects(followRedirects);
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
            urlConnection.setConnectTimeout(connectionTimeout);
            urlConnection.setRequestMethod("PUT");
            urlConnection.setReadTimeout(connectionTimeout);

            byte[] bodyBytes = charset != null ? body.getBytes(charset) : body.getBytes();
            if (gzipCompressed) {
                urlConnection.setRequestProperty("Content-Encoding", "gzip");
            } else {
                urlConnection.setRequestProperty("Content-Length", Integer.toString(bodyBytes.length));
            }

            for (Map.Entry<String, Object> header : headers.entrySet()) {
                String val = header.getValue() != null ? header.getValue().toString() : "";
                urlConnection.setRequestProperty(header.getKey(), val);
            }

            urlConnection.setUseCaches(false);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            // Send request
            DataOutputStream wr;

            wr = new DataOutputStream(
                    urlConnection.getOutputStream());

            OutputStream outputStream = wr;

            try {
                if (gzipCompressed) {
                    GZIPOutputStream gzipOutputStream = new GZIPOutputStream(wr);
                    outputStream = gzipOutputStream;
                }
                outputStream.write(bodyBytes);
                outputStream.flush();
            } finally {
                outputStream.close();
            }

            HttpResponse response = new HttpResponse(urlConnection);

            Logger.i("HttpClient", String.format("PUT [%s] Status Code [%d]", u, response.getCode()));

            return response;

        } catch (SocketTimeoutException e) {
            Logger.e("HttpClient", "The Request URL " + u + " timed out after." + connectionTimeout + " " + describeException(e));
            throw new RuntimeException(e);

        } catch (MalformedURLException e) {
            Logger.e("HttpClient", "The Request URL " + u + " is malformed. " + describeException(e));
            throw new RuntimeException(e);
        } catch (IOException e) {
            Logger.e("HttpClient", "Error while connecting to " + u + " " + describeException(e));
            throw new RuntimeException(e);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }


    public static boolean getFollowRedirects() {
        return followRedirects;
    }

    /**
     * Takes effect from the next request, since each request re-applies the flag before opening
     * its connection.
     */
    public static void setFollowRedirects(boolean follow) {
        followRedirects = follow;
    }

    private static HttpResponse doRequest(String httpMethod, String url,
                                          int connectionTimeout, Map<String, Object> headers) {
        URL u = null;
        HttpURLConnection urlConnection = null;
        HttpResponse response = null;
        try {
            u = new URL(url);
            HttpURLConnection.setFollowRedirects(followRedirects);
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
            urlConnection.setConnectTimeout(connectionTimeout);
            urlConnection.setRequestMethod(httpMethod);
            urlConnection.setReadTimeout(connectionTimeout);
            // A null map is accepted here and treated as no headers.
            if (headers == null)
                headers = new HashMap<>();
            for (Map.Entry<String, Object> header : headers.entrySet()) {
                String val = header.getValue() != null ? header.getValue().toString() : "";
                urlConnection.setRequestProperty(header.getKey(), val);
            }

            // Only HttpResponse construction is timed; for example, start at 1000 ms and end at
            // 1250 ms logs 250 as the duration.
            Date start = new Date();
            response = new HttpResponse(urlConnection);
            Date end = new Date();

            Logger.i("HTTPCLIENT", String.format(httpMethod + " [%s] Status Code [%d] in [%d]", u, response.getCode(), end.getTime() - start.getTime()));

            return response;

        } catch (SocketTimeoutException e) {
            throw new RuntimeException("The Request URL " + u + " timed out after." + connectionTimeout, e);

        } catch (Exception e) {
            try {
                throw new RuntimeException(
                        readErrorBody(urlConnection, u, response), e);
            } catch (IOException e1) {
                throw new RuntimeException("Error while trying to "
                        + httpMethod + " [" + u + "]", e1);
            }
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Returns the server's error body when one can be read, otherwise a one-line description of
     * the failed request.
     */
    private static String readErrorBody(HttpURLConnection urlConnection,
                                        URL url, HttpResponse response) throws IOException {
        String servername = "-";
        // URL.getPort returns -1 when no port is written in the URL, so such a host shows as
        // host:-1.
        if (url != null)
            servername = url.getHost() + ":" + url.getPort();

        // Reached when the URL did not parse or openConnection threw; a null url prints as null.
        if (urlConnection == null)
            return "Could not connect to " + url;

        InputStream readStream = null;

        // Response is null when HttpResponse construction threw, so the error stream is skipped
        // and the descriptive message below is built instead.
        if (response != null) {
            if (response.isCompressed()) {
                // The error body is gunzipped only when the response reports compression.
                readStream = new GZIPInputStream(urlConnection.getErrorStream());
            } else {
                readStream = urlConnection.getErrorStream();
            }
        }

        if (readStream != null) {
            return FileUtils.read(readStream);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Couldn't connect to Server [");
            sb.append(servername);
            sb.append("] Request [");
            sb.append(urlConnection.getRequestMethod());
            sb.append(" ");
            sb.append(url);
            sb.append("]");
            // getResponseMessage can throw, so on failure that exception's message is written in
            // its place.
            try {
                String responseMessage = urlConnection.getResponseMessage();
                sb.append(" Response Message [");
                sb.append(responseMessage);
                sb.append("]");
            } catch (Exception e) {
                String message = e.getMessage();
                sb.append(" Response Message [");
                sb.append(message);
                sb.append("]");
            }
            return sb.toString();
        }
    }

    /**
     * Flattens the message and every stack frame into one line separated by " // "; a null message
     * appears as the text null.
     */
    private static String describeException(Throwable e)
    {
        StringBuilder b = new StringBuilder();
        b.append(e.getMessage());
        b.append(" // ");
        for(StackTraceElement s : e.getStackTrace()){
            b.append(s.toString());
            b.append(" // ");
        }
        return b.toString();
    }
}
