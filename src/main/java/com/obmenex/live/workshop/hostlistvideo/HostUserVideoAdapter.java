/*
 * Binds host short-video rows: each row shows the host's nickname, avatar, an optional region
 * flag, a wrapped list of tags, a call-state badge and a looping SVGA call animation read from
 * assets. Full binds go through convert. Partial binds with payload 1002 redo the host-info part,
 * and payload 1003 redoes only the call-state badge. The animation is started on each full or 1002
 * bind and again when a row is attached to the window, and it is stopped when the row is detached.
 * The svgaView field is shared by all rows and holds the view of the row most recently bound by
 * convert or by payload 1002.
 */
package com.obmenex.live.workshop.hostlistvideo;

import android.app.Activity;
import android.content.Context;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.R;
import com.obmenex.live.basebean.LabelModel;
import com.obmenex.live.basebean.ShortVideoModel;
import com.obmenex.live.workshop.withhot.adapter.HomeTagAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.EmptyChecks;
import app.common.StringUtils;

import ui.ImageLoader;

import image.ImageOptions;

/**
 * Each row is inflated from item_user_short_video.
 */
public class HostUserVideoAdapter extends BaseQuickAdapter<ShortVideoModel, BaseViewHolder> {


    /**
     * Must be an Activity whenever a row has tags, because setupTagList casts it.
     */
    public final Context context;

    public HostUserVideoAdapter(Context context, List<ShortVideoModel> data) {
        super(R.layout.item_user_short_video, data);
        this.context = context;
    }

    /**
     * Gives the tag list a wrapping, left-aligned row layout and a new HomeTagAdapter filled with
     * the given labels. A new manager and adapter are made on every call, so rebinding a recycled
     * row shows only the new labels instead of adding them to the old ones.
     */
    public final void setupTagList(RecyclerView tagRecyclerView, List<LabelModel> tagsShortHostUser) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);//设置子项对齐方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        tagRecyclerView.setLayoutManager(flexboxLayoutManager);
        // Throws ClassCastException if the context is not an Activity.
        BaseQuickAdapter homeTagAdapter = new HomeTagAdapter((Activity) context);
        tagRecyclerView.setAdapter(homeTagAdapter);
        homeTagAdapter.addData(tagsShortHostUser);
    }

    /**
     * Overwritten on every bind, so it keeps no per-row state.
     */
    public SVGAImageView svgaView;

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Acts on the detached holder's own view.
        SVGAImageView detachedView = holder.getViewOrNull(R.id.video_call_animation);
        // The null check covers layouts without the animation view, and isAnimating skips views
        // that are not playing.
        if(detachedView!=null&&detachedView.isAnimating()){
            detachedView.stopAnimation();
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ShortVideoModel shortVideoModel) {
        // Runs before the empty check, so a row with no host info still plays the animation.
        svgaView = baseViewHolder.getView(R.id.video_call_animation);
        playCallAnimation(svgaView);
        // A null model, or one without provider info, returns here and nothing below is bound for
        // that row.
        if (EmptyChecks.isEmpty(shortVideoModel) || EmptyChecks.isEmpty(shortVideoModel.getProviderInfoShortVideo())
        ) return;
        // Shows the trailing section again, which the payload path hides for rows without host
        // info.
        baseViewHolder.setGone(R.id.video_item_trailing, false);
        //加载数据
        baseViewHolder.setText(R.id.user_name, shortVideoModel.getProviderInfoShortVideo().getNickNameShortHostUser());
        ImageLoader.loadImage(baseViewHolder.getView(R.id.user_avatar), shortVideoModel.getProviderInfoShortVideo().getFaceShortHostUser());
        // The flag view is hidden when its URL is empty, but the load below still runs, with the
        // placeholder used as the error image.
        baseViewHolder.setGone(R.id.user_national_flag, StringUtils.isEmpty(shortVideoModel.getProviderInfoShortVideo().getRegionFlagShortHostUser()));
        ImageLoader.loadImageWithOptions(baseViewHolder.getView(R.id.user_national_flag), shortVideoModel.getProviderInfoShortVideo().getRegionFlagShortHostUser()
                , new ImageOptions().placeholder(R.mipmap.default_rounded_corners_image).error(R.mipmap.default_rounded_corners_image));
        //设置标签数据
        if (EmptyChecks.isNotEmpty(shortVideoModel.getProviderInfoShortVideo().getTagsShortHostUser())) {
            // Labels with biz type 1 are left out, so labels of types [1, 2, 3] give a list
            // holding the type 2 and type 3 labels. If every label is type 1, the list is empty
            // but the tag view is still shown.
            List<LabelModel> tmpList=new ArrayList<LabelModel>();
            for (LabelModel labelModel : shortVideoModel.getProviderInfoShortVideo().getTagsShortHostUser())
                if (labelModel.getBizTypeLabel() != 1)
                    tmpList.add(labelModel);
            RecyclerView tagRecyclerView = baseViewHolder.getView(R.id.tag_recycler_view);
            baseViewHolder.setGone(R.id.tag_recycler_view, false);
            setupTagList(tagRecyclerView, tmpList);
        } else
            baseViewHolder.setGone(R.id.tag_recycler_view, true);
        // The badge is hidden when play state is 1 and shown for any other value.
        baseViewHolder.setGone(R.id.video_call_state, shortVideoModel.getPlayState() == 1);
    }

    /**
     * Starts an asynchronous decode of ic_video_call.svga from assets. When parsing completes, the
     * result is set on the given view, which loops it and plays it from frame 0. The asset is
     * parsed again on every call, and decode errors are ignored.
     */
    public void playCallAnimation(SVGAImageView svgaView) {

        try {
            SVGAParser parser = new SVGAParser(getContext());
            parser.decodeFromAssets("ic_video_call.svga", new SVGAParser.ParseCompletion() {
                @RequiresApi(api = Build.VERSION_CODES.P)
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    svgaView.setVideoItem(videoItem);
                    svgaView.setLoops(-1);
                    // The true flag makes the view play from the first frame, not just show it.
                    svgaView.stepToFrame(0, true);
                }

                @Override
                public void onError() {
                }
            });
            // Installs an HTTP response cache of 128 * 1024 * 1024 = 134,217,728 bytes in an
            // "svga" folder under the first Pictures directory of the app's external files. It
            // runs after the decode has been started, and any exception from it or from the parser
            // is only printed.
            HttpResponseCache.install(new File(ContextCompat.getExternalFilesDirs(getContext(), Environment.DIRECTORY_PICTURES)[0].getAbsolutePath(), "svga"), 128 * 1024 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }



        // This sits outside the try, so the callback is set even when parsing or the cache install
        // throws; it takes no action on any event.
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }

            @Override
            public void onRepeat() {
            }
        });
    }



    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is read, and it must be an Integer for the casts below, so a bind
        // with payloads [1003, 1002] applies only 1003. An empty payload list falls through to the
        // base class, which ends in convert.
        if (payloads.size() > 0) {
            // Reads the row's current model by position.
            ShortVideoModel shortVideoModel = getData().get(position);
            // Without host info, the trailing section is hidden and no payload is applied.
            if (EmptyChecks.isEmpty(shortVideoModel) || EmptyChecks.isEmpty(shortVideoModel.getProviderInfoShortVideo())) {
                // Payload 1002 or a full bind of a valid row makes this view visible again.
                baseViewHolder.setGone(R.id.video_item_trailing, true);
                return;
            }
            // payload 1002: refresh the host info of the item
            if ((Integer) payloads.get(0) == 1002
            ) {
                // Repeats the host-info steps of convert but leaves the call-state badge
                // unchanged.
                svgaView = baseViewHolder.getView(R.id.video_call_animation);
                playCallAnimation(svgaView);
                baseViewHolder.setGone(R.id.video_item_trailing, false);
                baseViewHolder.setText(R.id.user_name, shortVideoModel.getProviderInfoShortVideo().getNickNameShortHostUser());
                ImageLoader.loadImage(baseViewHolder.getView(R.id.user_avatar), shortVideoModel.getProviderInfoShortVideo().getFaceShortHostUser());
                baseViewHolder.setGone(R.id.user_national_flag, StringUtils.isEmpty(shortVideoModel.getProviderInfoShortVideo().getRegionFlagShortHostUser()));
                ImageLoader.loadImageWithOptions(baseViewHolder.getView(R.id.user_national_flag), shortVideoModel.getProviderInfoShortVideo().getRegionFlagShortHostUser()
                        , new ImageOptions().placeholder(R.mipmap.default_rounded_corners_image).error(R.mipmap.default_rounded_corners_image));
                //设置标签数据
                if (EmptyChecks.isNotEmpty(shortVideoModel.getProviderInfoShortVideo().getTagsShortHostUser())) {
                    List<LabelModel> tmpList=new ArrayList<LabelModel>();
                    for (LabelModel labelModel : shortVideoModel.getProviderInfoShortVideo().getTagsShortHostUser())
                        if (labelModel.getBizTypeLabel() != 1)
                            tmpList.add(labelModel);
                    RecyclerView tagRecyclerView = baseViewHolder.getView(R.id.tag_recycler_view);
                    baseViewHolder.setGone(R.id.tag_recycler_view, false);
                    setupTagList(tagRecyclerView, tmpList);
                } else
                    baseViewHolder.setGone(R.id.tag_recycler_view, true);
            }
            // payload 1003: refresh the call state of the item
            if ((Integer) payloads.get(0) == 1003) {
                // Updates only the badge, leaving the animation and host info as they were.
                baseViewHolder.setGone(R.id.video_call_state, shortVideoModel.getPlayState() == 1);
            }
        } else {
            super.onBindViewHolder(baseViewHolder, position, payloads);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getViewOrNull gives null for layouts without the animation view.
        SVGAImageView attachedView = holder.getViewOrNull(R.id.video_call_animation);
        if(attachedView!=null){
            // Restarts the parse and cache install for the attached holder's own view.
            playCallAnimation(attachedView);
        }
    }
}
