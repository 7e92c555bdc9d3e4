/*
 * Builds a bill number by joining the price, the current time to the millisecond
 * (yyyyMMddHHmmssSSS), and the last eight characters of the logged-in user's id.
 */
package org.jy.dresshere.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jy.dresshere.context.UserManager;

/**
 * 订单编号生成规则:
 * 商品价格+当前时间戳+用户尾数8位
 */

public class BillUtils {


    static SimpleDateFormat simpleDateFormat;

    static {
        simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);
    }

    public static String genBillNum(long price) {
        String s = simpleDateFormat.format(new Date());
        return price + s + getUserId();
    }

    private static String getUserId() {
        String re = "";
        try {
            if (UserManager.getInstance().isLogined()) {
                String userId = UserManager.getInstance().getUserId();
                // An id shorter than eight characters throws here, and the catch then leaves the
                // suffix empty, as does being logged out.
                re = userId.substring(userId.length() - 8, userId.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re;
    }
}
