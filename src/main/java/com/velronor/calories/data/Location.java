package com.velronor.calories.data;

/**
 * A device position in degrees, handed to a web page as JSON {@code {latitude, longitude}}.
 */
public class Location {

    private final double latitude;

    private final double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
