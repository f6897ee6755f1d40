// Stand-in for Dagger's Factory as bundled in the Google Mobile Ads SDK: hands on to dagger.internal.Factory.
package app.ads;

public interface InstanceFactory<T> extends dagger.internal.Factory<T> {
}
