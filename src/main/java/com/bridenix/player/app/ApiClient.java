/*
 * Singleton HTTP layer over OkHttp. execute turns an ApiRequest's header and param maps into a
 * request: form body or query string for request type 0, a JSON body for any other type. It then
 * enqueues the request on one lazily built client. Results come back asynchronously through
 * ApiResponseCallback, while an error thrown while building the request reaches the callback at
 * once, on the calling thread.
 */
package com.bridenix.player.app;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ApiClient {

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_PUT = "PUT";
    public static final String METHOD_DELETE = "DELETE";
    private static ApiClient instance;
    protected OkHttpClient client;

    /**
     * The class-level lock makes the first creation happen only once even when several threads ask
     * at the same moment; every later call returns that same instance.
     */
    public static ApiClient getInstance() {
        synchronized (ApiClient.class) {
            if (instance == null) {
                instance = new ApiClient();
            }
            return instance;
        }
    }

    /**
     * Built on the first execute and reused after that, so all calls share one client and these
     * timeouts; this method itself takes no lock.
     */
    private OkHttpClient createClient() {
        if (client == null) {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

            // Set all timeout of client request
            httpClientBuilder.connectTimeout(15000, TimeUnit.MILLISECONDS);
            httpClientBuilder.readTimeout(25000, TimeUnit.MILLISECONDS);
            httpClientBuilder.writeTimeout(25000, TimeUnit.MILLISECONDS);

            client = httpClientBuilder.build();
        }
        return client;
    }

    public void execute(ApiRequest request, String method, String url, final String tag, final ApiCallback callback) {
        Request.Builder builder = new Request.Builder();
        Headers.Builder headersBuilder = new Headers.Builder();
        // Headers are copied one by one, each value turned to text with String.valueOf, so the
        // number 2 is sent as 2 and a null value as the word null.
        if (request.getHeaders().size() > 0) {
            for (Map.Entry<String, Object> set : request.getHeaders().entrySet()) {
                headersBuilder.add(set.getKey(), String.valueOf(set.getValue()));
            }
        }
        try {
            if (request.getRequestType() == 0) {

                // Type 0 with any method other than GET puts the params in a form-encoded body,
                // for example {page: 2} as page=2.
                if (!method.equals(METHOD_GET)) {
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    if (request.getParams().size() > 0) {
                        for (Map.Entry<String, Object> set : request.getParams().entrySet()) {
                            bodyBuilder.add(set.getKey(), String.valueOf(set.getValue()));
                        }
                    }
                    FormBody body = bodyBuilder.build();
                    builder.url(url).headers(headersBuilder.build()).method(method, body);
                }

                else {
                    // HttpUrl.parse returns null for a url it cannot read; the resulting NPE is
                    // rethrown with the url in its message, and the outer catch passes that
                    // message to onError.
                    HttpUrl.Builder urlBuilder = null;
                    try {
                        urlBuilder = HttpUrl.parse(url).newBuilder();
                    } catch (NullPointerException e) {
                        throw new NullPointerException("unexpected url: " + url);
                    }
                    if (request.getParams().size() > 0) {
                        for (Map.Entry<String, Object> set : request.getParams().entrySet()) {
                            urlBuilder.addQueryParameter(set.getKey(), String.valueOf(set.getValue()));
                        }
                    }
                    HttpUrl httpUrl = urlBuilder.build();
                    builder.url(httpUrl).headers(headersBuilder.build()).get();

                }
            }
        
            else {

                // Other request types serialize the params with Gson as one JSON object; a GET
                // sends only url and headers, because this body is not attached.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request.getParams()));
                if (!method.equals(METHOD_GET)) {
                    builder.url(url).headers(headersBuilder.build()).method(method, requestBody);
                } else {
                    builder.url(url).headers(headersBuilder.build()).get();
                }
            }
            Request httpRequest = builder.build();
            OkHttpClient client = createClient();
            Call call = client.newCall(httpRequest);
            // enqueue returns at once; OkHttp runs the call on its own threads and reports to
            // ApiResponseCallback.
            call.enqueue(new ApiResponseCallback(this, request, callback, tag));
        } catch (Exception e) {
            callback.onError(tag, e.getMessage());
        }
    }
}
