// Stand-in for a Google Mobile Ads flag under another name: the tm flag with its name; it reads through qj, as its default.
package com.google.android.gms.internal.ads;

import app.ads.qj;
import app.ads.tm;

public class l_2<T> extends tm<T> {
    public final String name;

    public l_2(String name, T value) {
        super(value);
        this.name = name;
    }

    public static <T> l_2<T> b(String name, T value) {
        return new l_2<>(name, value);
    }

    public T value() {
        return qj.d.c.a(this);
    }
}
