package app.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import app.ui.Injector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppGraphImplTest {
    @Test
    public void givesOneSharedUserPreferencesAndTheDefaultSharedPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        AppGraphImpl graph = (AppGraphImpl) Injector.component(context);
        assertSame(graph, Injector.component(context));
        assertSame(graph.sessionStore.get(), graph.sessionStore.get());

        graph.sessionStore.get().setCookiesEnabled(false);
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(context).getBoolean("cookies", true));
        assertEquals(false, graph.sharedPreferences().getBoolean("cookies", true));
        assertEquals(false, graph.sharedPreferencesProvider.get().getBoolean("cookies", true));
    }
}
