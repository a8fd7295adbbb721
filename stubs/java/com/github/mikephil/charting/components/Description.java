// Stand-in for MPAndroidChart's Description (library not served): the chart's description label, which carries no text here.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
