/*
 * Builds a GET URL from a base address and query parameters, sends it over HTTPS and returns the
 * status code with the body read as UTF-8 text. The constructor fixes url and params. The headers
 * map starts empty and may be filled before execute is called. execute joins url and params
 * through buildUrl, opens the connection, reads the whole response into memory, and closes the
 * stream and connection in its finally block.
 */
package app.network;


import com.google.firebase.crashlytics.internal.network.HttpResponse;


import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    public final String url;
    public final HashMap<String, String> params;
    public final HashMap<String, String> headers;

    public HttpGetRequest(String url, HashMap<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    public static String buildUrl(String urlBase, HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder queryString = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();

        // 构建首个参数
        Map.Entry<String, String> entry = it.next();
        queryString.append(entry.getKey())
                   .append("=")
                   .append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");

        // 构建后续参数（使用&分隔）
        while (it.hasNext()) {
            entry = it.next();
            queryString.append("&")
                       .append(entry.getKey())
                       .append("=")
                       .append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        }

        String params2 = queryString.toString();
        if (params2.isEmpty()) {
            return urlBase;
        }
        
        // A base that already has a query gets "&" before the new pairs unless it already ends
        // with one, so "h/p?x=1" and "h/p?x=1&" both become "h/p?x=1&q=a+b".
        if (urlBase.contains("?")) {
            return urlBase.concat(!urlBase.endsWith("&") ? "&".concat(params2) : params2);
        }

        // 基础URL不含问号时，以问号连接参数
        return urlBase + "?" + params2;
    }

    public final HttpResponse execute() throws IOException {
        HttpsURLConnection conn = null;
        InputStream is = null;
        String responseString = null;
        try {
            String requestUrl = buildUrl(url, params);
            String tag = "FirebaseCrashlytics";
            String msg = "GET Request URL: "+requestUrl;
            // Level 2 is Log.VERBOSE, so the full URL with its query values is logged only when
            // verbose logging is on for this tag.
            if (Log.isLoggable(tag, 2)) {
                Log.v(tag, msg, null);
            }
            URL url = new URL(requestUrl);
            conn = (HttpsURLConnection) url.openConnection();

            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");

            // 只将存储在 headers 中的 Header 添加到请求中
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.addRequestProperty(entry.getKey(), entry.getValue());
            }

            conn.connect();

            // For error status codes getInputStream throws IOException, so such responses leave
            // this method by exception instead of as an HttpResponse.
            int responseCode = conn.getResponseCode();
            is = conn.getInputStream();

            if (is != null) {
                Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                char[] buffer = new char[8192];
                final StringBuilder sb = new StringBuilder();
                int read;
                while ((read = reader.read(buffer, 0, buffer.length)) != -1) {
                    sb.append(buffer, 0, read);
                }
                responseString = sb.toString();
            }

            return new HttpResponse(responseCode, responseString);
        } finally {
            if (is != null) {
                is.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
