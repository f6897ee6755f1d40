/*
 * Checks that SnackbarUtilsKt.makeSnackbar with Gravity.TOP puts the snackbar's view straight into
 * the activity's coordinator, shows the text, and sets top gravity with a 30 dp top margin and no
 * bottom margin.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevik.sbrowserlite.R;
import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.DimensionsKt;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {
    @Test
    public void topSnackbarShowsOnTheCoordinatorWithATopMargin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity, null);
        // With this id, and set as the content view, this coordinator is the parent that the
        // assertion below expects.
        coordinator.setId(R.id.coordinator_layout);
        activity.setContentView(coordinator);

        Snackbar snackbar = SnackbarUtilsKt.makeSnackbar(activity, "Page saved", 0, Gravity.TOP);

        ViewGroup bar = (ViewGroup) snackbar.getView();
        assertSame(coordinator, bar.getParent());
        // The bar's first child is read as the TextView that holds the message.
        assertEquals("Page saved", ((TextView) bar.getChildAt(0)).getText().toString());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bar.getLayoutParams();
        assertEquals(Gravity.TOP, params.gravity);
        // dpToPx converts 30 dp with the test device's density, so the check matches whatever
        // density the run uses.
        assertEquals(DimensionsKt.dpToPx(30f), params.topMargin);
        assertEquals(0, params.bottomMargin);
    }
}
