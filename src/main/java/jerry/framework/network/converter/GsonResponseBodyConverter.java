/*
 * Turns a Retrofit response body into objects with Gson in one of two modes. In restful mode the
 * whole body is parsed straight into the requested type. Otherwise the body is treated as an
 * HttpResponse envelope. Its data member is parsed a second time as the requested type, unless the
 * requested type is HttpResponse itself. The body text is read fully first, so each parse works
 * from the same string.
 */
package jerry.framework.network.converter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import jerry.framework.network.request.HttpResponse;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;
    private final boolean isRestfulApi;

    public GsonResponseBodyConverter(Gson gson, Type type, boolean isRestfulApi) {
        this.gson = gson;
        this.type = type;
        this.isRestfulApi = isRestfulApi;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        Reader reader = null;
        String content = null;
        T result;
        // Restful bodies carry the value itself, so one parse covers the whole text.
        if (isRestfulApi) {
            reader = value.charStream();
            content = readContent(reader);
            result = gson.fromJson(content, type);
        } else {
            reader = value.charStream();
            content = readContent(reader);
            // For example, a requested HttpResponse<User> reduces to HttpResponse and takes the
            // first branch below, while a requested User takes the second.
            Class<?> responseType = getRawType(type);
            if (responseType == HttpResponse.class) {
                try {
                    result = gson.fromJson(content, type);
                    return result;
                } catch (JsonSyntaxException e) {
                    result = (T) gson.fromJson(content, HttpResponse.class);
                    return result;
                } finally {
                    closeQuietly(reader);
                }
            } else {
                // The result here is an HttpResponse envelope even though type names only the
                // data's type.
                result = (T) gson.fromJson(content, HttpResponse.class);
                try {
                    // getString yields the data value as JSON text, which Gson then parses as type
                    // and stores in data.
                    JSONObject jsonObject = new JSONObject(content);
                    ((HttpResponse) result).data = gson.fromJson(jsonObject.getString("data"), type);
                } catch (JsonSyntaxException e) {
                    // On a parse failure the envelope from the first pass is returned as it is.
                    e.printStackTrace();
                    return result;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return result;
                } finally {
                    closeQuietly(reader);
                }
            }
        }
        return result;
    }

    private String readContent(Reader reader) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        StringBuilder sb = new StringBuilder();
        String line;
        // Joins lines without their line breaks, so a body split over several lines becomes one
        // string.
        while ((line = in.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    private void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
            ignored.printStackTrace();
        }
    }

    private Class<?> getRawType(Type type) {
        if (type == null) throw new NullPointerException("type == null");

        if (type instanceof Class<?>) {
            // Type is a normal class.
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;

            // For example, List<String> gives List; only a Class raw type is accepted.
            Type rawType = parameterizedType.getRawType();
            if (!(rawType instanceof Class)) throw new IllegalArgumentException();
            return (Class<?>) rawType;
        }
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // Builds an empty array of the component's raw class to get the array class, so
            // List<String>[] gives List[].
            return Array.newInstance(getRawType(componentType), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            // Bounds are ignored; Object is used as the raw type.
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // Uses the first upper bound, so "? extends Number" gives Number and "?" gives Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }

        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                + "GenericArrayType, but <" + type + "> is of type " + type.getClass().getName());
    }
}
