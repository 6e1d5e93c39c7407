/*
 * Builds a URL-encoded form body from the given pairs, posts it to the URL with HttpURLConnection
 * and reads the reply line by line into one string. Any IOException along the way is printed and
 * swallowed, so the caller gets whatever had been read by then, which is "" when the connection or
 * the write fails.
 */
package com.priritro.sandeep;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends a form-encoded POST and returns the response body. It blocks, so callers run it off the
 * main thread (ThirdActivity's login task does). A failed request gives "".
 */
public class RequestHandler {

    public String sendPostRequest(String requestURL, HashMap<String, String> postDataParams) {
        StringBuilder response = new StringBuilder();
        try {
            // key1=value1&key2=value2, each part URL-encoded
            StringBuilder form = new StringBuilder();
            // HashMap iteration order is unspecified, so the order of the pairs in the body is not
            // fixed and the server has to find them by name.
            for (Map.Entry<String, String> entry : postDataParams.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                form.append('=');
                form.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(requestURL).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8))) {
                writer.write(form.toString());
            }
            // For an error status such as 404 or 500, getInputStream throws an IOException that
            // lands in the catch below, so error bodies are never read.
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line terminators, so a reply of "a\nb" comes back as "ab".
                    response.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response.toString();
    }
}
