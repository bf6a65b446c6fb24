package com.valrirex;

import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Draws the adult game view about FPS times a second while running. The timed mode counts FPS
 * frames to a second.
 */
public class GameLoopThread extends Thread {
	static final long FPS = 15;
	private final SurfaceView surface;
	private which view;
	private volatile boolean running = false;

	public GameLoopThread(which view) {
		this((SurfaceView) view);
		this.view = view;
	}

	GameLoopThread(SurfaceView surface) {
		this.surface = surface;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	void draw(Canvas canvas) {
		view.onDraw(canvas);
	}

	@Override
	public void run() {
		long ticksPS = 1000 / FPS;
		while (running) {
			long startTime = System.currentTimeMillis();
			SurfaceHolder holder = surface.getHolder();
			// No canvas while the surface is not ready: that frame is skipped.
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					draw(canvas);
				} finally {
					holder.unlockCanvasAndPost(canvas);
				}
			}
			long sleepTime = ticksPS - (System.currentTimeMillis() - startTime);
			try {
				sleep(sleepTime > 0 ? sleepTime : 10);
			} catch (InterruptedException e) {
			}
		}
	}
}
