package com.fentevik.sbrowserlite.browser.sessions;

import android.os.Parcel;
import android.os.Parcelable;

/** A named set of saved tabs: its name, how many tabs it holds and whether it is the open one. */
public final class Session implements Parcelable {
  public String name;
  public int tabCount;
  public boolean isCurrent;

  /** defaults is the mask of the arguments left at their default (tabCount -1, isCurrent false). */
  public Session(String name, int tabCount, boolean isCurrent, int defaults) {
    this.name = name;
    this.tabCount = (defaults & 2) != 0 ? -1 : tabCount;
    this.isCurrent = (defaults & 4) == 0 && isCurrent;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(name);
    out.writeInt(tabCount);
    out.writeInt(isCurrent ? 1 : 0);
  }

  public static final Creator<Session> CREATOR = new Creator<Session>() {
    @Override
    public Session createFromParcel(Parcel in) {
      return new Session(in.readString(), in.readInt(), in.readInt() == 1, 0);
    }

    @Override
    public Session[] newArray(int size) {
      return new Session[size];
    }
  };
}
