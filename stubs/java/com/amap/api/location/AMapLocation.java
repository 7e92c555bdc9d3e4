/*
 * Stand-in for AMapLocation of the AMap location SDK (com.amap.api.location), not used here because the
 * SDK needs the device's GPS and its maker's servers: a position with its address parts, or an
 * error code other than 0.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private int errorCode;
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    void setAddressParts(String province, String city, String cityCode, String district, String address) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.address = address;
    }
}
