/*
 * Receives extraction start, progress and error notifications as bundles; errors carry a second
 * bundle.
 */
package oblanex;

import android.os.Bundle;
import android.os.IInterface;

public interface AssetPackExtractionCallback extends IInterface {
    void onExtractionStarted(Bundle metadata);

    void onExtractionProgress(Bundle metadata);

    void onExtractionError(Bundle metadata, Bundle errors);
}
