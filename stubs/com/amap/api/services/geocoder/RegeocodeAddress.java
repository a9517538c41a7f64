// Stand-in for the AMap search SDK's RegeocodeAddress: the address found for a point.
package com.amap.api.services.geocoder;

/**
 * Holds only these five values, while the SDK's address also carries the province, township, roads
 * and nearby places.
 */
public class RegeocodeAddress {
    private final String building;
    private final String formatAddress;
    private final String city;
    private final String district;
    private final StreetNumber streetNumber;

    public RegeocodeAddress(String building, String formatAddress, String city, String district, StreetNumber streetNumber) {
        this.building = building;
        this.formatAddress = formatAddress;
        this.city = city;
        this.district = district;
        this.streetNumber = streetNumber;
    }

    public String getBuilding() {
        return building;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }
}
