/*
 * Lazily creates one Retrofit-backed ApiServer for ApiServer.BASE_URL, with Gson turning JSON into
 * models and the RxJava call adapter allowing Observable return types.
 */
package com.yt.lottery.retrofit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one ApiServer of the app, built with Retrofit over OkHttp, Gson and RxJava.
 */
public class ApiClient {
    private static ApiClient instance;

    public final ApiServer apiService;

    private ApiClient() {
        apiService = new Retrofit.Builder()
                .baseUrl(ApiServer.BASE_URL)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiServer.class);
    }

    /**
     * Synchronized so that two first callers on different threads cannot build two clients.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }
}
