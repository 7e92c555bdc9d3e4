/*
 * Lets Retrofit turn request parameters into JSON bodies and response bodies into result objects,
 * using one Gson instance held by the factory. create fixes isRestfulApi for the factory's
 * lifetime, and each response converter receives it to choose how the body is read.
 */
package jerry.framework.network.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 请求体转为 JSON；响应体由 GsonResponseBodyConverter 按接口格式解析
 */
public class GsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson = new Gson();
    private final boolean isRestfulApi;

    private GsonConverterFactory(boolean isRestfulApi) {
        this.isRestfulApi = isRestfulApi;
    }

    /**
     * @param isRestfulApi true：响应体即为结果；false：响应体为 HttpResponse 格式，结果在 data 中
     */
    public static GsonConverterFactory create(boolean isRestfulApi) {
        return new GsonConverterFactory(isRestfulApi);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(gson, type, isRestfulApi);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returned for every parameter type, so this factory converts any body parameter it is
        // asked about. The declared type is passed to toJson so generic parameters are serialized
        // by that type, not by the runtime class.
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                return RequestBody.create(MEDIA_TYPE, gson.toJson(value, type));
            }
        };
    }
}
