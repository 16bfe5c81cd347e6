package cache;

import app.image.ImageLruCache;

public final class BitmapCache implements Cache {

    public static final BitmapCache INSTANCE = new BitmapCache();

    public static final ImageLruCache lruBitmaps;

    static {
        final int scaleFactor = 8;  // an eighth of the maximum memory, in kilobytes
        final int maxCacheSize = 10 * 1024; // 10 MB in kilobytes

        // Uses an eighth of max memory in KB, capped at 10240. For example, 256 MB gives 32768 KB,
        // capped to 10240; 64 MB gives 8192.
        final int cacheSize = Math.min((int) (Runtime.getRuntime().maxMemory() / 1024 / scaleFactor), maxCacheSize);

        lruBitmaps =
                new ImageLruCache(cacheSize, 1);
    }
}
