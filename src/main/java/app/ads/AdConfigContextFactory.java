package app.ads;

import android.content.Context;

public final class AdConfigContextFactory implements InstanceFactory<AdConfigContext> {
   public final InstanceProvider<Context> contextProvider;
   public final InstanceProvider<com.google.android.gms.internal.ads.j1_2> configProvider;

   @Override
   public AdConfigContext get() {
      // The context provider must be an ApplicationContextProvider, or the cast throws
      // ClassCastException. Each call builds a new AdConfigContext.
      return new AdConfigContext(((ApplicationContextProvider)this.contextProvider).getContext(), this.configProvider.get());
   }

   public AdConfigContextFactory(InstanceProvider<Context> contextProvider, InstanceProvider<com.google.android.gms.internal.ads.j1_2> configProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
   }
}
