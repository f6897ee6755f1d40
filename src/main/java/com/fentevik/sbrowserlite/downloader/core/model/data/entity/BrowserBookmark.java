/*
 * A parcelable bookmark record whose url and name are written to and read from a Parcel in that
 * order.
 */
package com.fentevik.sbrowserlite.downloader.core.model.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bookmark of the download manager's browser: its URL, which is its key, and its name.
 */
public class BrowserBookmark implements Parcelable {
    public String url;
    public String name;

    public BrowserBookmark(String url, String name) {
        this.url = url;
        this.name = name;
    }

    /**
     * Copies both string references into a new object, so assigning a field on either copy later
     * leaves the other unchanged.
     */
    public BrowserBookmark(BrowserBookmark bookmark) {
        this(bookmark.url, bookmark.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
    }

    public static final Creator<BrowserBookmark> CREATOR = new Creator<BrowserBookmark>() {
        @Override
        public BrowserBookmark createFromParcel(Parcel source) {
            // Reads url before name, the order writeToParcel writes them; if either side's order
            // changes, the two fields come back swapped.
            return new BrowserBookmark(source.readString(), source.readString());
        }

        @Override
        public BrowserBookmark[] newArray(int size) {
            return new BrowserBookmark[size];
        }
    };
}
