// Stand-in for the AMap search SDK's GeocodeResult: the type of the forward-geocoding callback, which the app never asks for.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
