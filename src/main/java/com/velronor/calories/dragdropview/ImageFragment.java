package com.velronor.calories.dragdropview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velronor.calories.R;
import com.velronor.calories.dragdropview.config.ContentViewOriginModel;
import com.velronor.calories.dragdropview.config.DiootoConfig;

import app.common.AnimationUtils;
import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;
import me.panpf.sketch.zoom.ImageZoomer;
import ui.PageListener;
import ui.StatusBarUtils;

/**
 * One page of {@link ImageActivity}: a zoomable picture in a {@link DragDropView}. The page the
 * viewer opens at grows out of its thumbnail; a tap or back shrinks it back and closes the viewer,
 * and it can be dragged down to close. While the picture loads a turning ring shows (or the
 * caller's {@link ImageActivity#pageListener}).
 */
public class ImageFragment extends Fragment {

    private static final String KEY_URL = "url";
    private static final String KEY_POSITION = "position";
    private static final String KEY_ANIMATION_TYPE = "animationType";
    private static final String KEY_SHOW_LOADING = "showLoading";
    private static final String KEY_ORIGIN = "origin";

    private DragDropView dragDropView;
    private SketchImageView imageView;
    private ImageView loadingView;
    private String url;
    private int position;
    private int animationType;
    private boolean showLoading;
    private ContentViewOriginModel origin;

    /**
     * @param url           the picture's address
     * @param position      the page's index
     * @param animationType the opening animation ({@link DiootoConfig#DEFAULT_TYPE}: out of the
     *                      thumbnail; other values fade)
     * @param showLoading   true for the page the viewer opens at (or the only page): it shows the
     *                      loading ring and may play the opening animation
     * @param origin        where the picture's thumbnail sits on screen
     */
    public static ImageFragment newInstance(String url, int position, int animationType, boolean showLoading,
                                            ContentViewOriginModel origin) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putInt(KEY_POSITION, position);
        args.putInt(KEY_ANIMATION_TYPE, animationType);
        args.putBoolean(KEY_SHOW_LOADING, showLoading);
        args.putParcelable(KEY_ORIGIN, origin);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        url = args.getString(KEY_URL);
        position = args.getInt(KEY_POSITION);
        animationType = args.getInt(KEY_ANIMATION_TYPE, DiootoConfig.DEFAULT_TYPE);
        showLoading = args.getBoolean(KEY_SHOW_LOADING);
        origin = args.getParcelable(KEY_ORIGIN);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dragDropView = view.findViewById(R.id.drag_drop_view);
        imageView = view.findViewById(R.id.image_view);
        loadingView = view.findViewById(R.id.image_loading);
        FrameLayout progressLayout = view.findViewById(R.id.progress_layout);

        applyFullScreen();
        setupImageView();
        setupProgress(progressLayout);
        setupDragDrop();
        loadImage();
    }

    /** Hides the status bar when the viewer was opened immersive. */
    private void applyFullScreen() {
        Activity activity = requireActivity();
        DiootoConfig config = activity.getIntent().getParcelableExtra("config");
        if (config != null && config.isFullScreen()) {
            StatusBarUtils.setFullScreen(activity, true);
        }
    }

    private void setupImageView() {
        imageView.setZoomEnabled(true);
        ImageZoomer zoomer = imageView.getZoomer();
        if (zoomer != null) {
            zoomer.setOnViewTapListener((v, x, y) -> handleBackPressed());
            zoomer.setOnViewLongPressListener((v, x, y) -> onLongPress());
        } else {
            imageView.setOnClickListener(v -> handleBackPressed());
            imageView.setOnLongClickListener(v -> onLongPress());
        }
        imageView.setDisplayListener(new DisplayListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onCompleted(@NonNull Drawable drawable, @NonNull ImageFrom imageFrom,
                                    @NonNull ImageAttrs imageAttrs) {
                hideLoading();
                if (ImageActivity.pageListener != null) {
                    ImageActivity.pageListener.onFinish(position);
                }
            }

            @Override
            public void onError(@NonNull ErrorCause cause) {
                hideLoading();
                if (ImageActivity.pageListener != null) {
                    ImageActivity.pageListener.onFailed(position);
                }
            }

            @Override
            public void onCanceled(@NonNull CancelCause cause) {
                hideLoading();
            }
        });
        imageView.setDownloadProgressListener((totalLength, completedLength) -> {
            if (ImageActivity.pageListener != null && totalLength > 0) {
                ImageActivity.pageListener.onProgress(position, (int) (completedLength * 100L / totalLength));
            }
        });
    }

    /** The caller's progress view when there is one, else the plain ring on the opening page. */
    private void setupProgress(FrameLayout progressLayout) {
        if (ImageActivity.pageListener != null) {
            loadingView.setVisibility(View.GONE);
            ImageActivity.pageListener.attach(position, progressLayout);
        } else if (showLoading) {
            loadingView.setVisibility(View.VISIBLE);
            AnimationUtils.startSpinAnimation(loadingView, 1000L);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    private void setupDragDrop() {
        dragDropView.setListener(new DragDropView.Listener() {
            @Override
            public boolean canDrag() {
                // A zoomed-in picture pans instead.
                ImageZoomer zoomer = imageView.getZoomer();
                return zoomer == null || zoomer.getSupportZoomScale() <= 1.01f;
            }

            @Override
            public void onShown() {
            }

            @Override
            public void onClosed() {
                ImageActivity activity = (ImageActivity) getActivity();
                if (activity != null) {
                    activity.closeViewer();
                }
            }

            @Override
            public void onStateChanged(int state) {
                if (ViewerHelper.viewState != null) {
                    ViewerHelper.viewState.onStateChanged(dragDropView, state);
                }
            }
        });
        ImageActivity activity = (ImageActivity) requireActivity();
        boolean animate = showLoading && activity.isActivePage(position);
        if (animate) {
            // Only the first showing of the opening page is animated, not a later re-creation.
            activity.deactivate();
        }
        dragDropView.show(origin, animationType == DiootoConfig.DEFAULT_TYPE, animate);
    }

    private void loadImage() {
        if (ViewerHelper.imageLoader != null) {
            ViewerHelper.imageLoader.onLoadImage(imageView, position);
        } else {
            imageView.displayImage(url);
        }
    }

    private boolean onLongPress() {
        if (ViewerHelper.dialogHelper == null) {
            return false;
        }
        ViewerHelper.dialogHelper.onLongPress(imageView, position);
        return true;
    }

    private void hideLoading() {
        if (loadingView != null) {
            AnimationUtils.cancelAnimation(loadingView);
            loadingView.setVisibility(View.GONE);
        }
    }

    /** Back (or a tap): shrinks the picture back into its thumbnail and closes the viewer. */
    public void handleBackPressed() {
        if (dragDropView != null) {
            dragDropView.close();
        } else if (getActivity() instanceof ImageActivity) {
            ((ImageActivity) getActivity()).closeViewer();
        }
    }

    /** The page's view (the drag container holding the picture). */
    public View getDisplayView() {
        return dragDropView;
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }
}
