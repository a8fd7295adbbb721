/*
 * Shows each page of an open PdfRenderer as one RecyclerView row. onCreateViewHolder builds a bare
 * ImageView for each row. onBindViewHolder opens the page at the row's position, renders it into a
 * bitmap as wide as the screen, and sizes the view to the page's aspect ratio. Each bind closes
 * its page before returning, so only one page is ever open at a time.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PdfAdapter extends RecyclerView.Adapter<PdfAdapter.VH> {

    public static class VH extends RecyclerView.ViewHolder {

        /**
         * Assigned by onCreateViewHolder right after construction; the constructor leaves it null.
         */
        public ImageView image;

        public VH(View itemView) {
            super(itemView);
        }
    }

    private final PdfRenderer renderer;

    public PdfAdapter(PdfRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public int getItemCount() {
        // A null renderer gives an empty list, so no bind ever reaches openPage.
        if (renderer == null) {
            return 0;
        }
        return renderer.getPageCount();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        PdfRenderer.Page page = null;
        try {
            page = renderer.openPage(position);
            ImageView image = holder.image;
                DisplayMetrics metrics = image.getResources().getDisplayMetrics();
                int width = metrics.widthPixels;
                int itemWidth = page.getWidth();
                int itemHeight = page.getHeight();

                // Rendered at screen width, keeping the page's aspect ratio. For example, a 1080 px
                // screen and a 595x842 page give 1080 * 842 / 595 = 1528.
                int height = (int) (itemHeight * width * 1f / itemWidth);

                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Filled white first because render draws only the page content onto the bitmap,
                // which would otherwise stay transparent.
                bitmap.eraseColor(0xFFFFFFFF);

                page.render(bitmap, new Rect(0, 0, width, height), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                image.setImageBitmap(bitmap);

                // The existing params object is changed rather than replaced, so the bottom margin
                // set at creation is kept while the WRAP_CONTENT height becomes a fixed one.
                ViewGroup.LayoutParams params = image.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The view is sized at screen width: 1080 * 842 / 595 = 1528 px tall.
                params.height = (int) (metrics.widthPixels * itemHeight * 1f / itemWidth);
                image.setLayoutParams(params);
        } catch (Exception e) {
            // A failed render is only logged, so a recycled view keeps whatever bitmap it showed
            // before.
            e.printStackTrace();
        } finally {
            // PdfRenderer allows a single open page, so the page must be closed even on failure or
            // the next openPage throws.
            if (page != null) {
                page.close();
            }
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setBackgroundColor(0xFFFFFFFF);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the gap between pages is 16 px at any screen density.
        params.setMargins(0, 0, 0, 16);
        image.setLayoutParams(params);
        VH holder = new VH(image);
        holder.image = image;
        return holder;
    }

}
