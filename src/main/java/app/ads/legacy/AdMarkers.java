/*
 * Deprecated grouping of two empty nested marker interfaces with no methods.
 */
package app.ads.legacy;

@Deprecated
public interface AdMarkers {

    interface MarkerListener {
    }

    interface MarkerCallback {
    }
}
