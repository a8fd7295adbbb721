// Stand-in for the motion-game SDK's CenterSnapHelper (SDK not served): after a fling or drag the nearest item settles in the middle.
package com.tenmeter.smlibrary.widget.viewpagerlayout;

import androidx.recyclerview.widget.LinearSnapHelper;

public class CenterSnapHelper extends LinearSnapHelper {
}
