/*
 * Lets a caller pick images or one video, compresses what was picked, uploads it as multipart
 * parts and reports the uploaded files to a result callback. execute stores the arguments in
 * fields and asks for runtime permissions, then launchPicker opens a PictureSelector gallery or
 * camera. For images, handleImageList re-encodes each file on a background thread and uploadImages
 * sends them. For video, handleVideoList reads the first frame and duration off the main thread,
 * prepareVideoUpload checks the duration and saves the frame as a JPEG, compressVideo runs ffmpeg,
 * and uploadVideos sends the cover and the MP4 together. Every path ends in reportSuccess or
 * reportFailure, which clear the per-pick fields through resetState so the instance can take the
 * next execute.
 */
package app.bridge2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.data.Result;
import com.velronor.calories.model.FileModel;
import com.velronor.calories.model.VideoModel;
import com.velronor.calories.viewmodel.BaseWebViewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.netease.nim.uikit.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import app.common.ActivityUtils;
import app.common.EmptyChecks;
import app.common.Logger2;
import app.common.ValueReader;
import app.progress.ProgressResponseBody;
import app.progress.ProgressSubscriber;
import app.view.VideoConfig;
import app.api.ApiRepository;
import app.api.ApiService;

import network.ApiClient;
import network.RxUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import io.microshow.rxffmpeg.AudioVideoUtils;
import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import request.RequestHelper;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.CompressListener;

import plugin.PluginInterface;
import plugin.ResultCallback2;

import thread.BackgroundRunner;
import thread.MainThreadRunner;

import com.tbruyelle.rxpermissions2.RxPermissions;

import text.StringUtils;

import ui.ImageEngineProvider;
import ui.ImageLoader;
import ui.LoadingDialog;
import ui.ResourceUtils;

import compress.Compressor;

/**
 * Public fields hold the state of one pick from execute until a report. The anonymous listeners
 * reach the instance through the static ...Of helpers, which only forward to the matching instance
 * methods.
 */
public class MediaPickPlugin implements PluginInterface {

    /**
     * Tag used for the ffmpeg log lines and returned by getTag.
     */
    public static final String logTag = "llyw";

    /**
     * Only the exact string "video" selects the video flow. Any other value, null included,
     * selects images.
     */
    public String mediaType;
    /**
     * Width and height of the crop aspect ratio handed to UCrop when enableCrop is set. Both
     * default to 1, which gives a square frame.
     */
    public int cropRatioWidth;
    /**
     * Gallery selection limit, default 1. The camera path does not set it, and the video path
     * keeps only the first item.
     */
    public int maxSelectNum;
    /**
     * True opens the image gallery and false opens the camera. A missing argument means true. The
     * video flow ignores it.
     */
    public boolean withChoose;

    /**
     * Must be a FragmentActivity, because execute casts it for RxPermissions.
     */
    public Context context;

    /**
     * Non-null while a pick is in progress. execute uses it to tell whether this instance is busy,
     * and resetState clears it.
     */
    public ResultCallback2 resultCallback;
    public RequestHelper requestHelper;

    /**
     * Set only when the context is a BaseActivity. When it is null, setLoadingMessage and
     * hideLoading do nothing and uploadParts calls the API repository directly.
     */
    public BaseViewModel<?> viewModel;

    /**
     * Files to upload, in upload order. For images these are the compressed JPEGs. For video they
     * are the first-frame JPEG followed by the compressed MP4. Each compression step starts with a
     * new list.
     */
    public List<String> compressedPaths;
    public boolean enableCrop;
    public int cropRatioHeight;
    /**
     * Dialog for compression and upload progress. showProgress creates it lazily and
     * dismissProgress drops it. It is separate from the view model's loading, which is shown only
     * while a video is checked.
     */
    public LoadingDialog loadingDialog;
    /**
     * Receives both the per-part byte progress, through each ProgressResponseBody, and the final
     * response of the upload request.
     */
    public ProgressSubscriber uploadCallback;

    /**
     * Reads the arguments into fields, then requests permissions. The picker opens only from
     * onPermissionResult, once the request has produced its answer.
     */
    @SuppressLint("CheckResult")
    @Override
    public void execute(Context context, String key, Map<String, Serializable> map, ResultCallback2 callback) {
        // The route table holds one instance and a pick keeps its state in fields until it is
        // reported: a call that arrives while another pick is still running gets its own instance.
        if (resultCallback != null) {
            new MediaPickPlugin().execute(context, key, map, callback);
            return;
        }
        // Used only to show the toast when the permission is refused.
        requestHelper = new RequestHelper(context);
        this.context = context;
        this.resultCallback = callback;
        mediaType = ValueReader.getMapString(map, "mediaType");
        maxSelectNum = ValueReader.getMapIntOrDefault(map, "max", 1);
        ValueReader.getMapBoolean(map, "withShoot");
        // getMapBooleanOrNull tells an absent key apart from false, so withChoose can default to
        // true.
        if (ValueReader.getMapBooleanOrNull(map, "withChoose") == null) {
            withChoose = true;
        } else {
            withChoose = ValueReader.getMapBoolean(map, "withChoose");
        }
        enableCrop = ValueReader.getMapBoolean(map, "enableCrop");
        cropRatioWidth = ValueReader.getMapIntOrDefault(map, "cropRatioWidth", 1);
        cropRatioHeight = ValueReader.getMapIntOrDefault(map, "cropRatioHeight", 1);

        if (context instanceof BaseActivity) {
            viewModel = ((BaseActivity) context).getViewModel();
        }
        String[] permissions;
        // On API 33 and above the media-read permissions are requested together with CAMERA. Below
        // that only CAMERA is requested, and the picker's interceptor below reports every
        // permission as held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//android13
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA};
        }
        // The cast fails with ClassCastException for a non-FragmentActivity context. request emits
        // a single Boolean that is true only when every listed permission was granted.
        new RxPermissions((FragmentActivity) context)
                .request(permissions)
                .subscribe(this::onPermissionResult, this::onPermissionError);
    }

    /**
     * A failure of the permission stream itself reports code "1000", while a refusal reports
     * "1001".
     */
    private void onPermissionError(Throwable throwable) {
        reportFailure("1000", ResourceUtils.getString(R.string.permission_please_enable));
    }

    /**
     * On Android 13 and above the picker opens whatever the grant result is. Below that, a denied
     * CAMERA permission shows a toast and reports "1001" (refused) to the page.
     */
    private void onPermissionResult(Boolean aBoolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//android13
            launchPicker();
        } else if (aBoolean) {
            launchPicker();
        } else {
            String message = ResourceUtils.getString(R.string.permission_please_enable);
            requestHelper.showToast(message);
            reportFailure("1001", message);
        }
    }

    /**
     * Sets up one of three PictureSelector flows: video gallery, image gallery or image camera.
     * Each result list goes to handleImageResultOf or handleVideoResultOf, and each cancel reports
     * "1001" with the album-canceled text.
     */
    public final void launchPicker() {
        if ("video".equals(mediaType)) {
            PictureSelector.create(context)
                    .openGallery(SelectMimeType.ofVideo())
                    .setImageEngine(ImageEngineProvider.getEngine())
                    .setMaxSelectNum(maxSelectNum)
                    .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                        @Override// permissions were already requested in execute
                        public void requestPermission(Fragment fragment, String[] strings, OnRequestPermissionListener onRequestPermissionListener) {
                            // Calling onCall with true lets the picker continue as if the system
                            // had granted the permissions.
                            onRequestPermissionListener.onCall(strings, true);
                        }

                        @Override
                        public boolean hasPermissions(Fragment fragment, String[] strings) {
                            // Reporting every permission as held keeps the picker from starting
                            // its own request.
                            return true;
                        }
                    })
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            handleVideoResultOf(MediaPickPlugin.this, result);
                        }

                        @Override
                        public void onCancel() {
                            reportFailureOf(MediaPickPlugin.this, "1001", context.getString(R.string.album_canceled));
                        }
                    });
        } else {
            if (withChoose) {
                // createCropEngine returns null when cropping is off, and the gallery then returns
                // the images uncropped.
                PictureSelector.create(context)
                        .openGallery(SelectMimeType.ofImage())
                        .setCropEngine(createCropEngine())
                        .setImageEngine(ImageEngineProvider.getEngine())
                        .setMaxSelectNum(maxSelectNum)
                        .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                            @Override// permissions were already requested in execute
                            public void requestPermission(Fragment fragment, String[] strings, OnRequestPermissionListener onRequestPermissionListener) {
                                onRequestPermissionListener.onCall(strings, true);
                            }

                            @Override
                            public boolean hasPermissions(Fragment fragment, String[] strings) {
                                return true;
                            }
                        })
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                handleImageResultOf(MediaPickPlugin.this, result);
                            }

                            @Override
                            public void onCancel() {
                                reportFailureOf(MediaPickPlugin.this, "1001", context.getString(R.string.album_canceled));
                            }
                        });
            } else {
                // Camera capture sets neither a max count nor an image engine. The photo goes
                // through the same image handling as gallery picks.
                PictureSelector.create(context)
                        .openCamera(SelectMimeType.ofImage())
                        .setCropEngine(createCropEngine())
                        .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                            @Override// permissions were already requested in execute
                            public void requestPermission(Fragment fragment, String[] strings, OnRequestPermissionListener onRequestPermissionListener) {
                                onRequestPermissionListener.onCall(strings, true);
                            }

                            @Override
                            public boolean hasPermissions(Fragment fragment, String[] strings) {
                                return true;
                            }
                        })
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                handleImageResultOf(MediaPickPlugin.this, result);
                            }

                            @Override
                            public void onCancel() {
                                reportFailureOf(MediaPickPlugin.this, "1001", context.getString(R.string.album_canceled));
                            }
                        });
            }

        }
    }

    /**
     * Returns null when enableCrop is false. handleImageList follows the same flag and reads
     * getRealPath instead of getCutPath.
     */
    public final CropEngineImpl createCropEngine() {
        return enableCrop ? new CropEngineImpl() : null;
    }

    /**
     * Compresses every picked image on a background thread, then switches back to the main thread
     * to upload them.
     */
    public final void handleImageList(List<LocalMedia> list) {
        // An empty or null list picked nothing: reported like a cancel.
        if (EmptyChecks.isEmpty(list)) {
            reportFailure("1001", context.getString(R.string.album_canceled));
            return;
        }
        // The dialog stays open through compression and upload. Only the upload callback, or a
        // failure, closes it.
        showProgress(ResourceUtils.getString(R.string.base_uploading));
        //压缩
        compressedPaths = new ArrayList<>();
        BackgroundRunner.run(() -> {
        for (int j = 0; j < list.size(); j++) {
            LocalMedia localMedia = list.get(j);
            // A cropped item is read from its cut path and any other from its real path. Each is
            // re-encoded at quality 75, and the new paths are collected in pick order.
            File resultFile = new Compressor.ImageCompressor(context)
                    .setQuality(75)
                    .build().compressToFile(new File(enableCrop ? localMedia.getCutPath() : localMedia.getRealPath()));
            compressedPaths.add(resultFile.getPath());

        }
        // The upload is posted to the main thread only after the loop finishes, so compressedPaths
        // already holds every file.
        MainThreadRunner.run(this::uploadImages);
        });
    }

    /**
     * Sends each compressed image as a "file" part, followed by a bizId field of "1". On success
     * it reports the server's FileModel list unchanged.
     */
    public final void uploadImages() {
        // the callback must be set before the parts are built, as each part reports progress to it
        uploadCallback = new ProgressSubscriber<List<FileModel>>() {
            private void showUploadProgress(int i) {
                showProgressOf(MediaPickPlugin.this, ResourceUtils.getString(R.string.base_uploading) + "(" + i + "%)");
            }

            @Override
            public void onProgress(int i) {
                // Progress is posted to the main thread before the dialog is touched.
                MainThreadRunner.run(() -> showUploadProgress(i));
            }

            @Override
            public void onError(int code, String message) {
                // Both outcomes dismiss the dialog before reporting, because resetState only drops
                // the loadingDialog reference and does not dismiss it.
                dismissProgressOf(MediaPickPlugin.this);
                reportFailureOf(MediaPickPlugin.this, String.valueOf(code), message);
            }

            @Override
            public void onSuccess(List<FileModel> files) {
                dismissProgressOf(MediaPickPlugin.this);
                reportSuccessOf(MediaPickPlugin.this, files);
            }
        };
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (int i = 0; i < compressedPaths.size(); i++) {
            // "image/jpeg" is applied only when buildFilePart finds no MIME type for the file
            // name.
            MultipartBody.Part part = buildFilePartFromPath("file", compressedPaths.get(i), "image/jpeg");
            partList.add(part);
        }
        partList.add(MultipartBody.Part.createFormData("bizId", "1"));
        // Sent through the web page's view model, or straight to the backend when the page's
        // screen has another view model (a web fragment inside a native screen).
        uploadParts(partList);
    }

    /**
     * Empty or null input is reported as a cancel, as for images. Otherwise the view model's
     * loading shows "checking..." while the video is inspected.
     */
    public final void handleVideoList(List<LocalMedia> list) {
        if (EmptyChecks.isEmpty(list)) {
            reportFailure("1001", context.getString(R.string.album_canceled));
            return;
        }
        setLoadingMessage("checking...");
        // Only the first selected item is inspected and later compressed, whatever maxSelectNum
        // allowed. The video is read on a worker thread; the answer is handled on the main one.
        LocalMedia media = list.get(0);
        BackgroundRunner.run(() -> prepareVideo(media, list));
    }

    private void prepareVideo(LocalMedia media, List<LocalMedia> list) {
        // Reads the first frame and the duration of the file, so it runs on the worker thread.
        VideoModel videoModel = ImageLoader.readVideoInfo(media.getRealPath());
        MainThreadRunner.run(() -> onVideoPrepared(videoModel, list));
    }

    private void onVideoPrepared(VideoModel videoModel, List<LocalMedia> list) {
        // A missing first frame is treated as an unreadable video. The view model's loading is
        // hidden first, because handleVideoList showed it.
        if (videoModel.getFirstImg() == null) {
            hideLoading();
            reportFailure("1000", context.getString(R.string.album_save_failed_please_try_again));
            return;
        }
        prepareVideoUpload(list, videoModel);
    }

    public final void prepareVideoUpload(List<LocalMedia> list, VideoModel videoModel) {
        String duration = videoModel.getVideoTime();
        if (StringUtils.isEmpty(duration)) {
            hideLoading();
            reportFailure("1000", ResourceUtils.getString(R.string.album_save_failed_please_try_again));
            return;
        }
        // The duration string is in milliseconds and integer division truncates, so "4999" gives 4
        // and is rejected, while "20999" gives 20 and is accepted. Only whole seconds 5 through 20
        // pass. A non-numeric string is reported like an unreadable file.
        long durationSeconds;
        try {
            durationSeconds = Long.parseLong(duration.trim()) / 1000;
        } catch (NumberFormatException e) {
            hideLoading();
            reportFailure("1000", ResourceUtils.getString(R.string.album_save_failed_please_try_again));
            return;
        }
        if (durationSeconds < 5 || durationSeconds > 20) {
            hideLoading();
            reportFailure("1000", ResourceUtils.getString(R.string.video_upload_tips));
            return;
        }
        // The view model's loading is replaced by this plugin's own dialog for the compression and
        // upload steps.
        hideLoading();
        showProgress(ResourceUtils.getString(R.string.base_compress));
        compressedPaths = new ArrayList<>();
        // Index 0 of getExternalFilesDirs is the primary external storage. The cover JPEG is named
        // after the current time in milliseconds.
        String externalPicturesDir = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_PICTURES)[0].getAbsolutePath();
        File file = new File(externalPicturesDir, System.currentTimeMillis() + ".jpg");
        // Compression starts only after the first frame is saved, so the cover JPEG is always
        // first in compressedPaths.
        ImageLoader.saveImageTo(videoModel.getFirstImg(), file, new CompressListener() {
            @Override
            public void onSuccess() {
                compressedPaths.add(file.getAbsolutePath());
                try {
                    // Any exception while starting compression, such as the IOException that
                    // compressVideo declares, closes the dialog and reports "1000".
                    compressVideoOf(MediaPickPlugin.this, list, videoModel);
                } catch (Exception e) {
                    dismissProgressOf(MediaPickPlugin.this);
                    reportFailureOf(MediaPickPlugin.this, "1000", ResourceUtils.getString(R.string.album_video_compression_failed_please_try_again));
                }
            }

            @Override
            public void onError(String msg) {
                dismissProgressOf(MediaPickPlugin.this);
                reportFailureOf(MediaPickPlugin.this, "1000", ResourceUtils.getString(R.string.album_video_compression_failed_please_try_again));
            }
        });
    }

    public static void compressVideoOf(MediaPickPlugin mediaPickPlugin, List<LocalMedia> list, VideoModel videoModel) throws IOException {
        mediaPickPlugin.compressVideo(list, videoModel);
    }


    /**
     * Writes the compressed MP4 into the app's DCIM external files directory. When the result fits
     * the size limit, it hands off to uploadVideos.
     */
    public final void compressVideo(List<LocalMedia> list, VideoModel videoModel) throws IOException {
        String externalPath = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_DCIM)[0].getAbsolutePath();
        File videoFilePath = new File(externalPath);
        // mkdirs returns false when the directory already exists, so isDirectory decides whether
        // the path can be used.
        if (!videoFilePath.mkdirs() && !videoFilePath.isDirectory()) {
            Logger2.logIfEnabled(logTag, "[compressionVideoByFFmpeg]onError");
            dismissProgress();
            reportFailure("1000", ResourceUtils.getString(R.string.album_video_compression_failed_please_try_again));
        } else {
            long timeStart = System.currentTimeMillis();
            // The source is the first picked item, the same one whose frame and duration were
            // checked.
            String srcFile = list.get(0).getRealPath();
            // The output is named after the current time in milliseconds plus ".mp4", for example
            // "1700000000000.mp4".
            String destFile = videoFilePath.getPath() + File.separator + System.currentTimeMillis() + ".mp4";
            compressVideoWithFfmpeg(srcFile, destFile, new RxFFmpegSubscriber() {
                private void showCompressProgress(int ratio) {
                    showProgressOf(MediaPickPlugin.this, ResourceUtils.getString(R.string.base_compress) + "(" + ratio + "%)");
                }

                private void showTooLargeError() {
                    reportFailureOf(MediaPickPlugin.this, "1000", "Video size is too large, please select other video and try again.");
                }

                @Override
                public void onProgress(int progress, long progressTime) {
                    Logger2.logWarning(getTag(), "[compressionVideoByFFmpeg]onProgress & progress=" + progress);
                    // Negative progress values are shown as 0%.
                    int pr = progress < 0 ? 0 : progress;
                    MainThreadRunner.run(() -> showCompressProgress(pr));
                }

                @Override
                public void onCancel() {
                    dismissProgressOf(MediaPickPlugin.this);
                    Logger2.logWarning(getTag(), "[compressionVideoByFFmpeg]onCancel");
                    reportFailureOf(MediaPickPlugin.this, "1000", ResourceUtils.getString(R.string.album_video_compression_failed_please_try_again));
                }

                @Override
                public void onFinish() {
                    long timeFinish = System.currentTimeMillis();
                    long costTme = timeFinish - timeStart;
                    // These sizes are in kilobytes and are only logged. The limit check below
                    // compares bytes.
                    long srcFileLen = new File(srcFile).length() / 1024;
                    long destFileLen = new File(destFile).length() / 1024;
                    Logger2.logWarning(getTag(), "[compressionVideoByFFmpeg]onFinish cost=" + costTme + "ms"
                            + ", srcFileSize=" + srcFileLen + "kb"
                            + ", destFileSize=" + destFileLen + "kb");
                    File destFileRef = new File(destFile);
                    // An output larger than VideoConfig's maximum upload size, in bytes, is
                    // reported as too large and is not uploaded.
                    if (destFileRef.length() > VideoConfig.getVideoMaxUploadSize()) {
                        dismissProgressOf(MediaPickPlugin.this);
                        Logger2.logIfEnabled(getTag(), "Video size is too large:" + destFileRef.length());
                        // Reports "1000" with a fixed English message instead of a string
                        // resource.
                        MainThreadRunner.run(() -> showTooLargeError());
                    } else {
                        // The MP4 is appended after the cover JPEG, and uploadVideos sends both.
                        getCompressedPaths(MediaPickPlugin.this).add(destFile);
                        runVideoUploadOf(MediaPickPlugin.this);
                    }
                }

                @Override
                public void onError(String message) {
                    Logger2.logIfEnabled(getTag(), "[compressionVideoByFFmpeg]onError & message=" + message);
                    dismissProgressOf(MediaPickPlugin.this);
                    reportFailureOf(MediaPickPlugin.this, "1000", ResourceUtils.getString(R.string.album_video_compression_failed_please_try_again));
                }
            });
        }
    }

    public static void runVideoUploadOf(MediaPickPlugin mediaPickPlugin) {
        mediaPickPlugin.uploadVideos();
    }


    /**
     * Reuses an open dialog and only changes its title. The dialog cannot be dismissed by back
     * press or by touching outside it.
     */
    public final void showProgress(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setIndeterminate(true);
        }
        loadingDialog.show();
        loadingDialog.setTitle(message);
    }

    /**
     * Nulling the field makes the next showProgress build a fresh dialog.
     */
    public final void dismissProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static void showProgressOf(MediaPickPlugin mediaPickPlugin, String message) {
        mediaPickPlugin.showProgress(message);
    }

    public static void dismissProgressOf(MediaPickPlugin mediaPickPlugin) {
        mediaPickPlugin.dismissProgress();
    }

    /**
     * Uses the view model's own loading UI, which appears only while the video is checked. Without
     * a view model this does nothing.
     */
    public final void setLoadingMessage(String msg) {
        if (viewModel != null) {
            viewModel.showLoading(msg);
        }
    }

    public final void hideLoading() {
        if (viewModel != null) {
            viewModel.dismissLoading();
        }
    }

    /**
     * Uploads the cover JPEG and the compressed MP4. It reports a map with "video" and "image"
     * keys instead of the raw file list.
     */
    public final void uploadVideos() {
        uploadCallback = new ProgressSubscriber<List<FileModel>>() {
            private void showUploadProgress(int i) {
                showProgressOf(MediaPickPlugin.this, ResourceUtils.getString(R.string.base_uploading) + "(" + i + "%)");
            }

            @Override
            public void onProgress(int i) {
                MainThreadRunner.run(() -> showUploadProgress(i));
            }

            @Override
            public void onError(int code, String message) {
                dismissProgressOf(MediaPickPlugin.this);
                reportFailureOf(MediaPickPlugin.this, String.valueOf(code), message);
            }

            @Override
            public void onSuccess(List<FileModel> files) {
                dismissProgressOf(MediaPickPlugin.this);
                Map<String, String> map = new HashMap<>();
                for (FileModel item : files) {
                    // Each URL is sorted by extension: one containing ".mp4" fills "video",
                    // otherwise one containing ".jpg" fills "image". Any other URL is dropped, and
                    // a later match overwrites an earlier one. For example, URLs a.jpg and b.mp4
                    // give {image=a.jpg, video=b.mp4}.
                    if (item.getFileUrl().lastIndexOf(".mp4") != -1) {
                        map.put("video", item.getFileUrl());
                        continue;
                    }
                    if (item.getFileUrl().lastIndexOf(".jpg") != -1) {
                        map.put("image", item.getFileUrl());
                    }
                }
                reportSuccessOf(MediaPickPlugin.this, map);
            }
        };
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (int i = 0; i < compressedPaths.size(); i++) {
            // "video/mp4" is applied only when getMimeType returns no type for the file name.
            MultipartBody.Part part = buildFilePartFromPath("file", compressedPaths.get(i), "video/mp4");
            partList.add(part);
        }
        partList.add(MultipartBody.Part.createFormData("bizId", "1"));
        uploadParts(partList);
    }

    /**
     * Uploads the parts (POST /api/v2/third/resource/uploadListFile); the answer and any error
     * reach uploadCallback, which reports them to the page.
     */
    @SuppressLint("CheckResult")
    public final void uploadParts(List<MultipartBody.Part> partList) {
        if (viewModel instanceof BaseWebViewModel) {
            ((BaseWebViewModel) viewModel).uploadParts(partList, uploadCallback);
        } else {
            // The schedulers transformer is applied before subscribing, and uploadCallback
            // receives the result and any error.
            ApiRepository.getInstance(ApiClient.getInstance().create(ApiService.class))
                    .uploadFiles(partList)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(uploadCallback);
        }
    }

    public static void reportSuccessOf(MediaPickPlugin mediaPickPlugin, Object data) {
        mediaPickPlugin.reportSuccess(data);
    }

    public static void reportFailureOf(MediaPickPlugin mediaPickPlugin, String code, String errorMessage) {
        mediaPickPlugin.reportFailure(code, errorMessage);
    }

    /**
     * Sets only the aspect ratio. For example, 16 and 9 gives a 16:9 crop frame and 1 and 1 a
     * square.
     */
    public final UCrop.Options buildCropOptions(int ratioWidth, int ratioHeight) {
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(ratioWidth, ratioHeight);
        return options;
    }

    /**
     * Builds an ffmpeg command that re-encodes with libx264 at the configured CRF and frame rate
     * and sets the audio bitrate to 64000. RxFFmpeg runs it, and the subscriber receives progress,
     * finish, cancel or error.
     */
    public final void compressVideoWithFfmpeg(String srcFile, String destFile, RxFFmpegSubscriber rxFFmpegSubscriber) throws IOException {
        // Width and height are read only for the log line below.
        int[] widthHeight = AudioVideoUtils.getVideoWidthAndHeight(srcFile);
        int srcHeight = widthHeight[1];
        int srcWidth = widthHeight[0];
        String crf = String.valueOf(VideoConfig.getVideoCompressCrf());
        String frame = String.valueOf(VideoConfig.getVideoCompressFrame());

        Logger2.logWarning(logTag, "-->video Height:" + srcHeight + ", Width:" + srcWidth + ", crf:" + crf + ", frame:" + frame);
        // For example, a CRF of 28 and a frame rate of 25 give: -i src -vcodec libx264 -crf 28 -r
        // 25 -b:a 64000 dest.
        RxFFmpegCommandList cmdList = new RxFFmpegCommandList().append("-i")
                .append(srcFile)
                .append("-vcodec").append("libx264")
                .append("-crf").append(crf)
                .append("-r").append(frame)
                .append("-b:a").append("64000")
                .append(destFile);
        Logger2.logWarning(logTag, "[compressByFFmpeg]start & srcFile=" + srcFile + ", destFile=" + destFile);
        // The command starts when the subscriber is attached.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmdList.build(true))
                .subscribe(rxFFmpegSubscriber);
    }

    public MultipartBody.Part buildFilePartFromPath(String name, String path, String fallbackMediaType) {
        File file = new File(path);
        return buildFilePart(name, file, fallbackMediaType);
    }

    /**
     * The body streams the file and reports its progress to the current uploadCallback. The part's
     * filename is the file's own name.
     */
    public MultipartBody.Part buildFilePart(String name, File file, String fallbackMediaType) {
        String mimeType = ImageLoader.getMimeType(file.getName());
        if (StringUtils.isEmpty(mimeType)) {
            mimeType = fallbackMediaType;
        }
        // OkHttp's MediaType.parse returns null for a malformed type string.
        MediaType mediaType = MediaType.parse(mimeType);
        ProgressResponseBody body = new ProgressResponseBody(mediaType, file, uploadCallback);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    /**
     * Returns a "Sandbox" directory under the app's external files directory, created if missing,
     * with a trailing separator. Crop output goes here.
     */
    public final String getSandboxPath() {
        File externalFilesDir = context.getExternalFilesDir("");
        File file = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator;
    }

    /**
     * Delivers the result, then calls resetState, after which this instance can take the next
     * execute.
     */
    public final void reportSuccess(Object data) {
        resultCallback.onResult(Result.success(data));
        resetState();
    }

    public final void reportFailure(String code, String message) {
        resultCallback.onResult(Result.failStr(code, message));
        resetState();
    }

    /**
     * Clears the per-pick references but leaves maxSelectNum, withChoose, enableCrop and the crop
     * ratios, which execute sets again on every call.
     */
    public final void resetState() {
        context = null;
        resultCallback = null;
        requestHelper = null;
        viewModel = null;
        mediaType = null;
        compressedPaths = null;
        uploadCallback = null;
        loadingDialog = null;
    }

    public static String getTag() {
        return logTag;
    }

    public static int getCropRatioHeight(MediaPickPlugin mediaPickPlugin) {
        return mediaPickPlugin.cropRatioHeight;
    }

    public static int getCropRatioWidthOf(MediaPickPlugin mediaPickPlugin) {
        return mediaPickPlugin.cropRatioWidth;
    }

    public static String getSandboxPathOf(MediaPickPlugin mediaPickPlugin) {
        return mediaPickPlugin.getSandboxPath();
    }

    public static UCrop.Options buildCropOptionsOf(MediaPickPlugin mediaPickPlugin, int ratioWidth, int ratioHeight) {
        return mediaPickPlugin.buildCropOptions(ratioWidth, ratioHeight);
    }

    /**
     * Returns compressedPaths as a raw List. The ffmpeg finish callback uses it to add the
     * compressed MP4.
     */
    public static List getCompressedPaths(MediaPickPlugin mediaPickPlugin) {
        return mediaPickPlugin.compressedPaths;
    }

    public static Context getContext(MediaPickPlugin mediaPickPlugin) {
        return mediaPickPlugin.context;
    }

    public static void handleImageResultOf(MediaPickPlugin mediaPickPlugin, List<LocalMedia> list) {
        mediaPickPlugin.handleImageList(list);
    }

    public static void handleVideoResultOf(MediaPickPlugin mediaPickPlugin, List<LocalMedia> list) {
        mediaPickPlugin.handleVideoList(list);
    }

    public static MultipartBody.Part createFormField(String key, String value) {
        return MultipartBody.Part.createFormData(key, value);
    }

    /**
     * 裁剪引擎
     */
    public class CropEngineImpl implements CropEngine {
        /**
         * Starts UCrop for the current image from the picker's fragment with the given
         * requestCode. It writes a CROP_ file into the sandbox directory using the configured
         * aspect ratio.
         */
        @Override
        public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia, ArrayList<LocalMedia> dataSource, int requestCode) {
            String currentCropPath = currentLocalMedia.getAvailablePath();
            Uri inputUri;
            if (PictureMimeType.isContent(currentCropPath) || PictureMimeType.isHasHttp(currentCropPath)) {
                inputUri = Uri.parse(currentCropPath);
            } else {
                inputUri = Uri.fromFile(new File(currentCropPath));
            }
            // DateUtils builds the name from a "CROP_" prefix, and ".jpg" is appended.
            String fileName = DateUtils.getCreateFileName("CROP_") + ".jpg";
            Uri destinationUri = Uri.fromFile(new File(getSandboxPathOf(MediaPickPlugin.this), fileName));
            UCrop.Options options = buildCropOptionsOf(MediaPickPlugin.this, getCropRatioWidthOf(MediaPickPlugin.this), getCropRatioHeight(MediaPickPlugin.this));
            ArrayList<String> dataCropSource = new ArrayList<>();
            // The available path of every selected item is collected, so UCrop receives the whole
            // selection along with the current input.
            for (int i = 0; i < dataSource.size(); i++) {
                LocalMedia media = dataSource.get(i);
                dataCropSource.add(media.getAvailablePath());
            }
            UCrop uCrop = UCrop.of(inputUri, destinationUri, dataCropSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Thumbnails load only while the context is alive, sized to 180 by 180 pixels.
                    if (ActivityUtils.isContextAlive(context)) {
                        Glide.with(context).load(url).override(180, 180).into(imageView);
                    }
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    if (!ActivityUtils.isContextAlive(context)) {
                        return;
                    }
                    // The bitmap is bounded by maxWidth and maxHeight. A failed load passes null
                    // to the callback, so UCrop always hears back once a load is started.
                    Glide.with(context).asBitmap().override(maxWidth, maxHeight).load(url).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }
            });
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }
}
