/* Stand-in for CacheUtils of AndroidUtilCode 1.x (com.blankj.utilcode.util; missing from the served
   utilcode 1.30.7): only the members this app calls, written from its callers. The entries live in
   files under the app's cache dir, kept by the served CacheDiskUtils. */
package com.blankj.utilcode.util;

public final class CacheUtils {

    private final CacheDiskUtils mDiskCache;

    private CacheUtils(CacheDiskUtils diskCache) {
        mDiskCache = diskCache;
    }

    /** The default cache: the "cacheUtils" dir in the app's cache dir. */
    public static CacheUtils getInstance() {
        return new CacheUtils(CacheDiskUtils.getInstance());
    }

    /** Deletes every cached entry; true when all files went. */
    public boolean clear() {
        return mDiskCache.clear();
    }
}
