/*
 * Declares path building (moveTo, lineTo, cubicTo, close), clipping, matrix transforms and
 * save/restore/reset. It also declares arc, rect, image, path and oval drawing, most of which take
 * a Paint.
 */
package unnamed;

/** A basic canvas with a few draw primitives */
public interface DrawingCanvas {
    void save();

    void restore();

    void reset();

    void moveTo(float x, float y);

    void lineTo(float x, float y);

    void drawArc(float x, long y, Paint paint);

    void drawRect(float a, float b, float c, float d, int e);

    void drawImage(ImageAsset image, long offset, long size, Paint paint);

    void drawPath(CanvasPath path, Paint paint);

    void drawOval(float a, float b, float c, float d, Paint paint);

    void cubicTo(float a1, float b1, float a2, float b2, float a3, float b3, Paint paint);

    void clipPath(CanvasPath path);

    void close();

    void transform(float[] matrix);
}
