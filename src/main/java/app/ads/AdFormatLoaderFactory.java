/*
 * Creates loader entries by name: it looks the name up in the registry and pairs a found loader
 * with a new n3_2 and the name.
 */
package app.ads;

import org.json.JSONObject;

public final class AdFormatLoaderFactory implements LoaderFactory<FormatLoader, com.google.android.gms.internal.ads.n3_2> {
   public final com.google.android.gms.internal.ads.t3_2 registry;

   @Override
   public final LoaderEntry<FormatLoader, com.google.android.gms.internal.ads.n3_2> create(String name, JSONObject config) {
      FormatLoader loader = this.registry.a(name);
      // An unknown name gives null instead of an entry, and the config argument is never read.
      return loader == null ? null : new LoaderEntry<>(loader, new com.google.android.gms.internal.ads.n3_2(), name);
   }

   public AdFormatLoaderFactory(com.google.android.gms.internal.ads.t3_2 registry) {
      this.registry = registry;
   }
}
