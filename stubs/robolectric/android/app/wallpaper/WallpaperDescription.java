/*
 * Stand-in for a framework class of a later Android than the host's SDK 35: Robolectric 4.18.1's
 * WallpaperManager shadow names it in its methods, and without it the shadow cannot load, so no
 * wallpaper could be set under Robolectric. Nothing here calls it; it only has to exist.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
