package com.galdarix.freedownload.ads.AppopenAds;

/**
 * Told once when an app-open ad attempt ends: true when the shown ad was closed, false when it
 * could not be loaded or shown.
 */
public interface adAppOpenListener {
    void afterEventAction(boolean isClosed);
}
