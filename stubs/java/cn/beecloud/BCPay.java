/*
 * Stand-in for BCPay of the BeeCloud Android SDK 2.x (cn.beecloud), which no registry here serves and
 * which is not rebuilt (a billing service, Alipay and WeChat Pay behind it). Every payment answers
 * unpaid: "FAIL" through the callback, on the main thread. Only code among the tests may set the
 * package-private field paid, and then a payment answers "SUCCESS".
 */
package cn.beecloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;

public class BCPay {

    private static final int ERR_CODE_NOT_AVAILABLE = -1;
    private static BCPay instance;

    static volatile boolean paid;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BCPay() {
    }

    public static synchronized BCPay getInstance(Context context) {
        if (instance == null) {
            instance = new BCPay();
        }
        return instance;
    }

    /**
     * The stand-in has no WeChat client to ask; it lets the payment go on to its answer.
     */
    public static boolean isWXAppInstalledAndSupported() {
        return true;
    }

    public static boolean isWXPaySupported() {
        return true;
    }

    public void reqAliPaymentAsync(String billTitle, Integer billTotalFee, String billNum, Map<String, String> optional,
                                   BCCallback callback) {
        answer(callback);
    }

    public void reqWXPaymentAsync(String billTitle, Integer billTotalFee, String billNum, Map<String, String> optional,
                                  BCCallback callback) {
        answer(callback);
    }

    private void answer(BCCallback callback) {
        BCPayResult result = paid
                ? new BCPayResult("SUCCESS", 0, "SUCCESS", null)
                : new BCPayResult("FAIL", ERR_CODE_NOT_AVAILABLE, "支付服务不可用", "本版本不含支付服务，支付一律未完成");
        mainHandler.post(() -> callback.done(result));
    }
}
