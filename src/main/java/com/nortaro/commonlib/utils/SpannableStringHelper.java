/*
 * A builder that joins a content string and a unit string into one SpannableString. It applies an
 * optional absolute pixel size to a range, and a relative size and a color to the unit part.
 */
package com.nortaro.commonlib.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.nortaro.commonlib.BaseApplication;

/**
 * 数值 + 单位 的富文本：单位可相对缩放、着色，内容中的一段可指定绝对字号
 */
public class SpannableStringHelper {

    public static class Builder {
        private String content = "";
        private String unit = "";
        private float unitRelateSize = 1f;
        private int unitColorRes;
        private int textSizePx;
        private int sizeStart = -1;
        /**
         * -1 in either bound means no absolute-size range was set.
         */
        private int sizeEnd = -1;

        public Builder content(String content) {
            this.content = content == null ? "" : content;
            return this;
        }

        public Builder unit(String unit) {
            this.unit = unit == null ? "" : unit;
            return this;
        }

        /**
         * 单位相对内容的字号比例
         */
        public Builder unitRelateSize(float proportion) {
            this.unitRelateSize = proportion;
            return this;
        }

        /**
         * 单位颜色（颜色资源 id）
         */
        public Builder unitColor(int colorRes) {
            this.unitColorRes = colorRes;
            return this;
        }

        /**
         * 内容中 [start, end) 使用 sizePx 像素字号
         */
        public Builder textSize(float sizePx, int start, int end) {
            this.textSizePx = Math.round(sizePx);
            this.sizeStart = start;
            this.sizeEnd = end;
            return this;
        }

        public SpannableString create() {
            String text = content + unit;
            SpannableString spannable = new SpannableString(text);
            int contentEnd = content.length();
            // The range indexes the combined text and is clipped to its end, so it can reach into
            // the unit: for "72" + "kg" with textSize(px, 0, 5), the span covers 0 to 4.
            if (sizeStart >= 0 && sizeEnd > sizeStart && textSizePx > 0) {
                int end = Math.min(sizeEnd, text.length());
                if (sizeStart < end) {
                    spannable.setSpan(new AbsoluteSizeSpan(textSizePx), sizeStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (!unit.isEmpty()) {
                // The unit span always runs from the content's end to the text's end, e.g. 2 to 4
                // for "72kg". With the default ratio of 1, the size does not change.
                spannable.setSpan(new RelativeSizeSpan(unitRelateSize), contentEnd, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (unitColorRes != 0) {
                    // A color resource id of 0 skips coloring. The id is resolved against the
                    // application's resources, not a themed context.
                    int color = BaseApplication.getInstance().getResources().getColor(unitColorRes);
                    spannable.setSpan(new ForegroundColorSpan(color), contentEnd, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return spannable;
        }
    }
}
