/*
 * Scans a code from the live camera preview and hands its text back to the caller. One Camera is
 * opened by surfaceCreated, or by onResume when the surface already exists. It is released by
 * onPause or surfaceDestroyed, and the null check in openCamera makes a second open do nothing.
 * While open, the camera streams frames to onPreviewFrame, which runs each frame's luminance
 * through one shared MultiFormatReader and stops at the first success.
 */
package com.tn.omg.merchant.zxing.decode;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.tn.omg.merchant.R;

import java.io.IOException;

/**
 * 扫码界面：相机预览帧交给zxing解码，解出的文字以"scan_result"返回给调用者（请求码262）。
 * The extra "jumpToChildMsg" is the title shown above the preview.
 */
public class DecodeActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Null whenever no camera is held; openCamera and releaseCamera both test it, so repeated
     * calls of either do nothing.
     */
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * Tracks the surface between its created and destroyed callbacks; onResume reads it because
     * openCamera hands this surface to the preview.
     */
    private boolean hasSurface = false;
    /**
     * Set on the first decoded frame, so frames still delivered before finish() takes effect
     * cannot set a second result.
     */
    private boolean decoded = false;
    private MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decode);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("jumpToChildMsg"));
        surfaceHolder = ((SurfaceView) findViewById(R.id.surfaceView)).getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera opens once the surface exists; until then surfaceCreated does it.
        if (hasSurface) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The callback is set before startPreview so the first frames already reach
        // onPreviewFrame.
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first so no frame arrives while the camera is being
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        releaseCamera();
    }

    /**
     * Each preview frame (NV21: its first width*height bytes are the luminance) is decoded; a frame
     * without a code is skipped, and the first decoded text is returned.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (decoded) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Reads the whole frame from offset (0, 0), unmirrored; for a 640x480 preview that is the
        // first 307200 bytes of data.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            decoded = true;
            Intent intent = new Intent();
            intent.putExtra("scan_result", result.getText());
            setResult(RESULT_OK, intent);
            finish();
        } catch (NotFoundException e) {
            // 本帧没有二维码，等下一帧
        } finally {
            // Reset after every attempt, found or not, because the same reader takes the next
            // frame.
            reader.reset();
        }
    }
}
