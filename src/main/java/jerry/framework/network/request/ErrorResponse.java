/*
 * An unchecked exception, so it can travel through Rx onError and be thrown without being
 * declared.
 */
package jerry.framework.network.request;

/**
 * 请求失败：code 为 HttpResponse 中的错误码或服务器的状态，message 为给用户看的信息
 */
public class ErrorResponse extends RuntimeException {
    public final int code;

    public ErrorResponse(int code, String message) {
        super(message);
        this.code = code;
    }
}
