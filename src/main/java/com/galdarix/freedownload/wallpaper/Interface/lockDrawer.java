/*
 * Callback contract with one method, lockDrawer(), for implementers to react to.
 */
package com.galdarix.freedownload.wallpaper.Interface;

public interface lockDrawer {
    void lockDrawer();
}
