// Stand-in for the Google Mobile Ads SDK's signal holder that one AdSignalLogger role keeps.
package app.ads;

public final class SignalHolder {
}
