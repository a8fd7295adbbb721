// Host part (Robolectric stands in for Android): the platform's PdfRenderer renders through the native pdfium library,
// which Robolectric does not have (its constructor fails on the JVM). This plain stand-in reads the page count and the
// first page size (MediaBox) from the file's page objects, and draws nothing: a rendered page stays as the app prepared
// its bitmap.
package com.nortaro.coolring.host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)");

    @RealObject
    private PdfRenderer real;
    private int pageCount;
    /** In points; US Letter when the file names no MediaBox. */
    private int width = 612;
    private int height = 792;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        String text;
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        input.close();
        if (!text.startsWith("%PDF-")) throw new IOException("not a PDF file");
        for (Matcher m = PAGE.matcher(text); m.find(); ) pageCount++;
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            width = Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
            height = Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
        }
    }

    @Implementation
    protected int getPageCount() {
        return pageCount;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= pageCount) throw new IllegalArgumentException("Invalid page index");
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    /** A page of ShadowPdfRenderer: its size, and a render that draws nothing. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer document;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            document = Shadow.extract(renderer);
        }

        @Implementation
        protected int getWidth() {
            return document.width;
        }

        @Implementation
        protected int getHeight() {
            return document.height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
