/*
 * Gives typed access to the 22 views of the activity_music_play layout, found once and held in
 * final fields. inflate builds the tree and passes it to bind. bind looks up every id directly in
 * a fixed order and builds no nested binding. The first absent id stops the search and is reported
 * by its resource name, so a returned binding has all 22 fields set. The root must be a
 * RelativeLayout, which getRoot returns.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.CircleImageView;
import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.LabelsView;
import com.nortaro.coolring.R;

/**
 * Its only state is the root and the 22 view references. These are fixed at construction and do
 * not change if the tree is altered later.
 */
public final class ActivityMusicPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DinFontTextView currentTime;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivNeedle;

  @NonNull
  public final LabelsView labeView;

  @NonNull
  public final LinearLayout llPlayTime;

  @NonNull
  public final RelativeLayout musicTime;

  @NonNull
  public final LinearLayout playControl;

  @NonNull
  public final ImageView playMode;

  @NonNull
  public final ImageView playNext;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final ImageView playPre;

  @NonNull
  public final ImageView playingList;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final DinFontTextView totalTime;

  /**
   * This field is typed as plain View, so any view class under tv_back is accepted.
   */
  @NonNull
  public final View tvBack;

  @NonNull
  public final DinFontTextView tvFree;

  @NonNull
  public final DinFontTextView tvMusicName;

  @NonNull
  public final DinFontTextView tvPlayTime;

  /**
   * Eight parameters share the ImageView type and five share DinFontTextView, so swapping two of
   * the same type still compiles. The argument order in bind must be kept in step with this list.
   */
  private ActivityMusicPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull DinFontTextView currentTime, @NonNull CircleImageView imageView,
      @NonNull ImageView ivBg, @NonNull ImageView ivCollect, @NonNull ImageView ivNeedle,
      @NonNull LabelsView labeView, @NonNull LinearLayout llPlayTime,
      @NonNull RelativeLayout musicTime, @NonNull LinearLayout playControl,
      @NonNull ImageView playMode, @NonNull ImageView playNext, @NonNull ImageView playOrPause,
      @NonNull ImageView playPre, @NonNull ImageView playingList, @NonNull RelativeLayout rlName,
      @NonNull LinearLayout rlTitle, @NonNull SeekBar seekbar, @NonNull DinFontTextView totalTime,
      @NonNull View tvBack, @NonNull DinFontTextView tvFree, @NonNull DinFontTextView tvMusicName,
      @NonNull DinFontTextView tvPlayTime) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.imageView = imageView;
    this.ivBg = ivBg;
    this.ivCollect = ivCollect;
    this.ivNeedle = ivNeedle;
    this.labeView = labeView;
    this.llPlayTime = llPlayTime;
    this.musicTime = musicTime;
    this.playControl = playControl;
    this.playMode = playMode;
    this.playNext = playNext;
    this.playOrPause = playOrPause;
    this.playPre = playPre;
    this.playingList = playingList;
    this.rlName = rlName;
    this.rlTitle = rlTitle;
    this.seekbar = seekbar;
    this.totalTime = totalTime;
    this.tvBack = tvBack;
    this.tvFree = tvFree;
    this.tvMusicName = tvMusicName;
    this.tvPlayTime = tvPlayTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The tree is attached below when asked,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view here comes from a direct lookup, with no included layout to bind, so this method
   * alone decides whether the 22 views are present.
   */
  @NonNull
  public static ActivityMusicPlayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.current_time;
      // The generic lookup takes its type from the variable, so a view of another class under
      // current_time throws ClassCastException rather than the missing-id error.
      DinFontTextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The id imageView must name a CircleImageView; a plain ImageView under it makes this
      // assignment throw.
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivNeedle;
      ImageView ivNeedle = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedle == null) {
        break missingId;
      }

      id = R.id.labeView;
      LabelsView labeView = ViewBindings.findChildViewById(rootView, id);
      if (labeView == null) {
        break missingId;
      }

      id = R.id.ll_play_time;
      LinearLayout llPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (llPlayTime == null) {
        break missingId;
      }

      id = R.id.music_time;
      // music_time and rl_name are held as RelativeLayout, while rl_title below is held as
      // LinearLayout. The type comes from each variable, not from the id.
      RelativeLayout musicTime = ViewBindings.findChildViewById(rootView, id);
      if (musicTime == null) {
        break missingId;
      }

      id = R.id.play_control;
      LinearLayout playControl = ViewBindings.findChildViewById(rootView, id);
      if (playControl == null) {
        break missingId;
      }

      id = R.id.play_mode;
      ImageView playMode = ViewBindings.findChildViewById(rootView, id);
      if (playMode == null) {
        break missingId;
      }

      id = R.id.play_next;
      ImageView playNext = ViewBindings.findChildViewById(rootView, id);
      if (playNext == null) {
        break missingId;
      }

      id = R.id.play_or_pause;
      ImageView playOrPause = ViewBindings.findChildViewById(rootView, id);
      if (playOrPause == null) {
        break missingId;
      }

      id = R.id.play_pre;
      ImageView playPre = ViewBindings.findChildViewById(rootView, id);
      if (playPre == null) {
        break missingId;
      }

      id = R.id.playing_list;
      ImageView playingList = ViewBindings.findChildViewById(rootView, id);
      if (playingList == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.total_time;
      DinFontTextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_back;
      View tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_free;
      DinFontTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      DinFontTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      DinFontTextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes last, so a wrong root type is reported only once
      // every id is present.
      return new ActivityMusicPlayBinding((RelativeLayout) rootView, currentTime, imageView, ivBg,
          ivCollect, ivNeedle, labeView, llPlayTime, musicTime, playControl, playMode, playNext,
          playOrPause, playPre, playingList, rlName, rlTitle, seekbar, totalTime, tvBack, tvFree,
          tvMusicName, tvPlayTime);
    }
    // With current_time and imageView present but iv_bg and tv_play_time absent, iv_bg fails
    // first. Only iv_bg is named, and the 19 lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
