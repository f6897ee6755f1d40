// Stand-in for Play Core's asset-pack manager under a short name: no Play Store here, so it delivers nothing; the code only builds it.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import config.AssetPackConfig;
import oblanex.Lazy;

public class n_2 {
    public n_2(Context context, o0_2 notification, d0_2 listener, Lazy session, g0_2 extractor, w_2 installer,
            AssetPackConfig config, Lazy executor, Lazy clock) {
    }
}
