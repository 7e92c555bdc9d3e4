/*
 * Stand-in for AMapLocationListener of the AMap location SDK (com.amap.api.location), not used here
 * because the SDK needs the device's GPS and its maker's servers. Told each location on the main
 * thread.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
