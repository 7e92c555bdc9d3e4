/*
 * Builds and holds one shared OkHttp client and a Retrofit instance bound to the current host, and
 * hands out service interfaces created from that Retrofit. The host is read lazily from AppCookie.
 * setHost persists a new host, rebuilds Retrofit over the same OkHttp client and announces the
 * change with a ChangeHostEvent. Whichever of getInstance or the two initialize calls runs first
 * fixes the singleton's interceptor and response format. Later calls return that same instance and
 * ignore their arguments.
 */
package jerry.framework.network.request;

import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import jerry.framework.context.AppCookie;
import jerry.framework.context.CustomApplication;
import jerry.framework.event.ChangeHostEvent;
import jerry.framework.network.converter.GsonConverterFactory;
import jerry.framework.network.converter.rxjava.RxResultCallAdapterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import tech.linjiang.pandora.Pandora;

/**
 * Http 请求客户端控制类，管理域名，cookie，拦截器等功能模块
 */

public class CustomClient {

    private static CustomClient mInstance;
    private OkHttpClient mHttpClient;
    private Retrofit mRetrofit;
    private String mHost;
    /**
     * Chosen at construction and passed to both the call adapter factory and the converter
     * factory, so every service from one instance parses responses the same way.
     */
    private boolean mIsRestfulApi;

    public static synchronized CustomClient getInstance() {
        if (mInstance == null) mInstance = new CustomClient();
        return mInstance;
    }

    /**
     * 初始化 网络客户端
     *
     * @param interceptor 拦截器
     */
    public static synchronized CustomClient initialize(Interceptor interceptor) {
        if (mInstance == null) {
            mInstance = new CustomClient(interceptor, false);
        }
        return mInstance;
    }

    /**
     * 初始化 网络客户端
     *
     * @param isRestfulApi true：restful接口格式，false 基于老接口的格式 ：{"status":0,"message":"True","data":{}}
     */
    public static synchronized CustomClient initialize(boolean isRestfulApi) {
        if (mInstance == null) {
            mInstance = new CustomClient(null, isRestfulApi);
        }
        return mInstance;
    }

    public CustomClient() {
        this(null, false);
    }

    public CustomClient(Interceptor interceptor, boolean isRestfulApi) {
        this.mIsRestfulApi = isRestfulApi;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(CustomApplication.getInstance())))  //cookie容器持久化
                .addInterceptor(logging)
                .addInterceptor(Pandora.get().getInterceptor()); // 客户端监视器

        if (interceptor != null) {
            // It is added after logging and the Pandora interceptor, so as an application
            // interceptor it runs last in that chain.
            httpClientBuilder.addInterceptor(interceptor);
        }

        mHttpClient = httpClientBuilder.build();
        // This needs mHttpClient built first, and it also causes the first getHost read from
        // AppCookie.
        setRetrofit();
    }

    /**
     * 根据当前域名生成retrofit，
     */
    private void setRetrofit() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(getHost())
                .client(mHttpClient)
                .addCallAdapterFactory(RxResultCallAdapterFactory.create(mIsRestfulApi))
                .addConverterFactory(GsonConverterFactory.create(mIsRestfulApi))
                .build();
    }

    public String getHost() {
        // An empty or null cached host falls back to the stored one, so a cleared value is read
        // again on the next call.
        if (TextUtils.isEmpty(mHost)) {
            mHost = AppCookie.getHost();
        }
        return mHost;
    }

    /**
     * This also stores the host in AppCookie, where getHost reads it when mHost is empty. Services
     * already returned by loading stay bound to the old Retrofit and the old host, which is why
     * BaseApi rebuilds on the ChangeHostEvent posted here.
     */
    public void setHost(String url) {
        this.mHost = url;
        AppCookie.setHost(url);
        // Rebuilt before the event is posted, so subscribers that call loading in response already
        // get a service for the new host.
        setRetrofit();
        EventBus.getDefault().post(new ChangeHostEvent());
    }

    /**
     * 生成接口实例
     */
    public <T> T loading(Class<T> service) {
        return mRetrofit.create(service);
    }
}
