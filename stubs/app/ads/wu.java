// Stand-in for the Google Mobile Ads adapter-creator binder.
package app.ads;

public class wu {
}
