/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKGeocoderAddressComponent), an outside
 * service that no registry serves: the parts of an address.
 */
package com.baidu.mapapi.search;

public class MKGeocoderAddressComponent {
    public String province;
    public String city;
    public String district;
    public String street;
}
