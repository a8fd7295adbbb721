package com.google.android.gms.internal.play_billing;

import android.graphics.Paint;

import androidx.room.util.TableInfo;

import com.nortaro.commonlib.BaseApplication;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.MeasureUtils;
import com.nortaro.commonlib.utils.SPUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Small shared helpers of the app (nothing to do with billing).
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** size minus count radii (dp converted to px), e.g. the right text column or the curve's base. */
    public static int sizeLessRadii(int radiusDp, int count, int size) {
        return size - MeasureUtils.dp2px(radiusDp) * count;
    }

    /**
     * Percentage of a target reached, rounded: value / target * scale + round, so that the int
     * cast rounds to nearest. A target of 0 or less counts as nothing reached.
     */
    public static float percentOfTarget(float target, float round, float value, float scale) {
        if (target <= 0) return 0;
        return value / target * scale + round;
    }

    /** from minus count times size minus gap: the top of a calendar band above its anchor line. */
    public static int bandTop(int size, int count, int from, int gap) {
        return from - size * count - gap;
    }

    /** The stored unit setting; when not saved 1 (mile, °F) for English, else 0, as the Units page and UnitUtil. */
    public static int unitSetting(String key) {
        return SPUtils.getInt(key, LanguageUtils.isEn(BaseApplication.getInstance()) ? 1 : 0);
    }

    /** Gives paint the stroke cap and returns a new paint for the next ring. */
    public static Paint capAndNewPaint(Paint paint, Paint.Cap cap) {
        paint.setStrokeCap(cap);
        return new Paint();
    }

    /** Room's validation message: expected and found table definitions. */
    public static String validationMessage(String head, TableInfo expected, String middle, TableInfo found) {
        return head + expected + middle + found;
    }

    /** Adds the table's last column and returns its (empty) foreign key set of this capacity. */
    public static Set<TableInfo.ForeignKey> putColumnAndNewForeignKeys(HashMap<String, TableInfo.Column> columns, String name,
                                               TableInfo.Column column, int foreignKeys) {
        columns.put(name, column);
        return new HashSet<>(foreignKeys);
    }
}
