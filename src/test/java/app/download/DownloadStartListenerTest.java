/*
 * Checks that DownloadStartListener turns a WebView download callback into a start of
 * AddDownloadActivity, with the URL in its init params and request code 4. On Android 9 it first
 * asks for storage permissions. The test answers that request through PermissionHelper, as the
 * browser's result callback would, and expects the screen only after a grant. The SDK level is
 * forced through a static field and restored after each test.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddDownloadActivity;
import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddInitParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import permissions.PermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class DownloadStartListenerTest {
    private static final String FILE = "https://example.com/files/report.pdf";
    /**
     * The real SDK level is captured before any test overwrites it.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private Activity activity;
    private DownloadStartListener listener;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        listener = new DownloadStartListener(activity);
    }

    @After
    public void restoreSdk() {
        // Restoring it keeps the forced level from leaking into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private void download() {
        // The arguments are URL, user agent, content disposition, MIME type and content length.
        listener.onDownloadStart(FILE, "Mozilla/5.0", "attachment", "application/pdf", 1024);
    }

    private void assertOpensAddDownload() {
        // The screen is started for a result, so it is read from the started-for-result queue.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddDownloadActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(FILE, ((AddInitParams) started.intent.getSerializableExtra("init_params")).url);
        assertEquals(4, started.requestCode);
    }

    /** Android 9: the storage permissions are asked for and the user answers each with result. */
    private void downloadOnAndroid9Answering(int result) {
        // Build.VERSION_CODES.P is API 28, the level that takes the permission path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        download();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The system's permission dialog is the activity started for the request.
        shadowOf(activity).getNextStartedActivityForResult();
        // Every requested permission gets the same answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // What the browser's onRequestPermissionsResult hands on.
        PermissionHelper.getInstance().notifyPermissionsChange(request.requestedPermissions, results);
    }

    @Test
    public void aDownloadOpensTheAddDownloadScreenWithItsUrl() {
        // At the runner's default SDK level the screen opens with no permission request.
        download();
        assertOpensAddDownload();
    }

    @Test
    public void onAndroid9ADeniedPermissionOpensNothingAndAGrantedOneOpensTheScreen() {
        downloadOnAndroid9Answering(PackageManager.PERMISSION_DENIED);
        // After a denial, nothing follows the permission dialog.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        downloadOnAndroid9Answering(PackageManager.PERMISSION_GRANTED);
        assertOpensAddDownload();
        // A grant starts the screen exactly once.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
