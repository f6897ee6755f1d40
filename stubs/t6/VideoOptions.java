// Stand-in for the Google Mobile Ads VideoOptions: a native ad's video settings.
package t6;

public class VideoOptions {
}
