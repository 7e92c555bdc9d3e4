/*
 * Sits between a Retrofit call that yields Response<HttpResponse<T>> and a subscriber that wants
 * T. Every path ends in either one onNext with the envelope's data followed by onCompleted, or one
 * ErrorResponse through onError. Upstream errors and failed HTTP responses go through
 * operateThrowable, which picks a code by exception type. Server-side statuses inside the envelope
 * are passed on with their own code. One shared instance serves all type parameters, and it keeps
 * no per-call state.
 */
package jerry.framework.network.converter.rxjava;

import android.content.Context;
import android.text.TextUtils;

import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import jerry.framework.context.CustomApplication;
import jerry.framework.event.ConnectedFailedEvent;
import jerry.framework.event.InvalidTokenEvent;
import jerry.framework.network.request.ErrorResponse;
import jerry.framework.network.request.HttpResponse;
import jerry.framework.util.AppUtil;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

final class OperatorMapResponseToBodyOrError<T>
        implements Observable.Operator<T, Response<HttpResponse<T>>> {

    /**
     * Shared by every caller through an unchecked cast; this is possible because the operator
     * keeps no data that depends on T.
     */
    private static final OperatorMapResponseToBodyOrError<Object> INSTANCE =
            new OperatorMapResponseToBodyOrError<Object>();
    /**
     * Captured when the class first loads, so the application instance has to exist before the
     * operator is first used.
     */
    private Context mContext = CustomApplication.getInstance();

    /**
     * Returns a singleton instance of this operator.
     */
    @SuppressWarnings("unchecked")
    static <R> OperatorMapResponseToBodyOrError<R> instance() {
        return (OperatorMapResponseToBodyOrError<R>) INSTANCE;
    }

    @Override
    public Subscriber<? super Response<HttpResponse<T>>> call(
            final Subscriber<? super T> subscriber) {
        return new Subscriber<Response<HttpResponse<T>>>() {
            @Override
            public void onStart() {
                subscriber.onStart();
                // Runs before upstream items arrive; when no network is reported the subscriber
                // gets an ErrorResponse with HTTP_HAVE_NOT_NETWORK.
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
            public void onNext(Response<HttpResponse<T>> tResponse) {
                try {
                    // Stores the server's Date header time alongside the device time read right
                    // after; a missing header throws and both assignments are skipped.
                    CustomApplication.getInstance().mServerTime = tResponse.headers().getDate("Date").getTime();
                    CustomApplication.getInstance().mTabletTime = System.currentTimeMillis();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                // Only a 2xx HTTP code reaches the envelope check; anything else gets the generic
                // error below.
                if (tResponse.isSuccessful()) {
                    HttpResponse<T> WrapResponse = tResponse.body();
                    if (WrapResponse != null) {
                        // Status 200 in the envelope means success, and only the data member is
                        // passed downstream.
                        if (WrapResponse.status == 200) {
                            subscriber.onNext(WrapResponse.data);
                            subscriber.onCompleted();
                        } else if (WrapResponse.status == 401) {
                            subscriber.onError(new ErrorResponse(WrapResponse.status, WrapResponse.message));
                            EventBus.getDefault().post(new InvalidTokenEvent());
                        } else {
                            // A null or empty server message is replaced by the
                            // error_system_exception text, so the subscriber always gets some
                            // text.
                            if (TextUtils.isEmpty(WrapResponse.message)) {
                                subscriber.onError(new ErrorResponse(WrapResponse.status, mContext.getString(jerry.framework.R.string.error_system_exception)));
                            } else {
                                subscriber.onError(new ErrorResponse(WrapResponse.status, WrapResponse.message));
                            }
                        }
                    } else {
                        // A successful HTTP reply with no body is handled like a missing exception
                        // and gets HTTP_SYSTEM_EXCEPTION.
                        subscriber.onError(operateThrowable(null));
                    }
                } else {
                    // This object only feeds operateThrowable, which builds a new ErrorResponse
                    // from its type, so the HTTP_ERROR_COED code does not reach the subscriber.
                    ErrorResponse errorResponse = new ErrorResponse(HttpResponse.HTTP_ERROR_COED, mContext.getString(jerry.framework.R.string.error_server_connect_time_out));
                    subscriber.onError(operateThrowable(errorResponse));
                }
            }
        };
    }

    /**
     * ConnectTimeoutException maps to 546, SocketTimeoutException to 819, and anything else,
     * including null, to 1365, all with the time-out text. ConnectException also posts
     * ConnectedFailedEvent.
     */
    private Throwable operateThrowable(Throwable e){
        Throwable throwable = null;
        // Branch order matters: ConnectTimeoutException is tested before ConnectException, so only
        // plain connect failures post ConnectedFailedEvent.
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
        }else{
            throwable = new ErrorResponse(HttpResponse.HTTP_SYSTEM_EXCEPTION, CustomApplication.getInstance().getString(jerry.framework.R.string.error_server_connect_time_out));
        }
        return throwable;
    }
}
