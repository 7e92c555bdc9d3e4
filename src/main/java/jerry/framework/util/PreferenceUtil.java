/*
 * Stores app values in one private preferences file. set writes strings as they are and anything
 * else as Gson JSON, and the getters read the text back or decode it. init must run before any
 * other call, since every method uses the static handle it sets.
 */
package jerry.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jerry.framework.context.CustomApplication;

/**
 * 应用数据的 SharedPreferences：字符串原样保存，其他对象保存为 JSON
 */
public class PreferenceUtil {
    private static SharedPreferences sPreferences;
    private static final Gson sGson = new Gson();

    public static void init() {
        sPreferences = CustomApplication.getInstance().getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    public static void set(String key, Object value) {
        // set(key, null) stores the JSON text null, which getObject later reads back as null.
        String content = value instanceof String ? (String) value : sGson.toJson(value);
        // apply updates memory at once and writes to disk in the background.
        sPreferences.edit().putString(key, content).apply();
    }

    /**
     * 没有保存时为空串
     */
    public static String getString(String key) {
        return sPreferences.getString(key, "");
    }

    /**
     * 没有保存时为 null
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        return sGson.fromJson(sPreferences.getString(key, null), clazz);
    }

    /**
     * 没有保存时为空列表
     */
    public static <T> List<T> getList(String key, Type type) {
        // type must describe the list, for example through Gson's TypeToken; a class literal alone
        // loses the element type.
        List<T> list = sGson.fromJson(sPreferences.getString(key, null), type);
        return list == null ? new ArrayList<T>() : list;
    }

    public static boolean constains(String key) {
        return sPreferences.contains(key);
    }

    public static void remove(String key) {
        sPreferences.edit().remove(key).apply();
    }

    public static void clearAll() {
        sPreferences.edit().clear().apply();
    }
}
