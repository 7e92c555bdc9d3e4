/*
 * Restful form of the envelope operator: it maps a Retrofit Response<T> whose body is already the
 * value. Success emits that body and completes. A 400 reply is read for an "error" message, 401
 * asks the user to log in again, and other codes go through operateThrowable. Some failures also
 * post InvalidTokenEvent. As in the envelope operator, each reply ends in one onNext plus
 * onCompleted or one onError, and one stateless shared instance serves every type.
 */
package jerry.framework.network.converter.rxjava;

import android.content.Context;
import android.text.TextUtils;

import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import jerry.framework.context.CustomApplication;
import jerry.framework.event.ConnectedFailedEvent;
import jerry.framework.event.InvalidTokenEvent;
import jerry.framework.network.request.ErrorResponse;
import jerry.framework.network.request.HttpResponse;
import jerry.framework.util.AppUtil;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

final class RestfulOperatorMapResponseToBodyOrError<T>
        implements Observable.Operator<T, Response<T>> {

    /**
     * One instance is reused for all type parameters through the unchecked cast below.
     */
    private static final RestfulOperatorMapResponseToBodyOrError<Object> INSTANCE =
            new RestfulOperatorMapResponseToBodyOrError<Object>();
    /**
     * Read once at class load; later getString calls depend on the application having been set up
     * first.
     */
    private Context mContext = CustomApplication.getInstance();

    /**
     * Returns a singleton instance of this operator.
     */
    @SuppressWarnings("unchecked")
    static <R> RestfulOperatorMapResponseToBodyOrError<R> instance() {
        return (RestfulOperatorMapResponseToBodyOrError<R>) INSTANCE;
    }

    @Override
    public Subscriber<? super Response<T>> call(
            final Subscriber<? super T> subscriber) {
        return new Subscriber<Response<T>>() {
            @Override
            public void onStart() {
                subscriber.onStart();
                // Runs before upstream emits; with no network the subscriber receives
                // HTTP_HAVE_NOT_NETWORK with the time-out text.
                if (!AppUtil.isNetworkAvailable())
                    subscriber.onError(new ErrorResponse(
                            HttpResponse.HTTP_HAVE_NOT_NETWORK,
                            CustomApplication.getInstance().getString(jerry.framework.R.string.error_server_connect_time_out)));
            }

            @Override
            public void onCompleted() {
                // onNext has already ended the stream with onCompleted or onError.
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(operateThrowable(e));
            }

            @Override
            public void onNext(Response<T> tResponse) {
                try {
                    // A missing Date header makes getDate return null, so the exception is caught
                    // and neither time is updated.
                    CustomApplication.getInstance().mServerTime = tResponse.headers().getDate("Date").getTime();
                    CustomApplication.getInstance().mTabletTime = System.currentTimeMillis();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                if (tResponse.isSuccessful()) {
                    // A 2xx reply with a null body, such as an empty reply, becomes
                    // HTTP_SYSTEM_EXCEPTION through operateThrowable(null).
                    T data = tResponse.body();
                    if (data != null) {
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }else{
                        subscriber.onError(operateThrowable(null));
                    }
                } else {
                    // A 400 reply is expected to carry a JSON body such as {"error": "..."}, whose
                    // text becomes the error message.
                    if (tResponse.code() == 400) {
                        try {
                            // string() reads and uses up the error body, so it can be read only
                            // once.
                            String errorContent = tResponse.errorBody().string();
                            JSONObject jsonObject = new JSONObject(errorContent);
                            // An "error" member that is missing or empty falls back to the
                            // error_system_exception text.
                            if(jsonObject.has("error") && !TextUtils.isEmpty(jsonObject.getString("error"))) {
                                String msg = jsonObject.getString("error");
                                subscriber.onError(new ErrorResponse(HttpResponse.HTTP_ERROR_COED, msg));
                                // When the message equals one of three fixed server texts,
                                // InvalidTokenEvent is posted after the error is delivered.
                                if(TextUtils.equals(msg, "无效Token")
                                        ||TextUtils.equals(msg, "您已被禁用")
                                        ||TextUtils.equals(msg, "用户不存在")){
                                    EventBus.getDefault().post(new InvalidTokenEvent());
                                }
                            }else{
                                subscriber.onError(new ErrorResponse(HttpResponse.HTTP_ERROR_COED, mContext.getString(jerry.framework.R.string.error_system_exception)));
                            }
                        } catch (JSONException | IOException e1) {
                            // A body that is not valid JSON or cannot be read gives the same
                            // fallback text as a missing message.
                            subscriber.onError(new ErrorResponse(HttpResponse.HTTP_ERROR_COED, mContext.getString(jerry.framework.R.string.error_system_exception)));
                            e1.printStackTrace();
                        }

                    } else if (tResponse.code() == 401) {
                        // A 401 reply gets a fixed message under HTTP_ERROR_COED and always posts
                        // InvalidTokenEvent.
                        subscriber.onError(new ErrorResponse(HttpResponse.HTTP_ERROR_COED, "请重新登录"));
                        EventBus.getDefault().post(new InvalidTokenEvent());
                    } else {
                        // Any other code, such as 500, is passed through operateThrowable, so the
                        // delivered error comes from its mapping rather than this object's code.
                        String errorMsg = mContext.getString(jerry.framework.R.string.error_server_connect_time_out);
                        ErrorResponse errorResponse = new ErrorResponse(HttpResponse.HTTP_ERROR_COED, errorMsg);
                        subscriber.onError(operateThrowable(errorResponse));
                    }

                }
            }
        };
    }

    /**
     * ConnectTimeoutException gives 546, SocketTimeoutException 819, and anything else or null
     * gives 1365. ConnectException also posts ConnectedFailedEvent and gives 1365.
     */
    private Throwable operateThrowable(Throwable e) {
        // ConnectTimeoutException is checked before ConnectException so that only plain connect
        // failures post ConnectedFailedEvent.
        Throwable throwable = null;
        if (e != null) {
            KLog.e(e.getMessage());
            String errorMsg = CustomApplication.getInstance().getString(jerry.framework.R.string.error_server_connect_time_out);
            if (e instanceof ConnectTimeoutException) {
                throwable = new ErrorResponse(HttpResponse.HTTP_REQUEST_TIMEOUT, errorMsg);
            } else if (e instanceof ConnectException) {
                EventBus.getDefault().post(new ConnectedFailedEvent());
                throwable = new ErrorResponse(HttpResponse.HTTP_SYSTEM_EXCEPTION, errorMsg);
            } else if (e instanceof SocketTimeoutException) {
                throwable = new ErrorResponse(HttpResponse.HTTP_RESPONSE_TIMEOUT, errorMsg);
            } else {
                throwable = new ErrorResponse(HttpResponse.HTTP_SYSTEM_EXCEPTION, errorMsg);
            }
        } else {
            throwable = new ErrorResponse(HttpResponse.HTTP_SYSTEM_EXCEPTION, CustomApplication.getInstance().getString(jerry.framework.R.string.error_server_connect_time_out));
        }
        return throwable;
    }

    /**
     * Concatenates every line of the reader without line breaks and returns the whole text.
     */
    private String readContent(Reader reader) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = in.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }
}
