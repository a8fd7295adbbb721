// Replacement of the app's HTTP server, for Robolectric runs and tests: the "AI" answers (commentScoreNew,
// getCommentScore, getCommentScoreWarn), made by plain rules from the figures the app sends and the days it uploaded:
// averages against targets, the weakest area becomes the focus.
package com.nortaro.coolring.host.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HealthAdvice {
    private HealthAdvice() {
    }

    /** commentScoreNew: key/value figures of last night, today and the last 7 days -> focus and suggestion. */
    static Map<String, Object> analyze(Map<String, String> kv, int stepGoal, int sleepGoal) {
        int sleep = AppStore.intOr(kv.get("sleep_total"), -1), deep = AppStore.intOr(kv.get("sleep_deep"), -1);
        int steps = AppStore.intOr(kv.get("steps"), -1), hr = AppStore.intOr(kv.get("heart_rate_avg"), -1);
        double sleepAvg = mean(kv.get("sleep_7day")), stepAvg = mean(kv.get("steps_7day")), sleepHrAvg = mean(kv.get("sleep_hr_7day"));
        if (sleep < 0 && steps < 0 && sleepAvg < 0 && stepAvg < 0)
            throw new ApiException(ApiException.BAD_REQUEST, "Not enough data to analyse");

        StringBuilder text = new StringBuilder();
        if (sleep >= 0) text.append("Last night you slept ").append(hm(sleep)).append(deep >= 0 ? " (" + hm(deep) + " deep)" : "").append(". ");
        if (sleepAvg >= 0) text.append("Your 7-day sleep average is ").append(hm((int) Math.round(sleepAvg))).append(". ");
        if (steps >= 0) text.append("Today you walked ").append(steps).append(" steps of your ").append(stepGoal).append(" goal. ");
        if (stepAvg >= 0) text.append("Your 7-day step average is ").append(Math.round(stepAvg)).append(". ");
        if (hr > 0) text.append("Average heart rate ").append(hr).append(" bpm. ");

        double sleepRatio = (sleep >= 0 ? sleep : sleepAvg) / sleepGoal, stepRatio = (steps >= 0 ? steps : stepAvg) / stepGoal;
        boolean hrOff = hr > 0 && (hr < 45 || hr > 90) || sleepHrAvg > 80;
        String focus;
        if (hrOff) {
            focus = "Heart rate";
            text.append("Your heart rate is outside the usual resting range; rest well and measure again when calm.");
        } else if (sleepRatio >= 0 && (stepRatio < 0 || sleepRatio <= stepRatio) && sleepRatio < 1) {
            focus = "Sleep";
            text.append("You are ").append(hm((int) Math.round(sleepGoal * (1 - sleepRatio)))).append(" short of your sleep target; go to bed a little earlier tonight.");
        } else if (stepRatio >= 0 && stepRatio < 1) {
            focus = "Activity";
            text.append("Add a ").append(Math.max(10, (int) Math.round((1 - stepRatio) * stepGoal / 100))).append("-minute walk to reach your step goal.");
        } else {
            focus = "Keep it up";
            text.append("Sleep and activity are on target; keep your routine.");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("focus", focus);
        m.put("suggestion", text.toString().trim());
        return m;
    }

    /** getCommentScore: one comment per area for the latest uploaded day, as key/value pairs. */
    static List<Map<String, String>> comments(AppStore.Day d, int stepGoal, int sleepGoal) {
        List<Map<String, String>> out = new ArrayList<>();
        if (d == null) return out;
        if (d.restoreScore > 0) out.add(pair("restore", "Recovery score " + d.restoreScore + (d.restoreScore >= 80 ? ": well recovered." : d.restoreScore >= 60 ? ": fair, take it easy." : ": low, rest today.")));
        if (d.sleepTotal > 0) out.add(pair("sleep", "Slept " + hm(d.sleepTotal) + (d.sleepTotal >= sleepGoal ? ", on target." : ", " + hm(sleepGoal - d.sleepTotal) + " below target.")));
        if (d.steps > 0) out.add(pair("activity", d.steps + " steps, " + Math.round(100.0 * d.steps / stepGoal) + "% of the goal."));
        if (d.hrAverage > 0) out.add(pair("heart_rate", "Heart rate " + d.hrMin + "-" + d.hrMax + " bpm, average " + d.hrAverage + "."));
        if (d.spoAverage > 0) out.add(pair("blood_oxygen", "Blood oxygen average " + d.spoAverage + "%" + (d.spoMin < 90 ? ", with dips below 90%." : ".")));
        return out;
    }

    /**
     * getCommentScoreWarn: each item holds last and this time's figure; the largest drop of at least 30 % is
     * reported (code 1, its typeValue and a text), else code 0.
     */
    static Map<String, Object> warn(List<Map<String, Object>> items) {
        Map<String, Object> worst = null;
        double worstDrop = 0.3;
        for (Map<String, Object> it : items) {
            double last = AppStore.floatOr(str(it.get("lastTimeData")), 0), now = AppStore.floatOr(str(it.get("thisTimeData")), 0);
            if (last > 0 && (last - now) / last >= worstDrop) {
                worstDrop = (last - now) / last;
                worst = it;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        if (worst == null) {
            m.put("code", 0);
            m.put("res", "No change that needs attention.");
            return m;
        }
        int type = (int) AppStore.floatOr(str(worst.get("typeValue")), 0);
        String what = type == 1 ? "sleep" : type == 6 ? "active minutes" : type == 7 ? "active hours" : type == 9 ? "steps" : "activity";
        m.put("code", 1);
        m.put("typeValue", type);
        m.put("lastTimeData", str(worst.get("lastTimeData")));
        m.put("thisTimeData", str(worst.get("thisTimeData")));
        m.put("res", "Your " + what + " dropped by " + Math.round(worstDrop * 100) + "% since last time.");
        return m;
    }

    private static Map<String, String> pair(String key, String value) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("value", value);
        return m;
    }

    /** Mean of a comma list, skipping the -1 the app sends for days without data; -1 when nothing is left. */
    static double mean(String list) {
        if (list == null || list.isEmpty()) return -1;
        double sum = 0;
        int n = 0;
        for (String s : list.split(",")) {
            float v = AppStore.floatOr(s, -1);
            if (v >= 0) {
                sum += v;
                n++;
            }
        }
        return n == 0 ? -1 : sum / n;
    }

    private static String hm(int minutes) {
        return minutes / 60 + "h " + minutes % 60 + "m";
    }

    private static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? null : o.toString();
    }
}
