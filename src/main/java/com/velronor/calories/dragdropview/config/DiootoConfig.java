package com.velronor.calories.dragdropview.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * What the image viewer ({@link com.velronor.calories.dragdropview.ImageActivity}) shows, built by
 * {@link com.velronor.calories.dragdropview.ImagePreviewer} and handed over in the intent: the
 * pictures, where their thumbnails sit, the page to open at, the page indicator's visibility, the
 * opening animation, and the user and report page for the report/block button.
 */
public class DiootoConfig implements Parcelable {

    /** The default opening animation: the picture grows out of its thumbnail (fades in when the thumbnail is off screen). */
    public static final int DEFAULT_TYPE = 1;

    private int indicatorVisibility = View.VISIBLE;
    private int currentPosition;
    private int animationType = DEFAULT_TYPE;
    private boolean fullScreen;
    private String userId;
    private String reportUrl;
    private List<ImageModel> imageModels = new ArrayList<>();
    private List<ContentViewOriginModel> contentViewOriginModels = new ArrayList<>();

    public DiootoConfig() {
    }

    protected DiootoConfig(Parcel in) {
        indicatorVisibility = in.readInt();
        currentPosition = in.readInt();
        animationType = in.readInt();
        fullScreen = in.readInt() != 0;
        userId = in.readString();
        reportUrl = in.readString();
        imageModels = in.createTypedArrayList(ImageModel.CREATOR);
        contentViewOriginModels = in.createTypedArrayList(ContentViewOriginModel.CREATOR);
    }

    /** Visibility of the page indicator (View.VISIBLE, INVISIBLE or GONE). */
    public int getIndicatorVisibility() {
        return indicatorVisibility;
    }

    public void setIndicatorVisibility(int indicatorVisibility) {
        this.indicatorVisibility = indicatorVisibility;
    }

    /** The page the viewer opens at. */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /** The opening animation: {@link #DEFAULT_TYPE}, or any other value for a plain fade. */
    public int getAnimationType() {
        return animationType;
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    /** true when the viewer hides the status bar. */
    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /** The user whose pictures these are; with none there is no report/block button. */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The report page's address. */
    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public List<ImageModel> getImageModels() {
        return imageModels;
    }

    public void setImageModels(List<ImageModel> imageModels) {
        this.imageModels = imageModels;
    }

    /** Where each picture's thumbnail sits, one per picture, in the same order. */
    public List<ContentViewOriginModel> getContentViewOriginModels() {
        return contentViewOriginModels;
    }

    public void setContentViewOriginModels(List<ContentViewOriginModel> contentViewOriginModels) {
        this.contentViewOriginModels = contentViewOriginModels;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(indicatorVisibility);
        dest.writeInt(currentPosition);
        dest.writeInt(animationType);
        dest.writeInt(fullScreen ? 1 : 0);
        dest.writeString(userId);
        dest.writeString(reportUrl);
        dest.writeTypedList(imageModels);
        dest.writeTypedList(contentViewOriginModels);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiootoConfig> CREATOR = new Creator<DiootoConfig>() {
        @Override
        public DiootoConfig createFromParcel(Parcel in) {
            return new DiootoConfig(in);
        }

        @Override
        public DiootoConfig[] newArray(int size) {
            return new DiootoConfig[size];
        }
    };
}
