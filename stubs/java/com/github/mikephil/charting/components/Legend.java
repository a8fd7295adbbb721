// Stand-in for MPAndroidChart's Legend (library not served): one row of data set labels with colour squares.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * These enums hold fewer constants than MPAndroidChart's, which also has forms such as CIRCLE
     * and LINE, vertical orientation and right-to-left direction.
     */
    public enum LegendForm {SQUARE, EMPTY}

    public enum LegendHorizontalAlignment {LEFT, RIGHT}

    public enum LegendVerticalAlignment {BOTTOM, CENTER}

    public enum LegendOrientation {HORIZONTAL}

    public enum LegendDirection {LEFT_TO_RIGHT}

    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private boolean drawInside;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public void setDrawInside(boolean inside) {
        drawInside = inside;
    }

    /** Legends are laid out in one horizontal row, left to right. */
    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDirection(LegendDirection direction) {
    }
}
