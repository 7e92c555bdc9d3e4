/*
 * Parses server dates into epoch milliseconds, formats dates and amounts, masks and checks phone
 * and ID numbers, and percent-encodes links. Patterns are compiled once; date formats are created
 * on each call.
 */
package jerry.framework.util;

import android.net.Uri;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 字符串处理：日期、金额、手机号、身份证号、链接
 */
public class StringUtil {
    private static final Pattern CELL_PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Checks only the shape, 15 digits or 17 digits plus a digit or X; the check digit is not
     * verified.
     */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    /**
     * 服务器时间为 ISO 8601 的 UTC 时间，如 2017-10-01T08:30:00.000Z，也接受 yyyy-MM-dd HH:mm:ss、yyyy-MM-dd
     * 和毫秒数；无法解析时为 0
     */
    public static long getRealDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        if (TextUtils.isDigitsOnly(date)) {
            return Long.parseLong(date);
        }
        // parse accepts a matching prefix, so order matters: with yyyy-MM-dd first, 2017-10-01
        // 08:30:00 would parse as midnight and lose its time.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Only the Z patterns are UTC; the others use the device's default time zone.
            if (pattern.endsWith("'Z'")) {
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            try {
                return format.parse(date).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 空的日期为空串
     */
    public static String formatDate(String date, String pattern) {
        return TextUtils.isEmpty(date) ? "" : formatDate(getRealDate(date), pattern);
    }

    /**
     * 四舍五入保留两位小数
     */
    public static double formatDouble(double value) {
        // Going through Double.toString keeps the decimal as written: 2.675 rounds to 2.68, while
        // its exact binary value would round to 2.67.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 11 位手机号隐去中间四位：13812345678 为 138****5678，其他原样返回
     */
    public static String formatSecretPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // Any 11-character string is masked, whether it holds digits or not.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isCellPhone(String phone) {
        return phone != null && CELL_PHONE.matcher(phone).matches();
    }

    public static boolean isIdCard(String idNo) {
        return idNo != null && ID_CARD.matcher(idNo).matches();
    }

    /**
     * 对链接中的中文、空格等编码，保留链接本身的分隔符
     */
    public static String encodeUrl(String url) {
        // % is kept so existing escapes are not encoded again.
        return url == null ? null : Uri.encode(url, ":/?&=#%@+,;~");
    }
}
