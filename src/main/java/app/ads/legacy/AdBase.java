/*
 * Deprecated abstract base carrying only an empty nested listener marker interface.
 */
package app.ads.legacy;

@Deprecated
public abstract class AdBase {

    @Deprecated
    public interface BaseListener {
    }
}
