// Stand-in for a Google Mobile Ads SDK internal: provides the application Context.
package app.ads;

import android.content.Context;

public final class ApplicationContextProvider implements InstanceProvider<Context> {
    private final Context context;

    public ApplicationContextProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Context get() {
        return context;
    }
}
