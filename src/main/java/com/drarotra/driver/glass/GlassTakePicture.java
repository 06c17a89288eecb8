/*
 * Builds its layout in code: a full-screen photo with a centered overlay picture from the glass
 * list. On first creation it shows the first overlay and opens the camera. Tapping the photo
 * retakes it, and tapping the overlay steps to the next picture. The overlay index and the photo
 * are kept in saved state, so recreation restores them without reopening the camera.
 */
package com.drarotra.driver.glass;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Glasses try-on: takes a photo with the camera and lays the product's wear pictures (extra "glass")
 * over it; a tap on the glasses shows the next one.
 */
public class GlassTakePicture extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 1;
    private ImageView photoView;
    private ImageView glassView;
    private ArrayList<String> glasses;
    private int index;
    private Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glasses = getIntent().getStringArrayListExtra("glass");
        // A missing extra becomes an empty list, and showGlass then does nothing.
        if (glasses == null) glasses = new ArrayList<>();
        FrameLayout root = new FrameLayout(this);
        photoView = new ImageView(this);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photoView.setOnClickListener(v -> takePicture());
        root.addView(photoView, new FrameLayout.LayoutParams(-1, -1));
        glassView = new ImageView(this);
        glassView.setOnClickListener(v -> showGlass(index + 1));
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the overlay takes the full width at its
        // own height, centered over the photo.
        root.addView(glassView, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        setContentView(root);
        if (savedInstanceState == null) {
            showGlass(0);
            takePicture();
        } else {
            showGlass(savedInstanceState.getInt("index"));
            photo = savedInstanceState.getParcelable("photo");
            if (photo != null) photoView.setImageBitmap(photo);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", index);
        if (photo != null) outState.putParcelable("photo", photo);
    }

    private void showGlass(int i) {
        if (glasses.isEmpty()) return;
        // Wraps around: with 3 pictures, a tap at index 2 asks for 3, and 3 % 3 = 0 shows the
        // first picture again.
        index = i % glasses.size();
        Glide.with(this).load(glasses.get(index)).into(glassView);
    }

    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null answer means no app handles image capture, so a toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } else {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // Without EXTRA_OUTPUT the camera returns only a small bitmap under "data". A
            // cancelled capture keeps the previous photo.
            photo = (Bitmap) data.getExtras().get("data");
            photoView.setImageBitmap(photo);
        }
    }
}
