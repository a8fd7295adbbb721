/*
 * Estimates exercise energy and walking distance from speed, steps, distance or a base value.
 * Overloads that take no weight, height, sex or age read the stored values through SPUtils.
 * step2Calorie chains step2distance, which derives a stride from those stored values, into
 * distance2Calories.
 */
package com.nortaro.coolring.utils.GpsSportHelper;

import com.nortaro.commonlib.utils.SPUtils;

public class CalorieUtil {

    /**
     * Returns 0 at speeds of 6 or less and for sport types other than 1, 2 or 3, and types 1 and 3
     * share one formula. Example: type 1, speed 10, weight 60, time 3600 gives met 5.5 and d 0.09,
     * so 5.59 / 3.5 * 60 * 3600 / 3600 * 1000 ≈ 95828.6.
     */
    public static double getCalorie(double weight, double speed, double time, int sportType) {
        if (speed <= 6) return 0;
        double met = 0, d = 0;
        double kcal;
        switch (sportType) {
            case 1:
                met = 3.5 + 0.2 * speed;
                d = 0.9 * (speed * 0.01);
                break;
            case 2:
                met = 3.5 + 0.1 * speed;
                d = 1.8 * (speed * 0.01);
                break;
            case 3:
                met = 3.5 + 0.2 * speed;
                d = 0.9 * (speed * 0.01);
                break;
            default:
                return 0;
        }

        kcal = (met + d) / 3.5 * weight * time / 3600 * 1000;


        return kcal;
    }

    /**
     * Any sport type other than 1, 2 or 3 yields 0 instead of a scaled base.
     */
    public static double getCalorie(double base, int sportType) {
        double factor;
        switch (sportType) {
            case 1:
                factor = 2.0;
                break;
            case 2:
                factor = 1.0;
                break;
            case 3:
                factor = 3.0;
                break;
            default:
                return 0;
        }
        return base * factor;
    }

    /**
     * Same as the four-argument overload, using the float stored under "weight" (50 passed as
     * default) as the weight.
     */
    public static double getCalorie(double speed, double time, int sportType) {
        double weight = SPUtils.getFloat("weight", 50);
        return getCalorie(weight, speed, time, sportType);
    }


    public static double getCalorie(int steps, double weight, int stepFrequoncy) {

        // The divisor term reduces to 4.5 * stepFrequoncy / steps, so steps cancels and the result
        // is weight * stepFrequoncy * 1.25; weight 60 and frequency 120 give 9000. The guard keeps
        // zero steps from producing NaN (0 times infinity).
        if (steps == 0 || stepFrequoncy == 0)
            return 0;
        // floating-point arithmetic throughout the divisor
        return weight * steps * (30 / (steps / 60.0 / (stepFrequoncy / 400.0))) / 3.6;
    }


    public static double distance2Calories(double distance, double kParam) {
        double tempWeight = SPUtils.getFloat("weight", 50);
        double kcal = tempWeight * distance * kParam;
        return kcal;
    }

    /**
     * Stride is 45% of height clamped to 120–220, minus 5 outside ages 16–45 and minus 10 when sex
     * is 1, floored at 40. A non-positive height falls back to 170, sex 0, age 25. Example: height
     * 170, sex 1, age 20 gives 76.5 - 10 = 66.5.
     */
    private static float perStepDistanceWith(float tmpHeight, float tmpSex, int tmpAge, float tmpWeight) {
        float strideLength;

        if (tmpHeight <= 0) {
            tmpHeight = 170;
            tmpSex = 0;
            tmpAge = 25;
        } else if (tmpHeight < 120) {
            tmpHeight = 120;
        } else if (tmpHeight > 220) {
            tmpHeight = 220;
        }

        strideLength = (tmpHeight * 45.0f) / 100;

        //年龄系数
        if (tmpAge < 16 || tmpAge > 45) {
            strideLength = strideLength - 5.0f;
        }

        //性别调整
        if (1 == tmpSex) {
            strideLength = strideLength - 10.0f;
        }

        if (strideLength < 40) {
            strideLength = 40.0f;
        }

        return strideLength;
    }

    public static double step2Calorie(int step, double kParam) {

        if (step == 0)
            return 0;
        double distance = step2distance(step);

        double calorie = distance2Calories(distance, kParam);
        return calorie;
    }

    public static double step2distance(int step) {
        float tempHeight = SPUtils.getFloat("height", 170);
        int tempSex = SPUtils.getInt("sex", 1);
        int tempAge = SPUtils.getInt("USERAGE", 20);
        float tempWeathWeight = SPUtils.getFloat("weight", 50);

        double perStepDistance = perStepDistanceWith(tempHeight, tempSex, tempAge, tempWeathWeight);
        // The stride is divided by 100 and cast to float before multiplying. With the default
        // profile (66.5), 1000 steps give 665.0.
        double distancekm = step * (float) (perStepDistance / 100);

        return distancekm;
    }
}
