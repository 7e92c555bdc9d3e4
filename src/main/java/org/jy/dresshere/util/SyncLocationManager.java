/*
 * Wraps two AMap location clients behind a lazily created singleton. One client repeats fixes
 * while started, and the other takes a single fix and reports it to a caller's listener. Every
 * successful fix from either client passes through ILocationListener, which stores it as the last
 * location read by getLastLocation and isLocationSuccess. OnceLocationListener unregisters itself
 * from the single-fix client after its first result, then calls onSuccess or onFail. Both clients
 * are built with the application context on the first getInstance call.
 */
package org.jy.dresshere.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.socks.library.KLog;

import org.jy.dresshere.context.AppApplication;

/**
 * 该类用于获得定位信息
 */

public class SyncLocationManager {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private volatile static SyncLocationManager mInstance;

    private AMapLocationClient mCycleLocationClient;//循环定位的实例
    private AMapLocationClient mOnceLocationClient;//单次定位的实例
    private AMapLocation mLastLocation;//上一次定位的信息


    public static SyncLocationManager getInstance() {
        if (mInstance == null) {
            synchronized (SyncLocationManager.class) {
                if (mInstance == null) {
                    mInstance = new SyncLocationManager();
                }
            }
        }
        return mInstance;
    }

    private SyncLocationManager() {
        init();
    }

    private void init() {
        // Using the application context means neither client holds a reference to an activity.
        mCycleLocationClient = new AMapLocationClient(AppApplication.getInstance());
        mOnceLocationClient = new AMapLocationClient(AppApplication.getInstance());

        mCycleLocationClient.setLocationOption(getLocationOption(false));
        mOnceLocationClient.setLocationOption(getLocationOption(true));

        // Only the cycle client gets a fixed listener. The once client receives a listener on each
        // request instead.
        mCycleLocationClient.setLocationListener(cycleLocationListener);
    }

    private void setLastLocation(AMapLocation aMapLocation) {
        this.mLastLocation = aMapLocation;
    }

    public AMapLocation getLastLocation() {
        return mLastLocation;
    }


    /**
     * 获取单次定位
     */
    public void requestOnceLocation(OnceLocationListener aListener) {

        if (aListener == null) {
            // With no caller listener, a do-nothing listener is used, so the fix still updates the
            // last location.
            mOnceLocationClient.setLocationListener(new SimpleLocationListener());
        } else {
            mOnceLocationClient.setLocationListener(aListener);
        }

        mOnceLocationClient.startLocation();
    }

    /**
     * 开启循环定位
     */
    public void startCycleLocation() {
        mCycleLocationClient.startLocation();
    }

    /**
     * 停止循环定位
     */
    public void stopCycleLocation() {
        mCycleLocationClient.stopLocation();
    }

    /**
     * 注销单次定位监听器
     */
    private void unRegisterOnceListener(OnceLocationListener aListener) {
        mOnceLocationClient.unRegisterLocationListener(aListener);
    }

    /**
     * 是否获取到定位信息
     */
    public boolean isLocationSuccess() {
        // This becomes true after any successful fix from either client and is never reset to
        // false.
        return null == mLastLocation ? false : true;
    }

    private class SimpleLocationListener extends OnceLocationListener {

        @Override
        public void onSuccess(AMapLocation aLocation) {

        }

        @Override
        public void onFail(int aErrorCode) {

        }
    }

    abstract static class ILocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aLocation) {
            // An error code of 0 means success. A null location or any other code is handled as a
            // failure.
            if (null != aLocation && 0 == aLocation.getErrorCode()) {
                KLog.e("定位成功:" + aLocation.getAddress()+",,,"+aLocation.getLatitude()+","+aLocation.getLongitude());
                //定位成功
                SyncLocationManager.getInstance().setLastLocation(aLocation);
                onLocationSuccess(aLocation);
            } else {
                //定位失败
                KLog.e("定位失败:" + (null == aLocation ? "location is null" : aLocation.getErrorCode()));
                // A null location has no error code to read, so 2333 is passed on in its place.
                int code = null == aLocation ? 2333 : aLocation.getErrorCode();
                onLocationFail(code);
            }
        }

        public void onLocationSuccess(AMapLocation aLocation) {
        }

        public void onLocationFail(int aErrorCode) {
        }
    }

    /**
     * This listener has no overrides, so cycle fixes only log and update the last location.
     */
    private ILocationListener cycleLocationListener = new ILocationListener() {
    };

    public static abstract class OnceLocationListener extends ILocationListener {

        public abstract void onSuccess(AMapLocation aLocation);

        public abstract void onFail(int aErrorCode);

        @Override
        public void onLocationSuccess(AMapLocation aLocation) {
            // The listener unregisters itself before calling back, so later reports from the once
            // client no longer reach it.
            SyncLocationManager.getInstance().unRegisterOnceListener(this);
            onSuccess(aLocation);
        }

        @Override
        public void onLocationFail(int aErrorCode) {
            SyncLocationManager.getInstance().unRegisterOnceListener(this);
            onFail(aErrorCode);
        }
    }


    private AMapLocationClientOption getLocationOption(boolean isOnce) {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        // The 2000 ms interval matters only for the cycle client, because setOnceLocation stops
        // the once client after one fix.
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(isOnce);//设置是否单次定位
        mOption.setOnceLocationLatest(isOnce);//设置是否等待wifi刷新
        // setLocationProtocol is static, so it sets HTTP for every client, not just this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(true); //使用缓存定位

        return mOption;
    }

}
