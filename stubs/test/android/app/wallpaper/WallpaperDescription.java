package android.app.wallpaper;

/**
 * Stand-in for the host: Robolectric's WallpaperManager shadow names this SDK 36 class, which
 * SDK 35 lacks. Empty, on the test class path only.
 */
public final class WallpaperDescription {
}
