/*
 * Wraps Android platform calls in static methods that keep no state. They cover the SDK extension
 * version lookup, MediaParser input reading and parser parameters, and creating a resources loader
 * and a provider loaded from a file descriptor.
 */
package androidx.media3.exoplayer.source.chunk;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.MediaParser;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;

public abstract class a_2 {
    public static int a() {
        // Reports the SDK extension version installed for API level 30.
        return SdkExtensions.getExtensionVersion(30);
    }

    /**
     * Fills output from offset with up to length bytes and returns the count actually read, which
     * can be less than length.
     */
    public static int c(MediaParser.InputReader inputReader, byte[] output, int offset, int length) throws IOException {
        return inputReader.read(output, offset, length);
    }

    public static long d(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    public static ResourcesLoader g() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider h(ParcelFileDescriptor parcelFileDescriptor)
            throws IOException {
        // Null assets means the provider is built from the resource table in the descriptor alone.
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, /* assets= */ null);
    }

    /**
     * Throws ClassCastException when the object is not an InputReader.
     */
    public static MediaParser.InputReader m(Object object) {
        return (MediaParser.InputReader) object;
    }

    public static FileDescriptor p() throws ErrnoException {
        // Flags of zero request no extra options; the name only labels the anonymous in-memory
        // file.
        return Os.memfd_create("temp.arsc", /* flags= */ 0);
    }

    public static void s() {
        return;
    }

    public static void v(MediaParser parser) {
        parser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", Boolean.TRUE);
    }

    public static void w(MediaParser parser, ArrayList list) {
        parser.setParameter("android.media.mediaParser.exposeCaptionFormats", list);
    }
}
