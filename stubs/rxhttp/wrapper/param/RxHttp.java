// Stand-in for RxHttp (not served): a form POST or a GET over OkHttp, the JSON answer read by Gson.
// Relative paths go to the domain the app sets.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RxHttp {
    private static final OkHttpClient client = new OkHttpClient();
    private static String domain = "";
    private final String url;
    private final boolean post;
    private final Map<String, String> params = new LinkedHashMap<>();

    private RxHttp(String url, boolean post) {
        this.url = url.startsWith("http") ? url : domain + url;
        this.post = post;
    }

    public static void setDomain(String domain) {
        RxHttp.domain = domain;
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(url, true);
    }

    public static RxHttp get(String url) {
        return new RxHttp(url, false);
    }

    public RxHttp add(String key, Object value) {
        if (value != null) params.put(key, String.valueOf(value));
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            Request.Builder request = new Request.Builder();
            if (post) {
                FormBody.Builder form = new FormBody.Builder();
                params.forEach(form::add);
                request.url(url).post(form.build());
            } else {
                HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
                params.forEach(query::addQueryParameter);
                request.url(query.build());
            }
            try (Response response = client.newCall(request.build()).execute()) {
                // A failed HTTP status ends the stream with a plain IOException here, whereas
                // RxHttp raises its own HttpStatusCodeException.
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
