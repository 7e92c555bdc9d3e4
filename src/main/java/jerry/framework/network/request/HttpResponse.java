/*
 * Generic envelope for API results: status holds a code compared with the constants below, data
 * the typed payload, message the text, and error the text of a failed new-format request.
 */
package jerry.framework.network.request;

/**
 * http 响应实体类，是所有 http 接口返回结果对象的基类。
 */

public class HttpResponse<T> {

    public static final int HTTP_ERROR_COED = -1;
    public static final int HTTP_OK_COED = 0;
    public static final int HTTP_HAVE_NOT_NETWORK = 273;
    public static final int HTTP_REQUEST_TIMEOUT = 546;
    public static final int HTTP_RESPONSE_TIMEOUT = 819;
    public static final int HTTP_SERVER_UNVAILABLE = 1092;
    public static final int HTTP_SYSTEM_EXCEPTION = 1365;

    public int status;

    public T data;

    public String message;

    /**
     * 采用新接口规则的情况下，请求异常时候，会将返回结果转成 本实体【HttpResponse】类，
     * error 属性表示具体错误信息。例：{"error":"未登录或登录状态已失效"}
     */
    public String error;
}
