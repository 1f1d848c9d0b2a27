package com.velronor.calories.dragdropview.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Where a picture's thumbnail sits on screen (left, top, width, height in pixels), so the viewer
 * can open the picture out of it and shrink it back into it. All zero when the thumbnail is not
 * on screen; the page then fades in and out instead.
 */
public class ContentViewOriginModel implements Parcelable {

    private int left;
    private int top;
    private int width;
    private int height;

    /** An origin off screen (all zero). */
    public ContentViewOriginModel() {
    }

    /** The on-screen bounds of the given view; all zero when the view is null. */
    public static ContentViewOriginModel of(View view) {
        ContentViewOriginModel model = new ContentViewOriginModel();
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            model.left = location[0];
            model.top = location[1];
            model.width = view.getWidth();
            model.height = view.getHeight();
        }
        return model;
    }

    protected ContentViewOriginModel(Parcel in) {
        left = in.readInt();
        top = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** true when the thumbnail was on screen (it has a size). */
    public boolean isOnScreen() {
        return width > 0 && height > 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentViewOriginModel> CREATOR = new Creator<ContentViewOriginModel>() {
        @Override
        public ContentViewOriginModel createFromParcel(Parcel in) {
            return new ContentViewOriginModel(in);
        }

        @Override
        public ContentViewOriginModel[] newArray(int size) {
            return new ContentViewOriginModel[size];
        }
    };
}
