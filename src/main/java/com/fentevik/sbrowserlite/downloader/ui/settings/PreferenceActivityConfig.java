/*
 * Parcelable pair of a settings fragment's simple class name and a toolbar title, passed as the
 * "config" extra that PreferenceActivity reads to pick and title its page.
 */
package com.fentevik.sbrowserlite.downloader.ui.settings;

import android.os.Parcel;
import android.os.Parcelable;

public class PreferenceActivityConfig implements Parcelable {

    public String fragmentClassName;
    public String title;

    public PreferenceActivityConfig(String fragmentClassName, String title) {
        this.fragmentClassName = fragmentClassName;
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order and must be read back in the same order by the Parcel
        // constructor; either string may be null.
        dest.writeString(fragmentClassName);
        dest.writeString(title);
    }

    public static final Creator<PreferenceActivityConfig> CREATOR = new Creator<PreferenceActivityConfig>() {
        @Override
        public PreferenceActivityConfig createFromParcel(Parcel in) {
            return new PreferenceActivityConfig(in);
        }

        @Override
        public PreferenceActivityConfig[] newArray(int size) {
            return new PreferenceActivityConfig[size];
        }
    };

    public PreferenceActivityConfig(Parcel in){
        // Reads in the same order writeToParcel wrote, name first and then title; reordering
        // either side would swap the two values.
        fragmentClassName  = in.readString();
        title = in.readString();
    }
}
