package com.google.android.play.core.appupdate;

import org.jsoup.nodes.Document;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Builds a start page: lets the builder fill the parsed template, then gives the page's HTML. */
public final class StartPageRenderer {
    private StartPageRenderer() {
    }

    public static String render(Document document, Function1<Document, Unit> builder) {
        builder.invoke(document);
        return document.outerHtml();
    }
}
