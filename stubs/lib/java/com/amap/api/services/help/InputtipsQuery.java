/*
 * Stand-in for AMap's InputtipsQuery (input-tips search terms); it is not the real AMap SDK, which
 * cannot be had here. An empty or null city searches every city.
 */
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
