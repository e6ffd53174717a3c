/*
 * Packs three strings into a Parcel and rebuilds them from it. writeToParcel and the Parcel
 * constructor must use the same order: latitude, longitude, city. Parcel reads are positional, so
 * the order has to match.
 */
package com.milelio.qqks.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked place: coordinates (as text) and city, handed between screens as an extra.
 */
public class PoitemData implements Parcelable {
    private String latitude;
    private String longitude;
    private String cityName;

    public PoitemData(String latitude, String longitude, String cityName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityName = cityName;
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Reordering either side
     * silently swaps the fields.
     */
    protected PoitemData(Parcel in) {
        latitude = in.readString();
        longitude = in.readString();
        cityName = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds instances from a Parcel.
     */
    public static final Creator<PoitemData> CREATOR = new Creator<PoitemData>() {
        @Override
        public PoitemData createFromParcel(Parcel in) {
            return new PoitemData(in);
        }

        @Override
        public PoitemData[] newArray(int size) {
            return new PoitemData[size];
        }
    };

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(cityName);
    }
}
