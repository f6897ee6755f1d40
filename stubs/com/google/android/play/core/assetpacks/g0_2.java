// Stand-in for a Play Core asset-pack service part under a short name (g0_2); the code calls none of its members.
package com.google.android.play.core.assetpacks;

public class g0_2 {
}
