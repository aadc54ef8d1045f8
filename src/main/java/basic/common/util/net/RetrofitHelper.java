package basic.common.util.net;

import com.dalteren.school.model.manager.UserModel;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the server's Retrofit interfaces; every request carries the logged-in user's token.
 */
public class RetrofitHelper {
    /**
     * The server address is a setting: the system property school.api.url, else this one.
     */
    public static final String DEFAULT_URL = "https://service.example/";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                String token = UserModel.getToken();
                if (token != null) request.header("token", token);
                return chain.proceed(request.build());
            })
            .build();

    public static String getBaseUrl() {
        return System.getProperty("school.api.url", DEFAULT_URL);
    }

    public static <T> T create(Class<T> api) {
        return create(api, getBaseUrl());
    }

    public static <T> T create(Class<T> api, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }
}
