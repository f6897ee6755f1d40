/*
 * Dagger factory that builds a new AdConfigContext on every get() from the context provider, read
 * as an ApplicationContextProvider, and the config provider's current value.
 */
package app.ads;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdConfigContextFactory implements Factory<AdConfigContext> {
   public final Provider<Context> contextProvider;
   public final Provider<com.google.android.gms.internal.ads.j1_2> configProvider;

   @Override
   public AdConfigContext get() {
      // The cast requires contextProvider to be an ApplicationContextProvider; any other Provider
      // fails here with ClassCastException.
      return new AdConfigContext(((ApplicationContextProvider)this.contextProvider).getContext(), this.configProvider.get());
   }

   public AdConfigContextFactory(Provider<Context> contextProvider, Provider<com.google.android.gms.internal.ads.j1_2> configProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
   }
}
