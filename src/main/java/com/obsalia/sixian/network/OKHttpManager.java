/*
 * Sends GET and form-encoded PUT requests to baseUrl plus a path, with a token header, through one
 * shared OkHttpClient. Both go through enqueue, which runs the call on OkHttp's threads and
 * delivers either the body text or the IOException. baseUrl is read each time a request is built,
 * so changing it affects only later requests, which is how tests aim requests at a local server.
 */
package com.obsalia.sixian.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hands each answer to its listener on the main thread.
 */
public class OKHttpManager {

    /**
     * The server's base address. By default the server in stubs/ as the README starts it.
     */
    public static String baseUrl = "http://localhost:8080";

    /**
     * Created with the class, so getInstance needs no locking and every caller shares one client
     * and its connection pool.
     */
    private static final OKHttpManager instance = new OKHttpManager();

    private final OkHttpClient client = new OkHttpClient();

    public static OKHttpManager getInstance() {
        return instance;
    }

    public void okhttpByGetWhithHead(String path, String token, OKHttpJsonObjectListener listener) {
        // CheckConfigServer reads the header named token to pick the user's data.
        enqueue(new Request.Builder().url(baseUrl + path).header("token", token).get().build(), listener);
    }

    public void okhttpByPutWhithHead(String path, String token, Map<String, String> map, OKHttpJsonObjectListener listener) {
        FormBody.Builder body = new FormBody.Builder();
        // Entries with a null value are left out. For example, {to_check_config_id=s2} becomes the
        // form body to_check_config_id=s2.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(baseUrl + path).header("token", token).put(body.build()).build(), listener);
    }

    private void enqueue(Request request, final OKHttpJsonObjectListener listener) {
        // Bound to the main looper whatever thread calls enqueue, so both callbacks post to the
        // main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Connection failures, such as a stopped server, arrive here with no body.
                        listener.onFail(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on OkHttp's thread before posting; string() consumes and closes the body.
                // Any HTTP status reaches onSuccess, so callers judge the result by the code
                // inside the JSON.
                final String json = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(json);
                    }
                });
            }
        });
    }

    public interface OKHttpJsonObjectListener {
        void onSuccess(String json);

        void onFail(IOException e);
    }
}
