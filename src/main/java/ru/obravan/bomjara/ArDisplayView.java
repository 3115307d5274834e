/*
 * Shows the back camera's live picture on its own surface, driving the camera only from the
 * callbacks the holder reports. The constructor registers the view with its holder, surfaceCreated
 * opens and starts the camera, and surfaceDestroyed or StopCam stop and release it, so mCamera is
 * null whenever no camera is held.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The camera preview behind the hunt's radar. The camera is opened when the surface appears and
 * released when it goes or when StopCam is called. Without a camera, or without the permission,
 * the view simply stays empty.
 */
@SuppressWarnings("deprecation")
public class ArDisplayView extends SurfaceView implements SurfaceHolder.Callback {
	public Camera mCamera;
	public SurfaceHolder mHolder;

	public ArDisplayView(Context context) {
		super(context);
		mHolder = getHolder();
		mHolder.addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Lets go of any camera still held from an earlier surface before opening another one.
		StopCam();
		try {
			mCamera = Camera.open();
			if (mCamera == null) return; // no back-facing camera
			// The usual back camera is mounted sideways, so a portrait screen turns it a quarter.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
				mCamera.setDisplayOrientation(90);
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (IOException | RuntimeException e) {
			// Camera.open and startPreview throw RuntimeException when the camera is busy or
			// refused, and setPreviewDisplay throws IOException; in either case the camera is
			// released and the view stays empty.
			StopCam();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		StopCam();
	}

	/** Stops the preview and releases the camera; calling it again does nothing. */
	public void StopCam() {
		if (mCamera == null) return;
		try {
			mCamera.stopPreview();
		} catch (RuntimeException ignored) {
		}
		mCamera.release();
		mCamera = null;
	}
}
