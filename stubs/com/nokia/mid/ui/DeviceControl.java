package com.nokia.mid.ui;

/**
 * Stand-in for Nokia UI API's DeviceControl, which is not on Maven Central. An emulator has no
 * vibra motor, so a vibra request does nothing.
 */
public class DeviceControl {
    public static void startVibra(int frequency, long duration) {
    }
}
