/*
 * Adapts Retrofit interface methods that return a parameterized Observable. get reports the
 * element type to Retrofit. adapt builds a chain in which CallOnSubscribe runs a fresh copy of the
 * call on the io scheduler, an operator chosen by isRestfulApi turns each Response into a result
 * or an error, and observeOn delivers on the main thread.
 */
package jerry.framework.network.converter.rxjava;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * 接口方法返回 Observable<T>：请求在 io 线程执行，响应经 RestfulOperatorMapResponseToBodyOrError（restful 格式）或
 * OperatorMapResponseToBodyOrError（HttpResponse 格式）转为结果或 ErrorResponse，在主线程交付
 */
public class RxResultCallAdapterFactory extends CallAdapter.Factory {
    private final boolean isRestfulApi;

    private RxResultCallAdapterFactory(boolean isRestfulApi) {
        this.isRestfulApi = isRestfulApi;
    }

    public static RxResultCallAdapterFactory create(boolean isRestfulApi) {
        return new RxResultCallAdapterFactory(isRestfulApi);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory cannot handle the method, so other factories
        // are tried; a raw Observable has no element type and is declined too.
        if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        // For Observable<User> this is User, which Retrofit uses to pick the response body
        // converter.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Observable<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Observable<?> adapt(Call<Object> call) {
                Observable<Response<Object>> responses = Observable.create(new CallOnSubscribe(call))
                        .subscribeOn(Schedulers.io());
                // The raw cast lets either operator be held in one variable of the same declared
                // type.
                Observable.Operator<Object, Response<Object>> operator = isRestfulApi
                        ? RestfulOperatorMapResponseToBodyOrError.instance()
                        : (Observable.Operator) OperatorMapResponseToBodyOrError.instance();
                return responses.lift(operator).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 每次订阅执行一次请求，取消订阅时取消请求
     */
    private static final class CallOnSubscribe implements Observable.OnSubscribe<Response<Object>> {
        private final Call<Object> originalCall;

        CallOnSubscribe(Call<Object> originalCall) {
            this.originalCall = originalCall;
        }

        @Override
        public void call(Subscriber<? super Response<Object>> subscriber) {
            // A Retrofit call may execute only once, so each subscription works on its own clone,
            // and subscribing again repeats the request.
            final Call<Object> call = originalCall.clone();
            // Registered before the blocking execute, so unsubscribing while the request is in
            // flight cancels it.
            subscriber.add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    call.cancel();
                }
            }));
            Response<Object> response;
            try {
                response = call.execute();
            } catch (Throwable t) {
                // Fatal JVM errors are rethrown instead of delivered; other failures, such as I/O
                // errors, reach onError unless the subscriber has already left.
                Exceptions.throwIfFatal(t);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(t);
                }
                return;
            }
            // execute returns a Response for any HTTP status, so error statuses arrive here
            // through onNext and are left to the operator.
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        }
    }
}
