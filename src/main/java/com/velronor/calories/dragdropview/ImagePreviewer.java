package com.velronor.calories.dragdropview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.velronor.calories.dragdropview.config.ContentViewOriginModel;
import com.velronor.calories.dragdropview.config.DiootoConfig;
import com.velronor.calories.dragdropview.config.ImageModel;

import java.util.ArrayList;
import java.util.List;

import app.common.StringUtils;

/**
 * Opens the full-screen image viewer ({@link ImageActivity}) over a list of pictures:
 * <pre>
 * new ImagePreviewer(context)
 *         .images(models).position(tapped, 0)
 *         .views(recyclerView, R.id.thumbnail)      // the pictures open out of these thumbnails
 *         .userId(ownerId).reportUrl(reportPage)    // report/block button for the owner
 *         .onLoadImage((view, i) -> ...)             // optional own loading
 *         .start();
 * </pre>
 * With a user named the viewer is opened for a result under {@link #REQUEST_CODE}: a block there
 * comes back as RESULT_OK with the new {@code blockStatus}.
 */
public class ImagePreviewer {

    /** Request code of a viewer that can block its user (the caller's onActivityResult). */
    public static final int REQUEST_CODE = 10000;

    private final Context context;
    private final DiootoConfig config = new DiootoConfig();
    private int headerSize;
    private RecyclerView thumbnailList;
    private int thumbnailViewId;
    private ViewerHelper.ImageLoadCallback imageLoader;

    public ImagePreviewer(Context context) {
        this.context = context;
    }

    /** Visibility of the page indicator: View.VISIBLE (0, the default), INVISIBLE or GONE. */
    public ImagePreviewer indicatorType(int visibility) {
        config.setIndicatorVisibility(visibility);
        return this;
    }

    /** The pictures, in page order. */
    public ImagePreviewer images(List<ImageModel> images) {
        config.setImageModels(images != null ? new ArrayList<>(images) : new ArrayList<>());
        return this;
    }

    /** The report page's address, opened by "Report" with the picture, its report type and the user. */
    public ImagePreviewer reportUrl(String reportUrl) {
        config.setReportUrl(reportUrl);
        return this;
    }

    /** The user whose pictures these are; with none the viewer has no report/block button. */
    public ImagePreviewer userId(String userId) {
        config.setUserId(userId);
        return this;
    }

    /** The opening animation: {@link DiootoConfig#DEFAULT_TYPE} (out of the thumbnail), other values fade. */
    public ImagePreviewer displayType(int type) {
        config.setAnimationType(type);
        return this;
    }

    /** true hides the status bar while the viewer shows. */
    public ImagePreviewer immersive(boolean immersive) {
        config.setFullScreen(immersive);
        return this;
    }

    /**
     * The page to open at, and the number of header items in front of the pictures in the
     * thumbnail list given to {@link #views}.
     */
    public ImagePreviewer position(int position, int headerSize) {
        config.setCurrentPosition(position);
        this.headerSize = headerSize;
        return this;
    }

    /**
     * The list showing the pictures' thumbnails: picture i is the view with id viewId in the item
     * at adapter position i + headerSize. The pictures open out of (and close into) those views
     * that are on screen when {@link #start()} runs.
     */
    public ImagePreviewer views(RecyclerView recyclerView, @IdRes int viewId) {
        this.thumbnailList = recyclerView;
        this.thumbnailViewId = viewId;
        return this;
    }

    /** Loads each page's picture (else the page loads the picture's address itself). */
    public ImagePreviewer onLoadImage(ViewerHelper.ImageLoadCallback imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Opens the viewer; nothing happens without pictures or without an activity to open it from. */
    public void start() {
        Activity activity = findActivity(context);
        List<ImageModel> images = config.getImageModels();
        if (activity == null || images.isEmpty()) {
            return;
        }
        int position = Math.max(0, Math.min(config.getCurrentPosition(), images.size() - 1));
        config.setCurrentPosition(position);
        config.setContentViewOriginModels(collectOrigins(images.size()));
        ViewerHelper.imageLoader = imageLoader;
        if (ImageActivity.indicatorHelper == null) {
            ImageActivity.indicatorHelper = new IndexIndicator();
        }
        int requestCode = StringUtils.isNotEmpty(config.getUserId()) ? REQUEST_CODE : -1;
        ImageActivity.start(activity, config, requestCode);
    }

    /** One origin per picture: its thumbnail's place on screen, or an empty one when not shown. */
    private List<ContentViewOriginModel> collectOrigins(int count) {
        List<ContentViewOriginModel> origins = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            View thumbnail = null;
            if (thumbnailList != null) {
                RecyclerView.ViewHolder holder = thumbnailList.findViewHolderForAdapterPosition(i + headerSize);
                if (holder != null) {
                    thumbnail = holder.itemView.findViewById(thumbnailViewId);
                }
            }
            origins.add(ContentViewOriginModel.of(thumbnail));
        }
        return origins;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
