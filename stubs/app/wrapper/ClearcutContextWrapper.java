// Stand-in for Play services' object wrapper around the context handed to the Clearcut logger.
package app.wrapper;

import android.content.Context;

public final class ClearcutContextWrapper {
    public final Context context;

    public ClearcutContextWrapper(Context context) {
        this.context = context;
    }
}
