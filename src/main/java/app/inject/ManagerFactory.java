/*
 * Builds one of the objects listed below from one dependency provider plus the module slot, chosen
 * by id. Nothing is stored in the factory between calls, so each get() works from scratch.
 */
package app.inject;

import dagger.internal.Provider;
import android.app.Application;
import android.content.ClipboardManager;
import android.net.ConnectivityManager;

import java.util.Objects;

import io.reactivex.Single;

import app.build.BuildInfo;
import app.build.BuildType;
import app.log.DebugLogger;
import app.log.ReleaseLogger;
import app.net.ClientSource;
import app.network.NetworkStatus;

/**
 * id 0 gives a logger, 1 a ClipboardManager, 2 a cached Single around a ClientSource, and 3 a
 * NetworkStatus. module is typed Object because id 3 stores a provider in it.
 */
public final class ManagerFactory implements Provider {
  public final Object module;
  /**
   * Typed Provider<BuildInfo>, yet ids 1 and 2 cast its value to Application and id 3 casts it to
   * ConnectivityManager; the id decides what it really holds.
   */
  public final Provider<BuildInfo> dependency;

  public final int id;

  public ManagerFactory(AppModule module, Provider dependency, int id) {
    this.id = id;
    switch (id) {
      case 0:
        this.module = module;
        this.dependency = dependency;
        break;
      case 1:
        this.module = module;
        this.dependency = dependency;
        break;
      default:
        this.module = module;
        this.dependency = dependency;
        break;
    }
  }

  /**
   * Sets id 3. The first argument becomes dependency and the second is stored in module, the
   * reverse of their field order.
   */
  public ManagerFactory(Provider dependency, Provider module) {
    this.id = 3;
    this.dependency = dependency;
    this.module = module;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: {
        BuildInfo buildInfo = dependency.get();
        // Reads buildInfo on each call, so the logger type follows buildType at call time.
        return buildInfo.buildType == BuildType.DEBUG ? new DebugLogger() : new ReleaseLogger();
      }
      case 1: {
        Application app = (Application) (Object) dependency.get();
        Object clipboardManager = e0.a_2.d_2.b(app, ClipboardManager.class);
        Objects.requireNonNull(clipboardManager);
        return (ClipboardManager) clipboardManager;
      }
      case 2: {
        Application app = (Application) (Object) dependency.get();
        ClientSource source = new ClientSource(app, (AppModule) module);
        // ClientSource gets the module field cast back to AppModule. The callable waits until the
        // Single is first subscribed, and cache() makes later subscribers share that one result.
        return Single.fromCallable(source).cache();
      }
      default: {
        ConnectivityManager cm = (ConnectivityManager) (Object) dependency.get();
        Application app = ((Provider<Application>) module).get();
        return new NetworkStatus(cm, app);
      }
    }
  }
}
