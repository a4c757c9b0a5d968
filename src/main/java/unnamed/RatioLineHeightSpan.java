/*
 * Line-height span that sets each line of a paragraph to lineHeight by rewriting the font metrics'
 * ascent and descent. The extra or missing space is split between top and bottom by topRatio, or
 * by the font's own ascent share when topRatio is -1. The first line and the line ending at
 * endIndex can keep the font's top or bottom through includeTop and includeBottom. mode decides
 * whether lines already taller than the target are changed. All bounds are computed once, from the
 * first metrics seen, and reused for later lines.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class RatioLineHeightSpan implements LineHeightSpan {
    public final boolean includeBottom;
    public final boolean includeTop;
    /**
     * Ascent and descent for lines that are neither first nor last.
     */
    public int lineBottom = Integer.MIN_VALUE;
    public final float lineHeight;
    public int lineTop = Integer.MIN_VALUE;
    public final int mode;
    public final float topRatio;
    public final int endIndex;
    /**
     * Bounds for the first and last lines. topLine staying MIN_VALUE is what triggers the one-time
     * computation.
     */
    public int topLine = Integer.MIN_VALUE;
    public int bottomLine = Integer.MIN_VALUE;
    /**
     * How far the first line's top and the last line's bottom move past the font's ascent and
     * descent; both are 0 when the font bounds are kept.
     */
    public int extraTop;
    public int extraBottom;

    public RatioLineHeightSpan(float lineHeight, int endIndex, boolean includeTop, boolean includeBottom, float topRatio, int mode) {
        this.lineHeight = lineHeight;
        this.endIndex = endIndex;
        this.includeTop = includeTop;
        this.includeBottom = includeBottom;
        this.topRatio = topRatio;
        this.mode = mode;
        // -1 means the ratio is taken from the font metrics
        if (!(0.0f <= topRatio && topRatio <= 1.0f)) {
            if (topRatio == -1.0f) {
                return;
            }
            uz.b("topRatio should be in [0..1] range or -1");
        }
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int lineHeightV, Paint.FontMetricsInt fontMetricsInt) {
        // A zero or negative font height leaves the metrics untouched.
        if (fontMetricsInt.descent - fontMetricsInt.ascent <= 0) {
            return;
        }
        boolean isFirstLine = start == 0;
        boolean isLastLine = end == this.endIndex;
        int mode = this.mode;
        boolean includeBottom = this.includeBottom;
        boolean includeTop = this.includeTop;
        // A single line that is both first and last, with both include flags set, keeps its font
        // metrics unless mode is 2.
        if (!isFirstLine || !isLastLine || !includeTop || !includeBottom || mode == 2) {
            if (this.topLine == Integer.MIN_VALUE) {
                // Example: lineHeight 20.3 gives targetHeight 21. With ascent -16 and descent 4
                // the font height is 20, so diff is 1.
                int targetHeight = (int) ((float) Math.ceil((double) this.lineHeight));
                int diff = targetHeight - (fontMetricsInt.descent - fontMetricsInt.ascent);
                // Mode 1 never shrinks. When the font is at least as tall as the target, every
                // bound stays at the font's ascent and descent.
                if (mode == 1 && diff <= 0) {
                    int ascent = fontMetricsInt.ascent;
                    this.lineTop = ascent;
                    int bottom = fontMetricsInt.descent;
                    this.lineBottom = bottom;
                    this.topLine = ascent;
                    this.bottomLine = bottom;
                    this.extraTop = 0;
                    this.extraBottom = 0;
                } else {
                    float ratio = this.topRatio;
                    // With topRatio -1, the fraction is the ascent's share of the font height:
                    // ascent -16 and descent 4 give 16 / 20 = 0.8.
                    float topFraction = ratio == -1.0f ? Math.abs((float) fontMetricsInt.ascent) / (fontMetricsInt.descent - fontMetricsInt.ascent) : ratio;
                    // When growing, the bottom gets the (1 - topFraction) share, rounded up. Diff
                    // 1 with 0.8 gives ceil(0.2) = 1, so lineBottom = 4 + 1 = 5 and lineTop = 5 -
                    // 21 = -16.
                    float shift = (float) (diff <= 0 ? Math.ceil(topFraction * diff) : Math.ceil(diff * (1 - topFraction)));
                    int descent = fontMetricsInt.descent;
                    int newBottom = ((int) shift) + descent;
                    this.lineBottom = newBottom;
                    this.lineTop = newBottom - targetHeight;
                    // A negative diff reaches this branch only in mode 2, because mode 1 was
                    // handled above. Mode 2 takes the tighter of the font and target bounds on an
                    // included side and the looser one otherwise. Mode 0, or any growth, uses the
                    // font bound on an included side and the target bound otherwise.
                    if (mode != 0 && diff < 0) {
                        if (mode == 2) {
                            int ascent = fontMetricsInt.ascent;
                            this.topLine = includeTop ? Math.max(ascent, this.lineTop) : Math.min(ascent, this.lineTop);
                            int currentDescent = fontMetricsInt.descent;
                            int bottom = this.lineBottom;
                            this.bottomLine = includeBottom ? Math.min(currentDescent, bottom) : Math.max(currentDescent, bottom);
                            this.extraTop = 0;
                            this.extraBottom = 0;
                        }
                    } else {
                        int top = includeTop ? fontMetricsInt.ascent : this.lineTop;
                        this.topLine = top;
                        int bottom = includeBottom ? descent : this.lineBottom;
                        this.bottomLine = bottom;
                        this.extraTop = fontMetricsInt.ascent - top;
                        this.extraBottom = bottom - descent;
                    }
                }
            }
            // The metrics object is edited in place, which is how a LineHeightSpan reports its
            // chosen height.
            fontMetricsInt.ascent = isFirstLine ? this.topLine : this.lineTop;
            fontMetricsInt.descent = isLastLine ? this.bottomLine : this.lineBottom;
        }
    }
}
