package com.velronor.calories.dragdropview.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the image viewer: its address and the report type sent with a report of it
 * (the kind of media it was taken from: 3 video cover, 4 to 6 album pictures…).
 */
public class ImageModel implements Parcelable {

    private final int reportType;
    private final String url;

    public ImageModel(int reportType, String url) {
        this.reportType = reportType;
        this.url = url;
    }

    protected ImageModel(Parcel in) {
        reportType = in.readInt();
        url = in.readString();
    }

    /** The picture's address. */
    public String getUrl() {
        return url;
    }

    /** The report type sent as {@code reportType} when this picture is reported. */
    public int getReportType() {
        return reportType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reportType);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
