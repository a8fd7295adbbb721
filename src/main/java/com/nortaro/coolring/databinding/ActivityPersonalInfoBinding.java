/*
 * Gives typed access to the views of the activity_personal_info layout, checked once when the
 * binding is built. Either inflate method creates the view tree and hands it to bind. bind looks
 * up each child by id in a fixed order, wraps the included title in its own TitleViewBinding, and
 * passes everything to the private constructor. If a required view is absent, the lookup stops at
 * once and ends in a NullPointerException naming that id; only tvTip may be absent. The fields are
 * final, so one binding always refers to one view tree.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.DinFontTextView;
import com.nortaro.commonlib.widget.ShapedImageView;
import com.nortaro.commonlib.widget.StateButton;
import com.nortaro.coolring.R;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to RelativeLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateButton btComplete;

  @NonNull
  public final StateButton btExit;

  @NonNull
  public final StateButton btLogout;

  /**
   * Holds a binding for the included title layout rather than a raw view, so the title's children
   * are reached through this field.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivJt2;

  @NonNull
  public final ImageView ivJt3;

  @NonNull
  public final ImageView ivJt4;

  @NonNull
  public final ImageView ivJt5;

  @NonNull
  public final ImageView ivJt6;

  @NonNull
  public final ShapedImageView ivPiHead;

  @NonNull
  public final RelativeLayout rlDateBirth;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final DinFontTextView tvBirth;

  @NonNull
  public final DinFontTextView tvHeight;

  @NonNull
  public final DinFontTextView tvNickName;

  @NonNull
  public final DinFontTextView tvSex;

  /**
   * The only field that can be null: bind looks up tv_tip without the missing-id check, so callers
   * must test it before use.
   */
  @Nullable
  public final DinFontTextView tvTip;

  @NonNull
  public final DinFontTextView tvWeight;

  private ActivityPersonalInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull StateButton btComplete, @NonNull StateButton btExit, @NonNull StateButton btLogout,
      @NonNull TitleViewBinding includeTitle, @NonNull ImageView ivJt2, @NonNull ImageView ivJt3,
      @NonNull ImageView ivJt4, @NonNull ImageView ivJt5, @NonNull ImageView ivJt6,
      @NonNull ShapedImageView ivPiHead, @NonNull RelativeLayout rlDateBirth,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlHeight,
      @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlSex,
      @NonNull RelativeLayout rlWeight, @NonNull DinFontTextView tvBirth,
      @NonNull DinFontTextView tvHeight, @NonNull DinFontTextView tvNickName,
      @NonNull DinFontTextView tvSex, @Nullable DinFontTextView tvTip,
      @NonNull DinFontTextView tvWeight) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.btExit = btExit;
    this.btLogout = btLogout;
    this.includeTitle = includeTitle;
    this.ivJt2 = ivJt2;
    this.ivJt3 = ivJt3;
    this.ivJt4 = ivJt4;
    this.ivJt5 = ivJt5;
    this.ivJt6 = ivJt6;
    this.ivPiHead = ivPiHead;
    this.rlDateBirth = rlDateBirth;
    this.rlHead = rlHead;
    this.rlHeight = rlHeight;
    this.rlNickName = rlNickName;
    this.rlSex = rlSex;
    this.rlWeight = rlWeight;
    this.tvBirth = tvBirth;
    this.tvHeight = tvHeight;
    this.tvNickName = tvNickName;
    this.tvSex = tvSex;
    this.tvTip = tvTip;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes are not turned into
   * layout params here. The caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build matching layout params for the root, but always with
    // false, so the view is not added here.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // Attaching is done by hand after inflation. parent must then be non-null, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up required views in declaration order, so if several are missing only the first is
   * reported. For example, if bt_exit is absent, id still holds R.id.bt_exit at the break, and the
   * exception message names that entry.
   */
  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // The block ends in a return, so the lines after it run only when a break leaves it for a
    // missing view.
    missingId: {
      id = R.id.bt_complete;
      StateButton btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.bt_exit;
      StateButton btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.bt_logout;
      StateButton btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      // The include is found as a plain View and checked for null before it is wrapped, so a
      // missing include is reported by its own id.
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_jt2;
      ImageView ivJt2 = ViewBindings.findChildViewById(rootView, id);
      if (ivJt2 == null) {
        break missingId;
      }

      id = R.id.iv_jt3;
      ImageView ivJt3 = ViewBindings.findChildViewById(rootView, id);
      if (ivJt3 == null) {
        break missingId;
      }

      id = R.id.iv_jt4;
      ImageView ivJt4 = ViewBindings.findChildViewById(rootView, id);
      if (ivJt4 == null) {
        break missingId;
      }

      id = R.id.iv_jt5;
      ImageView ivJt5 = ViewBindings.findChildViewById(rootView, id);
      if (ivJt5 == null) {
        break missingId;
      }

      id = R.id.iv_jt6;
      ImageView ivJt6 = ViewBindings.findChildViewById(rootView, id);
      if (ivJt6 == null) {
        break missingId;
      }

      id = R.id.iv_pi_head;
      ShapedImageView ivPiHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPiHead == null) {
        break missingId;
      }

      id = R.id.rl_date_birth;
      RelativeLayout rlDateBirth = ViewBindings.findChildViewById(rootView, id);
      if (rlDateBirth == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_nickName;
      RelativeLayout rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      DinFontTextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_height;
      DinFontTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      DinFontTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      DinFontTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // tv_tip skips the id bookkeeping and the null check, so its absence never triggers the
      // error, and id keeps R.id.tv_sex until tv_weight is looked up.
      DinFontTextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);

      id = R.id.tv_weight;
      DinFontTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The root is cast here, so a missing
      // view is reported before a wrong root type could fail the cast.
      return new ActivityPersonalInfoBinding((RelativeLayout) rootView, btComplete, btExit,
          btLogout, binding_includeTitle, ivJt2, ivJt3, ivJt4, ivJt5, ivJt6, ivPiHead, rlDateBirth,
          rlHead, rlHeight, rlNickName, rlSex, rlWeight, tvBirth, tvHeight, tvNickName, tvSex,
          tvTip, tvWeight);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id's name rather than a number. The call itself throws if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
