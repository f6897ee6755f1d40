// Stand-in for a Google Mobile Ads SDK internal: provides the application Context.
package app.ads;

import android.content.Context;

import javax.inject.Provider;

public final class ApplicationContextProvider implements Provider<Context> {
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
