package tabs;

import android.os.Bundle;

/** A tab read back from the bundle that TabManager saved it in. */
public final class SavedTabModel extends TabModel {
  public static final String URL_KEY = "URL_KEY";
  public static final String TITLE_KEY = "TITLE_KEY";

  public SavedTabModel(Bundle bundle) {
    super(bundle.getString(URL_KEY, ""), bundle.getString(TITLE_KEY, ""));
  }
}
