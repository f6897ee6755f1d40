// Stand-in for a Play Core internal under a short name (n0_2): a task body that gives a value.
package com.google.android.play.core.assetpacks;

public interface n0_2 {
    Object b();
}
