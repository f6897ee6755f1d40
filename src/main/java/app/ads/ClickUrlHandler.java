/*
 * Handles click messages: it reads the URL under key "u", prepares it for the view, and runs
 * ClickResultCallback on the background executor once that future completes.
 */
package app.ads;

import java.util.Map;

import app.concurrent.CallbackRunnable;
import logging.AdLog;

public final class ClickUrlHandler implements GmsgHandler {
  public static final GmsgHandler INSTANCE = new ClickUrlHandler();

  @Override
  public final void handle(Object obj, Map map) {
    com.google.android.gms.internal.ads.x1_2 view = (com.google.android.gms.internal.ads.x1_2) obj;
    String url = (String) map.get("u");
    // A missing URL is only logged, and nothing is prepared.
    if (url == null) {
      AdLog.warn("URL missing from click GMSG.");
      return;
    }
    AdFuture<String> future = ClickGmsgs.prepareClickUrl(view, url);
    future.addListener(new CallbackRunnable(future, new ClickResultCallback(view, 0)), AdExecutors.background);
  }
}
