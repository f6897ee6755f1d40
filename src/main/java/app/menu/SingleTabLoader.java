package app.menu;

import java.util.concurrent.Callable;

import q5.TabInitializer;
import q5.UrlInitializer;

/** The one tab an incognito screen opens: the given address, or the default page with none. */
public final class SingleTabLoader implements Callable<TabInitializer> {
  private final String url;
  private final TabManager tabManager;

  public SingleTabLoader(String url, TabManager tabManager) {
    this.url = url;
    this.tabManager = tabManager;
  }

  @Override
  public TabInitializer call() {
    return url != null ? new UrlInitializer(url) : tabManager.defaultInitializer;
  }
}
