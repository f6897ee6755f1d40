/*
 * Holds nine dependencies in untyped fields and uses them in two ways. b() resolves them as
 * providers and builds an n_2 from the results, while buildUri() reads the same fields as strings
 * to build a ComponentUri.
 */
package app.uri;

import android.content.Context;

import oblanex.Lazy;
import oblanex.Provider2;
import oblanex.Providers;

import com.google.android.play.core.assetpacks.d0_2;
import com.google.android.play.core.assetpacks.g0_2;
import com.google.android.play.core.assetpacks.n_2;
import com.google.android.play.core.assetpacks.o0_2;
import com.google.android.play.core.assetpacks.q1_2;
import com.google.android.play.core.assetpacks.w_2;

import config.AssetPackConfig;

public final class UriProvider
  implements Provider2
{
  public Object configProvider;
  public Object contextProvider;
  public Object extractorProvider;
  public Object installerProvider;
  public Object executorProvider;
  public Object clockProvider;
  public Object listenerProvider;
  public Object notificationProvider;
  public Object sessionProvider;
  
  public UriProvider(Provider2 contextProvider, Provider2 notificationProvider, Provider2 listenerProvider, Provider2 sessionProvider, Provider2 extractorProvider, Provider2 installerProvider, Provider2 configProvider, Provider2 executorProvider, Provider2 clockProvider)
  {
    this.contextProvider = contextProvider;
    this.notificationProvider = notificationProvider;
    this.listenerProvider = listenerProvider;
    this.sessionProvider = sessionProvider;
    this.extractorProvider = extractorProvider;
    this.installerProvider = installerProvider;
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
    this.clockProvider = clockProvider;
  }
  
  /**
   * Passes the fields in order as scheme, username, password, host, path, opaque path, query,
   * fragment and scheme-specific part, so each must hold a String or null when this is called.
   */
  public ComponentUri buildUri()
  {
    return new ComponentUri((String)contextProvider, (String)notificationProvider, (String)listenerProvider, (String)sessionProvider, (String)extractorProvider, (String)installerProvider, (String)configProvider, (String)executorProvider, (String)clockProvider);
  }
  
  /**
   * Leaves every field null; they are public and can be set before use.
   */
  public UriProvider() {}
  
  @Override
  public Object b()
  {
    // The context field must hold a q1_2, not just any Provider2, or this cast fails.
    Context context = ((q1_2)contextProvider).b();
    Object notification = ((Provider2)notificationProvider).b();
    Object listener = ((Provider2)listenerProvider).b();
    // Session, executor and clock are wrapped by Providers.lazy rather than resolved here, while
    // the other six providers are called immediately.
    Lazy session = Providers.lazy((Provider2)sessionProvider);
    Object extractor = ((Provider2)extractorProvider).b();
    Object installer = ((Provider2)installerProvider).b();
    AssetPackConfig config = (AssetPackConfig)((Provider2)configProvider).b();
    Lazy executor = Providers.lazy((Provider2)executorProvider);
    Lazy clock = Providers.lazy((Provider2)clockProvider);
    return new n_2(context, (o0_2)notification, (d0_2)listener, session, (g0_2)extractor, (w_2)installer, config, executor, clock);
  }
}
