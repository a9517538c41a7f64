// Part of the AMap search stand-in (not in the real SDK): the places GeocodeSearch and PoiSearchV2 answer from, in
// place of AMap's servers. A run or test sets them with Places.set(..), or, until then, with the system property
// "amap.places" = "name|address|city|lat|lng;name|address|city|lat|lng;...".
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Places {
    public static final class Place {
        public final String name;
        public final String address;
        public final String city;
        public final double latitude;
        public final double longitude;

        public Place(String name, String address, String city, double latitude, double longitude) {
            this.name = name;
            this.address = address;
            this.city = city;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private static List<Place> places;

    private Places() {
    }

    public static synchronized void set(Place... list) {
        places = new ArrayList<>(Arrays.asList(list));
    }

    public static synchronized List<Place> all() {
        if (places == null) places = parse(System.getProperty("amap.places"));
        return new ArrayList<>(places);
    }

    private static List<Place> parse(String value) {
        List<Place> list = new ArrayList<>();
        if (value == null) return list;
        for (String entry : value.split(";")) {
            if (entry.trim().isEmpty()) continue;
            String[] f = entry.split("\\|");
            list.add(new Place(f[0].trim(), f[1].trim(), f[2].trim(), Double.parseDouble(f[3].trim()), Double.parseDouble(f[4].trim())));
        }
        return list;
    }
}
