package app.ads;

import android.content.Context;

public final class AdServiceContextFactory implements InstanceFactory<AdServiceContext> {
   public final InstanceProvider<Context> contextProvider;
   public final InstanceProvider<AdService> serviceProvider;

   @Override
   public AdServiceContext get() {
      // Each call queries both providers again and builds a new AdServiceContext; nothing is
      // cached here.
      return new AdServiceContext(this.contextProvider.get(), this.serviceProvider.get());
   }

   public AdServiceContextFactory(InstanceProvider<Context> contextProvider, InstanceProvider<AdService> serviceProvider) {
      this.contextProvider = contextProvider;
      this.serviceProvider = serviceProvider;
   }
}
