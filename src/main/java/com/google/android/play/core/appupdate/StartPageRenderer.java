package com.google.android.play.core.appupdate;

import org.jsoup.nodes.Document;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Builds a start page: lets the builder fill the parsed template, then gives the page's HTML. */
public final class v_2 {
    private v_2() {
    }

    public static String a(Document document, Function1<Document, Unit> builder) {
        builder.invoke(document);
        return document.outerHtml();
    }
}
