/*
 * Stand-in for AMapLocationClient of the AMap location SDK (com.amap.api.location), not used here
 * because the SDK needs the device's GPS and its maker's servers. The position comes from a setting of
 * this machine: the system property dresshere.location names a city or a place of the POI list that
 * the search stand-in ships (default 上海市), and the first place of that list that matches is the
 * answer; a name that matches none gives a failed location. Each listener is told on the main thread,
 * once or every interval, as the option says.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    private static final String LOCATION_SETTING = "dresshere.location";
    private static final String DEFAULT_LOCATION = "上海市";
    private static final int ERROR_UNKNOWN_PLACE = 8;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = currentLocation();
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location);
            }
            if (started && !option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            } else {
                started = false;
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Adds a listener; each one added is told until it is unregistered.
     */
    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private AMapLocation currentLocation() {
        String place = System.getProperty(LOCATION_SETTING, DEFAULT_LOCATION);
        AMapLocation location = new AMapLocation("lbs");
        for (PoiItem poi : PoiData.all()) {
            if (poi.getCityName().equals(place) || poi.getTitle().equals(place)) {
                location.setLatitude(poi.getLatLonPoint().getLatitude());
                location.setLongitude(poi.getLatLonPoint().getLongitude());
                location.setTime(System.currentTimeMillis());
                if (option.isNeedAddress()) {
                    location.setAddressParts(poi.getProvinceName(), poi.getCityName(), poi.getCityCode(), poi.getAdName(),
                            poi.getSnippet());
                }
                return location;
            }
        }
        location.setErrorCode(ERROR_UNKNOWN_PLACE);
        return location;
    }
}
