/*
 * writeToParcel writes key and then pkgName, and CREATOR reads them back in that same order, so
 * the two must stay in step when fields change.
 */
package com.bralerix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reference to a catalog theme, by key and package, that opens its detail page.
 */
public class Item implements Parcelable {
    public String key;
    public String pkgName;

    public Item(String key, String pkgName) {
        this.key = key;
        this.pkgName = pkgName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(pkgName);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            // Java evaluates arguments from left to right, so the first readString gives key and
            // the second gives pkgName.
            return new Item(source.readString(), source.readString());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
