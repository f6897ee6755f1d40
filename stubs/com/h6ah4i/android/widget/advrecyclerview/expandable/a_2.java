// Stand-in for advrecyclerview's ExpandablePositionTranslator under a short name: a[group] holds the
// expanded flag (high bit) and the child count (low 31 bits); f = isGroupExpanded; e = the flat position
// of a packed position (child << 32 | group).
package com.h6ah4i.android.widget.advrecyclerview.expandable;

import adapter.ExpandableItemAdapter;

public class a_2 {
    static final long EXPANDED = 0x80000000L;
    public long[] a = new long[0];

    void build(ExpandableItemAdapter adapter) {
        long[] old = a;
        a = new long[adapter.getGroupCount()];
        for (int g = 0; g < a.length; g++) {
            a[g] = (g < old.length ? old[g] & EXPANDED : 0) | adapter.getChildCount(g);
        }
    }

    public boolean f(int groupPosition) {
        return (a[groupPosition] & EXPANDED) != 0;
    }

    int count() {
        int count = 0;
        for (int g = 0; g < a.length; g++) {
            count += 1 + (f(g) ? (int) (a[g] & 0x7fffffffL) : 0);
        }
        return count;
    }

    public int e(long packedPosition) {
        int group = (int) packedPosition;
        int child = (int) (packedPosition >> 32);
        int flat = 0;
        for (int g = 0; g < group; g++) {
            flat += 1 + (f(g) ? (int) (a[g] & 0x7fffffffL) : 0);
        }
        if (child < 0) {
            return flat;
        }
        return f(group) && child < (a[group] & 0x7fffffffL) ? flat + 1 + child : -1;
    }

    /** The packed position of a flat one; the child is -1 on a group row. */
    long packedPosition(int flatPosition) {
        int flat = 0;
        for (int g = 0; g < a.length; g++) {
            if (flat == flatPosition) {
                return (-1L << 32) | g;
            }
            int children = f(g) ? (int) (a[g] & 0x7fffffffL) : 0;
            if (flatPosition <= flat + children) {
                return ((long) (flatPosition - flat - 1) << 32) | g;
            }
            flat += 1 + children;
        }
        throw new IndexOutOfBoundsException("position=" + flatPosition);
    }
}
