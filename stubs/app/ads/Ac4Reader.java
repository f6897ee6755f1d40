// Stand-in for ExoPlayer's AC-4 elementary stream reader (as bundled in the Google Mobile Ads SDK): no ad audio is decoded, so the bytes are skipped.
package app.ads;

public final class Ac4Reader {
    public final String language;
    public String formatId;
    public SampleOutput output;
    public long timeUs;

    public Ac4Reader(String language) {
        this.language = language;
    }

    public void seek() {
    }

    public void consume(ParseBuffer data) {
        data.skipBytes(data.bytesLeft());
    }
}
