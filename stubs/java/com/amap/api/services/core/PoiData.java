/*
 * Part of the stand-in for the AMap SDKs (com.amap.api), not used here because they need the device's
 * GPS and their maker's servers: reads the small POI list shipped beside this class (pois.tsv), which
 * the search and the location stand-ins look through.
 */
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PoiData {

    private static List<PoiItem> pois;

    private PoiData() {
    }

    public static synchronized List<PoiItem> all() {
        if (pois == null) {
            List<PoiItem> list = new ArrayList<>();
            InputStream in = PoiData.class.getResourceAsStream("pois.tsv");
            if (in != null) {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        String[] f = line.split("\t");
                        if (line.startsWith("#") || f.length < 8) {
                            continue;
                        }
                        list.add(new PoiItem(f[0], f[1], f[2], f[3], f[4], f[5],
                                new LatLonPoint(Double.parseDouble(f[6]), Double.parseDouble(f[7]))));
                    }
                    reader.close();
                } catch (IOException e) {
                    // what was read so far is kept
                }
            }
            pois = Collections.unmodifiableList(list);
        }
        return pois;
    }
}
