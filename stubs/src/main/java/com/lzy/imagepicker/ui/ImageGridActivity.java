// Stand-in for ImagePicker (jeasonlzy, not served by the registry): only the members this app calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** Lists the pictures under DCIM and Pictures; the user ticks up to the select limit, or takes a photo ("TAKE" opens the camera at once). */
public class ImageGridActivity extends Activity {
    private static final int REQUEST_CAMERA = 1001;
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private boolean take, camera;
    private Button done;
    private BaseAdapter adapter;

    static void display(Activity activity, String path, ImageView view, int width, int height) {
        ImageLoader loader = ImagePicker.getInstance().getImageLoader();
        if (loader != null) loader.displayImage(activity, path, view, width, height);
        else view.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        take = getIntent().getBooleanExtra("TAKE", false);
        camera = ImagePicker.getInstance().isShowCamera();
        final int size = (int) (getResources().getDisplayMetrics().density * 110);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        TextView title = new TextView(this);
        title.setText("图片");
        title.setGravity(Gravity.CENTER);
        done = new Button(this);
        done.setOnClickListener(v -> returnItems(selected));
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(done);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Only files under DCIM and Pictures, at most two folder levels down, are listed, matched
        // by file extension and shown newest first; the library instead queries MediaStore for
        // images across the device and groups them into folders.
        for (String type : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
            collect(Environment.getExternalStoragePublicDirectory(type), 2);
        }
        images.sort((a, b) -> Long.compare(new File(b.path).lastModified(), new File(a.path).lastModified()));
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size() + (camera ? 1 : 0);
            }

            @Override
            public ImageItem getItem(int position) {
                return camera && position == 0 ? null : images.get(position - (camera ? 1 : 0));
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageItem item = getItem(position);
                if (item == null) {
                    TextView shoot = new TextView(ImageGridActivity.this);
                    shoot.setText("拍照");
                    shoot.setGravity(Gravity.CENTER);
                    shoot.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    return shoot;
                }
                FrameLayout cell = new FrameLayout(ImageGridActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(ImageGridActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                display(ImageGridActivity.this, item.path, image, size, size);
                CheckBox check = new CheckBox(ImageGridActivity.this);
                check.setChecked(selected.contains(item));
                check.setClickable(false);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                return cell;
            }
        };
        grid.setAdapter(adapter);
        // Tapping a picture only toggles its tick here, and the checkbox takes no clicks; in the
        // library's multi-select grid, tapping the picture opens a preview and the checkbox does
        // the selecting.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            ImageItem item = (ImageItem) adapter.getItem(position);
            if (item == null) takePicture();
            else toggle(item);
        });
        updateDone();
        if (take && savedInstanceState == null) takePicture();
    }

    private void collect(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                if (depth > 0) collect(file, depth - 1);
            } else if (file.getName().matches("(?i).+\\.(jpe?g|png|gif|bmp|webp)")) {
                ImageItem item = new ImageItem();
                item.path = file.getAbsolutePath();
                images.add(item);
            }
        }
    }

    private void toggle(ImageItem item) {
        int limit = ImagePicker.getInstance().getSelectLimit();
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= limit) {
            Toast.makeText(this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setEnabled(!selected.isEmpty());
        done.setText(selected.isEmpty() ? "完成" : "完成(" + selected.size() + "/" + ImagePicker.getInstance().getSelectLimit() + ")");
    }

    private void returnItems(ArrayList<ImageItem> items) {
        if (items.isEmpty()) return;
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(items));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private void takePicture() {
        try {
            // The camera is started without an output file, so the platform hands back only a
            // small thumbnail bitmap in the "data" extra, which is then saved as a JPEG; the
            // library instead has the camera write the full-size picture to a file it provides.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "此设备没有相机", Toast.LENGTH_SHORT).show();
            if (take) finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        Object photo = resultCode == RESULT_OK && data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        if (!(photo instanceof Bitmap)) {
            if (take) finish();
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        returnItems(items);
    }
}
