/*
 * Static wrappers, each making one platform call: creating an edge-effect RenderNode or a
 * MediaSession, starting a foreground service with a type argument, positioning a RenderNode, and
 * turning off status bar contrast enforcement.
 */
package app.compat;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.graphics.RenderNode;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.Window;

public abstract class PlatformCompat {

    public static RenderNode createEdgeEffectNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static MediaSession createMediaSession(Context context, String tag, Bundle sessionInfo) {
        return new MediaSession(context, tag, sessionInfo);
    }

    public static void startForegroundCompat(Service service, int id, Notification notification) {
        // The third argument is the foreground service type, passed as a fixed value.
        service.startForeground(id, notification, 8);
    }

    public static void setNodePosition(RenderNode renderNode, int width, int height) {
        // Bounds always start at the origin, so width 100 and height 50 give the rectangle 0,0 to
        // 100,50.
        renderNode.setPosition(0, 0, width, height);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
