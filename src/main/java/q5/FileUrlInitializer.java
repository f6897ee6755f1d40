package q5;

import android.app.Activity;

import java.io.File;

import web.WebTab;

/** Opens a file:// address, or the fallback page when the file can't be read. */
public final class FileUrlInitializer implements TabInitializer {
  public final String url;
  public final Activity activity;
  public final TabInitializer fallback;

  public FileUrlInitializer(String url, Activity activity, TabInitializer fallback) {
    this.url = url;
    this.activity = activity;
    this.fallback = fallback;
  }

  @Override
  public void initialize(WebTab tab) {
    String path = android.net.Uri.parse(url).getPath();
    if (path != null && new File(path).canRead()) {
      tab.loadUrl(url);
    } else {
      fallback.initialize(tab);
    }
  }
}
