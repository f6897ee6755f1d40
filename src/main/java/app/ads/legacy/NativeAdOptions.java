/*
 * Immutable set of native-ad options copied field by field from a mutable Builder, whose public
 * fields callers set directly before passing it to the constructor.
 */
package app.ads.legacy;

import t6.VideoOptions;

@Deprecated
public final class NativeAdOptions {
    public final boolean multipleImages;

    public final int maxImageWidth;

    public final int imageOrientation;

    public final boolean startMuted;

    public final int mediaAspectRatio;

    public final VideoOptions videoOptions;

    public final boolean customControls;

    public NativeAdOptions(Builder builder) {
        multipleImages = builder.multipleImages;
        maxImageWidth = builder.maxImageWidth;
        imageOrientation = builder.imageOrientation;
        startMuted = builder.startMuted;
        mediaAspectRatio = builder.mediaAspectRatio;
        videoOptions = builder.videoOptions;
        customControls = builder.customControls;
    }

    /**
     * Defaults are a single image, maxImageWidth -1, orientation 0, not muted, aspect ratio 1 and
     * no custom controls, and videoOptions stays null until set.
     */
    public static final class Builder {
        public VideoOptions videoOptions;
        public boolean multipleImages = false;
        public int maxImageWidth = -1;
        public int imageOrientation = 0;
        public boolean startMuted = false;
        public int mediaAspectRatio = 1;
        public boolean customControls = false;
    }
}
