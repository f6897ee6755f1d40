// Stand-in for Play Core's asset-pack context provider under a short name: gives the context it holds.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import oblanex.Provider2;

public final class q1_2 implements Provider2 {
    private final Context context;

    public q1_2(Context context) {
        this.context = context;
    }

    @Override
    public Context b() {
        return context;
    }
}
