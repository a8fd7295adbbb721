/*
 * Binds the activity_scan_code layout, which pairs a SurfaceView with a ViewfinderView from the
 * com.king.zxing library, plus image views and LinearLayouts. inflate creates the tree, and bind
 * resolves each id, throwing on the first absent one. One field, llRoot, is never looked up: it is
 * the root view itself, so it and getRoot() return the same object.
 */
package com.nortaro.coolring.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.coolring.R;
import com.king.zxing.ViewfinderView;

public final class ActivityScanCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumImageView;

  @NonNull
  public final ImageView ivScanLine;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView myQrCodeImageView;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Typed with the com.king.zxing ViewfinderView; a view with this id of another type throws
   * ClassCastException in bind rather than the missing-id error.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityScanCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView albumImageView, @NonNull ImageView ivScanLine,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llQrCode,
      @NonNull LinearLayout llRoot, @NonNull ImageView myQrCodeImageView,
      @NonNull SurfaceView surfaceView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.albumImageView = albumImageView;
    this.ivScanLine = ivScanLine;
    this.llAlbum = llAlbum;
    this.llQrCode = llQrCode;
    this.llRoot = llRoot;
    this.myQrCodeImageView = myQrCodeImageView;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into LayoutParams here
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_code, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.albumImageView;
      ImageView albumImageView = ViewBindings.findChildViewById(rootView, id);
      if (albumImageView == null) {
        break missingId;
      }

      id = R.id.iv_scan_line;
      ImageView ivScanLine = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLine == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      LinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      // Taken from rootView with no lookup, no null check and no change to id; if rootView is not
      // a LinearLayout this throws ClassCastException rather than the missing-id error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.myQrCodeImageView;
      ImageView myQrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (myQrCodeImageView == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // rootView is cast again here for the root field, so the root field and llRoot refer to the
      // same LinearLayout.
      return new ActivityScanCodeBinding((LinearLayout) rootView, albumImageView, ivScanLine,
          llAlbum, llQrCode, llRoot, myQrCodeImageView, surfaceView, viewfinderView);
    }
    // id holds the last id assigned before the break. The llRoot step never changes it, so a miss
    // at myQrCodeImageView is still reported under myQrCodeImageView's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
