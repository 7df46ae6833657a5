package z3;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A background whose colour moves between the colours of neighbouring pages as the pager scrolls.
 */
public class GradientBackgroundView extends View {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int[] colors = new int[0];

    public GradientBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        updateOffset(0, 0f);
    }

    /**
     * position is the page on the left, offset the fraction of the way to the next one.
     */
    public void updateOffset(int position, float offset) {
        if (colors.length == 0) {
            return;
        }
        int from = colors[Math.min(position, colors.length - 1)];
        int to = colors[Math.min(position + 1, colors.length - 1)];
        setBackgroundColor((Integer) evaluator.evaluate(offset, from, to));
    }
}
