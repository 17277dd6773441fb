package com.norlatra.Adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Round avatar: shows a bitmap or an icon clipped to a circle, or a plain circle of one colour.
 */
public class CircleCustomImageView extends ImageView {

	public CircleCustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A clip path, not an outline: a token's view is drawn on the field's canvas, never in a window.
		Path circle = new Path();
		circle.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
		canvas.save();
		canvas.clipPath(circle);
		super.onDraw(canvas);
		canvas.restore();
	}

	public void setColor(int color) {
		ShapeDrawable circle = new ShapeDrawable(new OvalShape());
		circle.getPaint().setColor(color);
		// ImageView draws nothing for a drawable of no size; this one is scaled to the view.
		circle.setIntrinsicWidth(1);
		circle.setIntrinsicHeight(1);
		setImageDrawable(circle);
	}
}
