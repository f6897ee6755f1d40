/*
 * Turns one provider into one of three results by id: resources (id 0), the ConnectivityManager
 * from e0.a_2.d_2.b (id 1), or, for any other id, a CachingTokenStore. Every get() recomputes its
 * result.
 */
package app.inject;

import dagger.internal.Provider;
import android.app.Application;
import android.net.ConnectivityManager;

import java.util.Objects;

public final class ResourceFactory implements Provider {

    public final AppModule module;
    /**
     * Named application, but in the graph id 2 receives the cacheControl provider here, and get()
     * casts its value to yc.e_2.
     */
    public final Provider<Application> application;
    public final int id;


    public ResourceFactory(AppModule module, Provider application, int id) {
        this.id = id;
        switch (id) {
            case 0:
                this.module = module;
                this.application = application;
                break;
            case 1:
                this.module = module;
                this.application = application;
                break;
            default:
                this.module = module;
                this.application = application;
                break;
        }
    }

    @Override
    public Object get() {
        switch (id) {
            case 0: return application.get().getResources();
            case 1: {
                Object connectivityManager = e0.a_2.d_2.b(application.get(), ConnectivityManager.class);
                // Throws NullPointerException rather than returning a null manager.
                Objects.requireNonNull(connectivityManager);
                return (ConnectivityManager) connectivityManager;
            }
            default: {
                yc.e_2 cc = (yc.e_2) (Object) application.get();
                return new CachingTokenStore(cc);
            }
        }
    }
}
