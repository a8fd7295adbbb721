/*
 * Shows game banners in a RecyclerView, each drawn either in a video player area or as an image
 * loaded with Glide, at a height derived from the screen width. Taps on the image, the player, the
 * play/pause button and the mute button all go to an IGameListItemClick. That implementer does the
 * playback work, while the adapter only resets the play icon and tag when the holder's player is
 * missing or idle. The list given to the constructor is kept by reference, so clear() and
 * setData() change that same list before the view refreshes.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.nortaro.commonlib.R;
import com.tenmeter.smlibrary.entity.SMGameListBannerParent;
import com.tenmeter.smlibrary.utils.DisplayUtil;
import com.tenmeter.smlibrary.utils.SGlideRequestListener;
import com.tenmeter.smlibrary.widget.SMRoundPlayerView;
import com.tenmeter.smlibrary.widget.SMRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; when it is null, getItemCount reports zero.
     */
    private List<SMGameListBannerParent> data;
    private IGameListItemClick listener;

    public static final boolean isNext = true;

    public BannerAdapter(Context context, List<SMGameListBannerParent> data, IGameListItemClick listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Empties the list in place and redraws; with a null list it only notifies.
     */
    public void clear() {
        if (data != null) data.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.nortaro.coolring.R.layout.item_sm_banner_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SMGameListBannerParent banner = data.get(position);
        // Both branches size their view to the same height: the screen width minus 44dp, scaled by
        // 289/637. On a 1080px-wide screen where dp2px(44) returns 132, the width is 948 and the
        // height is 948 / 637 * 289, which truncates to 430 pixels.
        int screenWidth = DisplayUtil.getScreenWidth();
        int width = screenWidth - DisplayUtil.dp2px(44.0F);
        int height = (int) (width / 637.0 * 289);
        // Banner type 99 takes the player path, and every other type is drawn as an image.
        if (banner.getBannerType() == 99) {//视频
            // The cast requires the container's parent to be a LinearLayout; the image branch has
            // the same requirement for mBg.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mFlPlayerContainer.getLayoutParams();
            layoutParams.height = height;
            holder.mFlPlayerContainer.setLayoutParams(layoutParams);

            holder.mBg.setVisibility(View.GONE);
            holder.mFlPlayerContainer.setVisibility(View.VISIBLE);

            // Only a missing or idle player resets the button to the play icon and the "play" tag,
            // so rebinding while a video plays keeps the icon and tag set earlier.
            if (holder.mPlayerView.getPlayer() == null || (holder.mPlayerView.getPlayer() != null && !holder.mPlayerView.getPlayer().isPlaying())) {
                holder.mPlayOrPause.setTag("play");
                holder.mPlayOrPause.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.ic_sm_play_icon));
            }
            holder.mPlayOrPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.playOrPauseClick(holder.mPlayOrPause, banner);
                }
            });
            // The mute callback receives the play/pause button along with the mute button.
            holder.mMuteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.muteClick(holder.mPlayOrPause, holder.mMuteBtn, banner);
                }
            });

            holder.mPlayerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.itemClick(banner);
                }
            });
        } else {//图片
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mBg.getLayoutParams();
            layoutParams.height = height;
            holder.mBg.setLayoutParams(layoutParams);

            // The image is shown and the player container hidden, because a recycled holder may
            // last have shown a video.
            holder.mBg.setVisibility(View.VISIBLE);
            holder.mFlPlayerContainer.setVisibility(View.GONE);
            // Appends a fixed resize query to the image URL and shows the default game image while
            // loading and on error. SIZE_ORIGINAL loads the image without sizing it to the view,
            // RESOURCE caches only the final decoded image on disk, and the SGlideRequestListener
            // receives the view and two scale types.
            Glide.with(context)
                    .load(banner.getBannerImage() + "?x-oss-process=image/resize,m_fill,h_596,w_1274")
                    .placeholder(ContextCompat.getDrawable(context,R.mipmap.ic_default_game))
                    .error(ContextCompat.getDrawable(context,R.mipmap.ic_default_game))
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .listener(new SGlideRequestListener(holder.mBg, ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.CENTER_CROP))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.mBg);
            holder.mBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) listener.itemClick(banner);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public List<SMGameListBannerParent> getData() {
        return data;
    }

    /**
     * Reuses the current list, or creates one if there is none, then copies every element of lists
     * into it; lists must not be null.
     */
    public void setData(List<SMGameListBannerParent> lists) {
        if (data != null) data.clear();
        else data = new ArrayList<>();
        data.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Finds each banner view once per holder, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final SMRoundedImageView mBg;
        public final SMRoundPlayerView mPlayerView;
        public final ImageView mPlayOrPause;
        public final FrameLayout mFlPlayerContainer;
        public final ImageView mMuteBtn;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mBg = itemView.findViewById(com.nortaro.coolring.R.id.iv_bg);
            mPlayerView = itemView.findViewById(com.nortaro.coolring.R.id.videoView);
            mPlayOrPause = itemView.findViewById(com.nortaro.coolring.R.id.ivPlayOrPause);
            mFlPlayerContainer = itemView.findViewById(com.nortaro.coolring.R.id.flPlayerContainer);
            mMuteBtn = itemView.findViewById(com.nortaro.coolring.R.id.ivMute);
        }
    }

    /**
     * All banner taps arrive here, and the implementer handles playback and mute, using the
     * ImageViews it receives.
     */
    public interface IGameListItemClick {
        void itemClick(SMGameListBannerParent bannerParent);

        void playOrPauseClick(ImageView imageView, SMGameListBannerParent bannerParent);

        void muteClick(ImageView playOrPause, ImageView muteIv, SMGameListBannerParent bannerParent);
    }
}
