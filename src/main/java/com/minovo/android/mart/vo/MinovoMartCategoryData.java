/*
 * Moves one category tab through an Android Parcel: writeToParcel writes g_cate, g_name and
 * android, the Parcel constructor reads them back in that order, and CREATOR lets the platform
 * rebuild single instances and arrays.
 */
package com.minovo.android.mart.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** Mart category models. */
public class MinovoMartCategoryData {
    /** One mart category tab: category code (g_cate), name (g_name) and icon path for Android (android). */
    public static class MartCateData implements Parcelable {
        public String g_cate = "";
        public String g_name = "";
        /**
         * The defaults are "", but a null written to a parcel reads back as null.
         */
        public String android = "";

        public MartCateData() {
        }

        /**
         * Reads must follow the write order; swapping two of them would put the name into the code
         * field.
         */
        protected MartCateData(Parcel in) {
            g_cate = in.readString();
            g_name = in.readString();
            android = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(g_cate);
            dest.writeString(g_name);
            dest.writeString(android);
        }

        @Override
        public int describeContents() { return 0; }

        public static final Creator<MartCateData> CREATOR = new Creator<MartCateData>() {
            @Override
            public MartCateData createFromParcel(Parcel in) { return new MartCateData(in); }

            @Override
            public MartCateData[] newArray(int size) { return new MartCateData[size]; }
        };
    }
}
