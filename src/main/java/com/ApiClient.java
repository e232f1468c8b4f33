package com;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP client for the online catalogue. categoryUrl lists the categories.
 */
public class ApiClient {
    public static String categoryUrl = "http://api.example/music/api.php?request=category";

    /**
     * GETs the url and returns the response body, or "" when the request fails. method 1 is GET,
     * the only one the screens use.
     */
    public String fetch(String url, int method) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return "";
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            ErrorLogger.log(e);
            return "";
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
