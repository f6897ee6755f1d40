/*
 * Receives the asset module service's reports as bundles: status changes, chunk lists, pack status
 * and errors.
 */
package oblanex;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AssetModuleCallback extends IInterface {
    void onStatusChanged(Bundle metadata, Bundle packState);
    void onChunkList(List<Bundle> chunks);
    void onPackStatus(Bundle packState);
    void onError(Bundle metadata, Bundle errors);
}
