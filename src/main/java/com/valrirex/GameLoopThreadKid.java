/*
 * Runs the shared frame loop for the kids view; super(view) leaves the parent's adult view unset,
 * so draw is overridden.
 */
package com.valrirex;

import android.graphics.Canvas;

/**
 * GameLoopThread for the kids game view.
 */
public class GameLoopThreadKid extends GameLoopThread {
	private final whichKid view;

	public GameLoopThreadKid(whichKid view) {
		super(view);
		this.view = view;
	}

	@Override
	void draw(Canvas canvas) {
		view.onDraw(canvas);
	}
}
