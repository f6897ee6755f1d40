// Stand-in for a Play Core asset-pack entry under a short name (l0_2): its version (a) and its pack's name (c.a).
package com.google.android.play.core.assetpacks;

public class l0_2 {
    public final int a;
    public final Pack c;

    public l0_2(int version, String name) {
        a = version;
        c = new Pack(name);
    }

    public static final class Pack {
        public final String a;

        public Pack(String name) {
            a = name;
        }
    }
}
