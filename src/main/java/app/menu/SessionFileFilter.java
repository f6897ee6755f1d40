package app.menu;

import java.io.File;
import java.io.FileFilter;

/** Accepts the files that hold a named session's tabs. */
public final class SessionFileFilter implements FileFilter {
  public static final SessionFileFilter INSTANCE = new SessionFileFilter();

  @Override
  public boolean accept(File file) {
    return file.isFile() && file.getName().startsWith(TabManager.SESSION_PREFIX);
  }
}
