/*
 * Wraps okhttp's logging interceptor behind the app's own Level enum; intercept hands every
 * request to it.
 */
package jerry.framework.network.request;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 请求日志拦截器，交由 okhttp3 的 HttpLoggingInterceptor 记录
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final okhttp3.logging.HttpLoggingInterceptor mLogging = new okhttp3.logging.HttpLoggingInterceptor();

    public void setLevel(Level level) {
        // Maps by constant name, so each Level constant needs a same-named counterpart in okhttp's
        // enum or valueOf throws.
        mLogging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return mLogging.intercept(chain);
    }
}
