// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): Format.Builder, the fields a caption track's format is made from.
package app.ads;

import java.util.List;

public final class FormatBuilder {
    public String id;
    public String mimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel = -1;
    public List<byte[]> initializationData;
}
