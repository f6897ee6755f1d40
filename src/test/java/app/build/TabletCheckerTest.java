/*
 * Checks that TabletChecker treats a large screen as not a tablet and an xlarge one as a tablet.
 * Both answers come from one checker after the qualifiers change, so it reads the current
 * configuration on each call.
 */
package app.build;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabletCheckerTest {
    @Test
    public void onlyAnExtraLargeScreenIsATablet() {
        TabletChecker checker = new TabletChecker(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.setQualifiers("large");
        assertFalse(checker.isTablet());
        RuntimeEnvironment.setQualifiers("xlarge");
        assertTrue(checker.isTablet());
    }
}
