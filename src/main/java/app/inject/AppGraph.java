package app.inject;

import android.content.SharedPreferences;

/** The app's object graph, made once by the Application. */
public interface AppGraph {
    SharedPreferences sharedPreferences();
}
