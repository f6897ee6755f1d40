// Stand-in for a Google Play services internal: the AIDL interface that a Binder stub serves.
package app.ads;

public interface RemoteService {
}
