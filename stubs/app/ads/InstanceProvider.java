// Stand-in for javax.inject.Provider as bundled in the Google Mobile Ads SDK: hands on to it.
package app.ads;

public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
