/*
 * Produces a random cloud of 2D points scattered around the diagonal x = y. A layered pass steps
 * the radius ratio evenly from 0 upward. A fill pass then adds totalPoints * 30 samples at random
 * ratios. Both passes take their spread from the same three-band formula and keep only points
 * inside the square from 300 to 1700 on both axes, so the number of points returned varies between
 * calls.
 */
package com.nortaro.coolring.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ExpandedShapeGenerator {

/**
 * Immutable coordinate pair; the generator returns a list of these.
 */
public static class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
    /**
     * 高斯分布生成器
     */
    private double gaussianRandom(double mean, double stdDev) {
        // Box–Muller transform: two uniform draws give one standard normal value, which is scaled
        // by stdDev and shifted by mean. A new Random is made on every call.
        Random rand = new Random();
        double u1 = rand.nextDouble();
        double u2 = rand.nextDouble();
        double z0 = Math.sqrt(-2.0 * Math.log(u1)) * Math.cos(2 * Math.PI * u2);
        return z0 * stdDev + mean;
    }

    /**
     * 分层高斯分布
     */
    public List<Point> generateExpandedShape(int totalPoints) {
        // A totalPoints of 0 or less skips both loops and returns an empty list.
        List<Point> points = new ArrayList<>();

        // 分层生成点
        for (int i = 0; i < totalPoints; i++) {
            double radiusRatio = i / (double) totalPoints;
            // The ratio i/totalPoints runs from 0 up to just below 1, so the radius runs from 200
            // toward 1400. Example: ratio 0.5 gives radius 800, stdDev (0.2/0.4)*150+105 = 180,
            // offsets with deviation 72, and 2+7 = 9 samples.
            double radius = radiusRatio * 1200 + 200;

            // 高斯分布的标准差随半径分段变化
            double stdDev = radiusRatio < 0.3 ? 105 * radiusRatio + 25 :
                    radiusRatio < 0.7 ? (radiusRatio - 0.3) / 0.4 * 150 + 105 :
                            (radiusRatio - 0.7) / 0.3 * 200 + 150;

            // 每个半径位置生成多个点
            int pointsPerRadius = 2 + (int) ((radiusRatio) * 15);  // 中心2个，边缘最多16个

            for (int j = 0; j < pointsPerRadius; j++) {
                double offsetX = gaussianRandom(0, stdDev * 0.4);
                double offsetY = gaussianRandom(0, stdDev * 0.4);

                double x = radius + offsetX;
                double y = radius + offsetY;

                // Samples near ratio 0 sit close to (200, 200) with a small spread, so most fall
                // outside this box and the near end adds few points.
                if (x >= 300 && x <= 1700 && y >= 300 && y <= 1700) {
                    points.add(new Point(x, y));
                }
            }
        }

        // 填充随机点
        Random rand = new Random();
        for (int i = 0; i < totalPoints * 30; i++) {  // 大量填充
            // The ratio is drawn from 0.05 up to just below 1, giving radii from 260 toward 1400.
            double radiusRatio = 0.05 + rand.nextDouble() * 0.95;
            double radius = radiusRatio * 1200 + 200;

            double stdDev = radiusRatio < 0.3 ? 105 * radiusRatio + 25 :
                    radiusRatio < 0.7 ? (radiusRatio - 0.3) / 0.4 * 150 + 105 :
                            (radiusRatio - 0.7) / 0.3 * 200 + 150;

            double offsetX = gaussianRandom(0, stdDev * 0.45);
            double offsetY = gaussianRandom(0, stdDev * 0.45);

            double x = radius + offsetX;
            double y = radius + offsetY;

            if (x >= 300 && x <= 1700 && y >= 300 && y <= 1700) {
                points.add(new Point(x, y));
            }
        }

        return points;
    }
}
