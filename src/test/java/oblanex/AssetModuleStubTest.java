/*
 * Checks a Binder-style service interface from both sides: a call made through AssetModuleProxy
 * must reach the stub with the same arguments and let the stub answer through the caller's
 * callback, and AssetModuleStub.asInterface must choose between the stub itself and a proxy.
 */
package oblanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetModuleStubTest {
    /** A service that answers a download with the pack's state. */
    static final class Service extends AssetModuleStub {
        /**
         * Records startDownload's inputs in order: pack name, the args' version string, then
         * metadata.
         */
        final List<Object> calls = new ArrayList<>();

        @Override
        public void startDownload(String packName, Bundle args, Bundle metadata, AssetModuleCallback callback) {
            calls.add(packName);
            calls.add(args.getString("version"));
            calls.add(metadata);
            Bundle state = new Bundle();
            state.putString("pack", packName);
            // Answers at once through the callback, so the test can read the state straight after
            // the call returns.
            callback.onPackStatus(state);
        }

        @Override public void startExtraction(String p, Bundle a, Bundle m, AssetModuleCallback c) {}
        @Override public void cancelDownload(String p, Bundle a, AssetModuleCallback c) {}
        @Override public void getPackStates(String p, Bundle a, Bundle m, AssetModuleCallback c) {}
        @Override public void removePack(String p, Bundle a, AssetModuleCallback c) {}
        @Override public void notifyChunkTransfer(String p, List<Bundle> c, Bundle m, AssetModuleCallback cb) {}
        @Override public void requestVerification(String p, Bundle a, Bundle m, AssetModuleCallback c) {}
        /**
         * Returning itself makes the stub its own binder, which is what asInterface is given in
         * the second test.
         */
        @Override public IBinder asBinder() { return this; }
    }

    /**
     * A binder that is not an AssetModuleStub, used both to capture the answer and to show
     * asInterface wrapping a foreign binder.
     */
    static final class Callback extends Binder implements AssetModuleCallback {
        Bundle packState;

        @Override public void onPackStatus(Bundle packState) { this.packState = packState; }
        @Override public void onStatusChanged(Bundle metadata, Bundle packState) {}
        @Override public void onChunkList(List<Bundle> chunks) {}
        @Override public void onError(Bundle metadata, Bundle errors) {}
        @Override public IBinder asBinder() { return this; }
    }

    @Test
    public void aProxyCallReachesTheStubWithItsArgumentsAndTheCallbackAnswers() {
        Service service = new Service();
        AssetModuleService proxy = new AssetModuleProxy(service);
        Bundle args = new Bundle();
        args.putString("version", "7");
        Callback callback = new Callback();

        proxy.startDownload("maps", args, null, callback);

        assertEquals("maps", service.calls.get(0));
        assertEquals("7", service.calls.get(1));
        // A null metadata bundle must arrive as null, not as an empty bundle.
        assertNull(service.calls.get(2));
        assertEquals("maps", callback.packState.getString("pack"));
    }

    @Test
    public void asInterfaceAnswersAnInProcessStubItselfAndProxiesOtherBinders() {
        Service service = new Service();
        assertSame(service, AssetModuleStub.asInterface(service));
        assertNull(AssetModuleStub.asInterface(null));
        // Any other binder, even one in this process, is wrapped in a proxy.
        assertTrue(AssetModuleStub.asInterface(new Callback()) instanceof AssetModuleProxy);
    }
}
