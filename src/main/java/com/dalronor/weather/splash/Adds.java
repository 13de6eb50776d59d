package com.dalronor.weather.splash;

/**
 * Ad settings: the response that turns the banner on when it contains "yes", and the banner's
 * ad unit id.
 */
public class Adds {

    private final String response;
    private final String banner_id;

    public Adds(String response, String banner_id) {
        this.response = response;
        this.banner_id = banner_id;
    }

    public String getResponse() {
        return response;
    }

    public String getBanner_id() {
        return banner_id;
    }
}
