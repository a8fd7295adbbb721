package com.nortaro.coolring.utils.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a system share of image(s) or file(s) through the chooser. Files must be
 * content:// URIs (see UriUtils); readers get a temporary read grant.
 */
public class ShareBuilder {
    public static final int SHARE_TYPE_FILE = 1;
    public static final int SHARE_TYPE_IMAGE = 2;

    private String chooserTitle;
    private int shareType = SHARE_TYPE_FILE;
    private final List<Uri> shareFiles = new ArrayList<>();

    public ShareBuilder setChooserTitle(String chooserTitle) {
        this.chooserTitle = chooserTitle;
        return this;
    }

    public ShareBuilder setShareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    /**
     * Null entries (a file that could not be turned into a URI) are left out.
     */
    public ShareBuilder setShareFiles(List<Uri> files) {
        shareFiles.clear();
        if (files != null) {
            for (Uri uri : files) {
                if (uri != null) shareFiles.add(uri);
            }
        }
        return this;
    }

    public Share build() {
        Intent intent = new Intent(shareFiles.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        intent.setType(shareType == SHARE_TYPE_IMAGE ? "image/*" : "*/*");
        if (shareFiles.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, shareFiles.get(0));
        } else if (shareFiles.size() > 1) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(shareFiles));
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return new Share(Intent.createChooser(intent, chooserTitle));
    }

    /**
     * A built share, ready to start.
     */
    public static class Share {
        private final Intent chooser;

        Share(Intent chooser) {
            this.chooser = chooser;
        }

        /**
         * Opens the chooser; the activity gets onActivityResult(requestCode) when it closes.
         */
        public void shareForResult(Activity activity, int requestCode) {
            try {
                activity.startActivityForResult(chooser, requestCode);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
