package com.norlatra.Adapters;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * Round avatar: shows a bitmap or an icon clipped to a circle, or a plain circle of one colour.
 */
public class CircleCustomImageView extends ImageView {

	public CircleCustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				outline.setOval(0, 0, view.getWidth(), view.getHeight());
			}
		});
		setClipToOutline(true);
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
