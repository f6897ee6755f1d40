/*
 * Binder interface through which an ActionResult is delivered to a listener.
 */
package app.ads;

import android.os.IInterface;

public interface ResultListener extends IInterface {
    void onResult(ActionResult result);
}
