// Stand-in for OkHttp's Cache under a short name.
package yc;

import java.io.File;

import okhttp3.Cache;

public final class d_2 {
    public final Cache cache;

    public d_2(File directory, long maxSize) {
        cache = new Cache(directory, maxSize);
    }
}
