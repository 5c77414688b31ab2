package com.sysaren.myapplication.model;

/**
 * 路程距离与时长 (duration in seconds, distance in metres, both as text).
 */
public class Distance {
    private String duration;
    private String distance;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
