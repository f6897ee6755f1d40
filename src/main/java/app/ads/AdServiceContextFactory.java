/*
 * Dagger factory that creates a new AdServiceContext on each get() by asking both the context and
 * service providers at that moment; the factory itself keeps no built instance.
 */
package app.ads;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdServiceContextFactory implements Factory<AdServiceContext> {
   public final Provider<Context> contextProvider;
   public final Provider<AdService> serviceProvider;

   @Override
   public AdServiceContext get() {
      return new AdServiceContext(this.contextProvider.get(), this.serviceProvider.get());
   }

   public AdServiceContextFactory(Provider<Context> contextProvider, Provider<AdService> serviceProvider) {
      this.contextProvider = contextProvider;
      this.serviceProvider = serviceProvider;
   }
}
