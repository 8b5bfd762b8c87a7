package com.calranex.catmutual.http;

import android.text.TextUtils;
import android.util.Log;


import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求工具
 */
public class HttpUtil {
    private String url = "";//网络访问链接前缀
    private String header = "";//请求头token

    private static HttpUtil instance;
    private ApiManager apiManager;

    /**
     * Callers go through getInstance. The url is handed to Retrofit, which throws unless it ends
     * with "/".
     */
    private HttpUtil(String url, String header) {
        this.url = url;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if(TextUtils.isEmpty(message))return;
                Log.i("json", message);
            }
        });
        // BASIC keeps the token header and response bodies out of the log
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // token 加入请求网络请求头中
        // The interceptor below sends this value on every request. A token saved later takes effect
        // only when a new instance is built.
        this.header = header;
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // With no stored token the header is still sent, with an empty value.
                Request request = originalRequest.newBuilder().addHeader("token", header).build();
                return chain.proceed(request);
            }
        };

        // Application interceptors run before network interceptors whatever the builder order, so
        // the logger sees the request with the token header already added.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(headerInterceptor)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiManager = retrofit.create(ApiManager.class);
    }

    /**
     * 获取HttpUtil单例
     * @param newUrl
     * @param newHeader
     * @return
     */
    public synchronized static HttpUtil getInstance(String newUrl, String newHeader) {
        // A new client is built when the URL changes or when newHeader differs from the token this
        // instance holds. Otherwise the existing one is reused.
        if (instance == null || !instance.url.equals(newUrl) || !instance.header.equals(newHeader)) {
            instance = new HttpUtil(newUrl, newHeader);
        }
        return instance;
    }

    public ApiManager getApiManager() {
        return apiManager;
    }

    public String getHeader() {
        return header;
    }
}
