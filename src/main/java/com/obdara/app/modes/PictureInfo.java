/*
 * Collects the EXIF facts of one picture through setters; the class has no getters, so it never
 * reads the values back itself.
 */
package com.obdara.app.modes;

/**
 * What the EXIF data of a picture tells: camera, time, size, place.
 */
public class PictureInfo {
    private String make;
    private String model;
    private String time;
    private String length;
    private String width;
    /**
     * Latitude and longitude are doubles that start at 0.0, so an unset coordinate cannot be told
     * apart from a real zero.
     */
    private double latitude;
    private double longitude;
    private String address;

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
