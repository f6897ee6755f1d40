// Stand-in for a Play Core asset-pack service part under its obfuscated name (w_2); the code calls none of its members.
package com.google.android.play.core.assetpacks;

public class w_2 {
}
