/*
 * Declares the seven asset pack operations carried over binder; each takes a pack name and reports
 * its outcome through the AssetModuleCallback, since every method returns void. AssetModuleProxy
 * implements it for remote calls, and AssetModuleStub dispatches incoming calls to it.
 */
package oblanex;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AssetModuleService extends IInterface {
    void startDownload(String packName, Bundle args, Bundle metadata, AssetModuleCallback callback);

    void startExtraction(String packName, Bundle args, Bundle metadata, AssetModuleCallback callback);

    void cancelDownload(String packName, Bundle args, AssetModuleCallback callback);

    void getPackStates(String packName, Bundle args, Bundle metadata, AssetModuleCallback callback);

    void removePack(String packName, Bundle args, AssetModuleCallback callback);

    void notifyChunkTransfer(String packName, List<Bundle> chunkRefs, Bundle metadata, AssetModuleCallback callback);

    void requestVerification(String packName, Bundle args, Bundle metadata, AssetModuleCallback callback);
}
