/*
 * Builds a Retrofit client for a base URL with Gson conversion and callbacks on the Android main
 * thread. If the SERVER_PROPERTY system property is set when getClient runs, an interceptor sends
 * each request to that server instead, so the property must be set before the client is built.
 */
package RenraVel;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * When set (e.g. http://127.0.0.1:8765), every request goes to that server instead, with its
     * path and query kept; this is how runs and tests reach the publisher's servers' stand-in.
     */
    public static final String SERVER_PROPERTY = "publisher.server";

    public static Retrofit getClient(String baseUrl) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        final String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The property value is parsed again on every request; a malformed value makes
                    // HttpUrl.get throw inside the call.
                    HttpUrl to = HttpUrl.get(server);
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder()
                            .scheme(to.scheme()).host(to.host()).port(to.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        // Callbacks of enqueued calls are posted to the main looper, so under Robolectric they run
        // only when that looper is idled.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
