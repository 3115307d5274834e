/*
 * Holds the canvas and size of the frame being drawn, which the caller sets before each frame.
 * Draws circles, bitmaps and centred text on it with one shared Paint.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The canvas of the current radar frame, its size, and the few drawing helpers DataView needs.
 * Sizes given to the helpers are in pixels, stroke and text are scaled by the screen density.
 */
public class PaintUtils {
	/**
	 * All helpers share this Paint, so each one sets the colour and style it needs before drawing.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Canvas canvas;
	private int width, height;

	public PaintUtils(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		// Stroke is 2 dp and text 14 dp; at density 3 that is 6 px and 42 px.
		paint.setStrokeWidth(2 * density);
		paint.setTextSize(14 * density);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void paintCircle(float x, float y, float radius, int color, boolean fill) {
		paint.setColor(color);
		paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
		canvas.drawCircle(x, y, radius, paint);
	}

	/** Draws the bitmap centred on (x, y). */
	public void paintBitmap(Bitmap bitmap, float x, float y) {
		canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, null);
	}

	/** Draws the text centred on (x, y). */
	public void paintText(String text, float x, float y, int color) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		// With ascent -13 and descent 3, the baseline moves down 5 px, which puts the middle of
		// the text on y.
		canvas.drawText(text, x, y - (paint.ascent() + paint.descent()) / 2, paint);
	}
}
