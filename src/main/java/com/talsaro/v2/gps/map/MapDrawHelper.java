/*
 * Draws a recorded trace on the IMapWrapper it is given. The points are split into runs wherever
 * the route value changes. A run of two or more points becomes a polyline coloured by speed, a run
 * of one becomes a middle dot, and start and end markers are added on top. Speed colours come from
 * per-model thresholds in speedRange. Every map object the wrapper returns is collected in
 * mOverlayList, which draw clears together with the map on each call.
 */
package com.talsaro.v2.gps.map;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.graphics.Color;

import com.talsaro.v2.gps.map.gpsutils.MapUtil;
import com.talsaro.v2.gps.map.gpsutils.Util;
import com.talsaro.v2.gps.map.loc.PointData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapDrawHelper {
  @SuppressLint("RestrictedApi")
  private static ArgbEvaluator argbEvaluator;

  public static final int PX_LINE = 6;
  public static final int PX_LINE_BG = 12;
  public static final int COLOR_GREEN = Color.parseColor("#ff22c064");
  public static final int COLOR_YELLOW = Color.parseColor("#fffff100");
  public static final int COLOR_RED = Color.parseColor("#ffff0000");
  public static final int COLOR_BLUE = Color.parseColor("#ff51cdff");
  public static final int COLOR_WHITE = Color.parseColor("#ffffffff");
  public static final int COLOR_GRAY = Color.parseColor("#ffd5d5d5");
  public static final int PX_START_END_DOT = Util.dp2px(5);
  public static final int PX_LINE_DOT = Util.dp2px(5);

  private IMapWrapper mMapWrapper;
  private List<Object> mOverlayList = new ArrayList<>();

  public MapDrawHelper(IMapWrapper wrapper) {
    mMapWrapper = wrapper;
  }

  //分段绘制线-------------------------
  private void drawColorLine(List<PointData> points, int model) {
    // Callers pass only runs of two or more points; shorter lists throw.
    if (points == null || points.size() < 2) {
      throw new RuntimeException("list长度必须>=2，list = " + (points != null ? points.size() : points));
    }
    // Thinned here, on a copy, so the colours below are taken from the points that are drawn.
    if (points.size() > MapUtil.MAX_POINTS) {
      points = new ArrayList<>(points);
      MapUtil.limitPointsLessThan10000(points);
    }
    List<PointData> linePoints = new ArrayList<>();
    List<Integer> color = new ArrayList<>();

    linePoints.add(points.get(0));
    getColor(points.get(0).getSpeed(), model);

    // Colours are collected from the second point onward, one per segment, so n points give n-1
    // colours.
    for (int i = 1; i < points.size(); i++) {
      PointData point = points.get(i);
      int end = getColor(point.getSpeed(), model);

      color.add(end);
      linePoints.add(point);
    }

    drawLine(linePoints, color);
  }

  /**
   * A single point gets only an end marker. For longer traces, a new run starts at each index
   * whose route differs from the previous point's; for example, routes 1,1,2 give the runs [0,1]
   * and [2], drawn as a line and a middle dot. Start and end markers are added after all runs, so
   * they sit over the lines.
   */
  public void draw(List<PointData> traces, int model) {
    mMapWrapper.clear();
    mOverlayList.clear();
    switch (traces.size()) {
      case 1: {
        drawDot(traces.get(0), IMapWrapper.DotType.END);
        break;
      }
      case 0: {
        break;
      }
      default: {
        int start = 0;
        for (int i = 1; i < traces.size(); i++) {
          if (traces.get(i).getRoute() != traces.get(i - 1).getRoute()) {
            // subList is a view backed by traces; drawColorLine thins a copy, not this view.
            drawList(traces.subList(start, i), model);
            start = i;
          }
        }
        drawList(traces.subList(start, traces.size()), model);
        drawDot(traces.get(0), IMapWrapper.DotType.START);
        drawDot(traces.get(traces.size() - 1), IMapWrapper.DotType.END);
      }
    }
  }

  private void drawList(List<PointData> traces, int model) {
    switch (traces.size()) {
      case 1: {
        drawDot(traces.get(0), IMapWrapper.DotType.MIDDLE);
        break;
      }
      case 0: {
        break;
      }
      default: {
        drawColorLine(traces, model);
      }
    }
  }

  private void drawDot(PointData traces, IMapWrapper.DotType type) {
    mOverlayList.addAll(mMapWrapper.drawDot(traces, type));
  }

  private void drawLine(List<PointData> points, int color) {
    if (points.size() < 2) {
      return;
    }

    if (points.size() > 10000) {
      MapUtil.limitPointsLessThan10000(points);
    }
    mOverlayList.addAll(mMapWrapper.drawLine(color, points));
  }

  private void drawLine(List<PointData> points, List<Integer> color) {
    if (points.size() < 2) {
      return;
    }
    // A list above 10000 points is reduced in place by MapUtil before it is handed to the wrapper.
    if (points.size() > 10000) {
      MapUtil.limitPointsLessThan10000(points);
    }
    mOverlayList.addAll(mMapWrapper.drawLine(color, points));
  }

  /**
   * Keyed by the model argument; each entry holds two ascending speed thresholds. A model missing
   * from the map leaves getColor with a null range, and it throws.
   */
  private static Map<Integer, Double[]> speedRange;

  static {
    speedRange = new HashMap<>();
    speedRange.put(2, new Double[] { 1.5, 3d });
    speedRange.put(1, new Double[] { 4d, 8d });
    speedRange.put(3, new Double[] { 5d, 10d });
  }

  private static int[] colors = { COLOR_RED, COLOR_YELLOW, COLOR_GREEN };

  /**
   * Counts how many thresholds the speed strictly exceeds and uses that count to pick red, yellow
   * or green. With model 1 (4, 8): speed 3 gives red, 4 gives red because it is not above 4, 6
   * gives yellow and 9 gives green.
   */
  public static int getColor(double speed, int model) {
    Double[] range = speedRange.get(model);
    int idx = 0;
    for (; idx < range.length; idx++) {
      if (!(speed > range[idx])) {
        break;
      }
    }
    return colors[idx];
  }

}
