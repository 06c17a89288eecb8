/*
 * Collects a driver's vehicle details and six document photos, and posts them to the server as one
 * multipart form. Tapping an image view records its slot in selectedSlot and offers gallery or
 * camera; either result goes through a crop activity that writes into a new file URI for that
 * slot, and the crop result turns that URI into the slot's File and shows it. Tapping a date row
 * records pickerTarget and opens a year-month-day picker that writes its choice into the matching
 * TextView. The submit button checks fields and photos in a fixed order, and only when every check
 * passes does it build and post the form, closing the screen on a 2xx response. selectedSlot and
 * pickerTarget must be set before their dialogs open, because the results that arrive later are
 * routed by them.
 */
package com.drarotra.driver.actvitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drarotra.driver.R;

import app.module.base.util.UserSession;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.baoyz.actionsheet.ActionSheet;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.drarotra.core.http.ServerRedirect;

public class Auth2Activity extends BaseActivity {
    /**
     * Content type declared for every one of the six image parts in the submitted form.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * One image view per upload slot. onClick maps each to a slot number from 1 to 6, and the crop
     * result loads that slot's image into it.
     */
    @BindView(R.id.iv_run_licence_front_img)
    ImageView iv_run_licence_front_img;
    @BindView(R.id.iv_run_licence_back_img)
    ImageView iv_run_licence_back_img;
    @BindView(R.id.iv_man_car_img)
    ImageView iv_man_car_img;
    @BindView(R.id.iv_car_img)
    ImageView iv_car_img;
    @BindView(R.id.iv_car_insurance_policy_img)
    ImageView iv_car_insurance_policy_img;
    @BindView(R.id.iv_network_car_transport_licence_img)
    ImageView iv_network_car_transport_licence_img;


    /**
     * Free-text vehicle fields. The submit check rejects any that are empty, and the form sends
     * their text as typed.
     */
    @BindView(R.id.et_car_license_plate)
    EditText et_car_license_plate;
    @BindView(R.id.et_car_color)
    EditText et_car_color;
    @BindView(R.id.et_car_brand)
    EditText et_car_brand;
    @BindView(R.id.et_car_manufacturer)
    EditText et_car_manufacturer;
    @BindView(R.id.et_car_overhaul_status)
    EditText et_car_overhaul_status;
    /**
     * Date fields are TextViews filled only by the date picker. The submit check treats the
     * placeholder text 请选择 as not yet chosen.
     */
    @BindView(R.id.et_car_next_overhaul_date)
    TextView et_car_next_overhaul_date;


    /**
     * Transport licence number and its two dates. The effective date is picker target 2 and the
     * receive date is picker target 3.
     */
    @BindView(R.id.et_network_car_transport_licence_no)
    EditText et_network_car_transport_licence_no;
    @BindView(R.id.et_network_car_transport_licence_effective_date)
    TextView et_network_car_transport_licence_effective_date;
    @BindView(R.id.et_network_car_transport_licence_receive_date)
    TextView et_network_car_transport_licence_receive_date;


    /**
     * Positioning device fields. The install date is picker target 4.
     */
    @BindView(R.id.et_satellite_position_device_brand)
    EditText et_satellite_position_device_brand;
    @BindView(R.id.et_satellite_position_device_model)
    EditText et_satellite_position_device_model;
    @BindView(R.id.et_satellite_position_device_install_date)
    TextView et_satellite_position_device_install_date;


    // 自定义变量
    private static final int REQUEST_IMAGE_SELECT = 1000;
    private static final int REQUEST_IMAGE_CAPTURE = 1001;
    private static final int CROP_IMAGE = 1002;
    /**
     * Slot number, "1" to "6", set in onClick before the source dialog opens. storeImagePath,
     * cropImage and onActivityResult all read it later, so it must still hold the slot when the
     * results come back. Any other value, including the initial empty string, matches no slot and
     * changes no per-slot state.
     */
    private String selectedSlot = "";
    /**
     * An empty string means no photo yet. The submit check tests these six path strings only for
     * emptiness, and each slot's cropped File beside them.
     */
    private String frontImagePath = "";
    private String backImagePath = "";
    private String manCarImagePath = "";
    private String carImagePath = "";
    private String insurancePolicyImagePath = "";
    private String transportLicenceImagePath = "";
    /**
     * Output URI handed to the camera: a FileProvider content URI on Android 7 and later, a file
     * URI before that. The capture branch records its path as the slot's path.
     */
    private Uri cameraOutputUri;
    private TimePickerView timePicker;
    /**
     * Set together with selectedDate by the picker's listener on every choice.
     */
    private long selectedDateMillis;
    /**
     * Per-slot crop output URIs. cropImage replaces the current slot's URI with a new file name,
     * and the crop result reads it back.
     */
    Uri frontUri;
    Uri backUri;
    Uri manCarUri;
    Uri carUri;
    Uri insurancePolicyUri;
    Uri transportLicenceUri;
    /**
     * Per-slot cropped files, built from the matching output URI when a crop result arrives.
     * submitAuthInfo uploads them, and the submit check requires each one to be non-null.
     */
    private File frontFile;
    private File backFile;
    private File manCarFile;
    private File carFile;
    private File insurancePolicyFile;
    private File transportLicenceFile;
    Date selectedDate;
    /**
     * Date field to fill: "1" next overhaul, "2" licence effective, "3" licence receive, "4"
     * device install. onClick sets it just before each showDatePicker call.
     */
    String pickerTarget;
    /**
     * Capture target in the external cache directory. After a capture, the crop step reads from
     * this file.
     */
    File cameraFile;


    /**
     * 保存当前槽位所选图片的路径
     */
    private void storeImagePath(String selectedImageUri) {
        // getPathFromUri returns null when its query finds nothing, and a null records nothing.
        // The slot's path then stays empty, so the submit check keeps asking for that photo even
        // after a successful crop.
        if (selectedImageUri != null) {
            Bitmap selectedImage = BitmapFactory.decodeFile(selectedImageUri);
            // Slot "3", for example, stores the path in manCarImagePath. A slot value outside "1"
            // to "6" stores nothing.
            if (selectedSlot.equals("1")) {
                frontImagePath = selectedImageUri;
            } else if (selectedSlot.equals("2")) {
                backImagePath = selectedImageUri;
            } else if (selectedSlot.equals("3")) {
                manCarImagePath = selectedImageUri;
            } else if (selectedSlot.equals("4")) {
                carImagePath = selectedImageUri;
            } else if (selectedSlot.equals("5")) {
                insurancePolicyImagePath = selectedImageUri;
            } else if (selectedSlot.equals("6")) {
                transportLicenceImagePath = selectedImageUri;
            }
        }
    }

    /**
     * 获取uri的地址
     */
    private String getPathFromUri(Uri uri, String selection) {
        String path = null;
        // With no projection the query returns every column. The path is read from the MediaStore
        // DATA column of the first row only.
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        // A null cursor or an empty result leaves path null.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 格式化date
     */
    private String formatDate(Date date) {
        // A new formatter is made on each call, so no formatter instance is shared. The pattern
        // zero-pads month and day: month 3, day 5 is written as the four-digit year followed by
        // -03-05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 从图库中选择图片
     */

    private void pickImageFromGallery() {
        // ACTION_PICK over the external images collection, limited to image types. The picked
        // item's URI comes back in the result data under REQUEST_IMAGE_SELECT.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_IMAGE_SELECT);
    }


    /**
     * 选择相片进行操作
     */
    private void showImageSourceDialog() {
        // Two choices plus cancel. The listener's position counts only the other buttons, in the
        // order passed to setOtherButtonTitles, so 0 is the gallery and 1 is the camera.
        ActionSheet.Builder alert = ActionSheet.createBuilder(this, getSupportFragmentManager());
        alert.setCancelButtonTitle("取消");
        alert.setOtherButtonTitles("打开相册", "拍照");
        alert.setCancelableOnTouchOutside(true);
        alert.setListener(new ActionSheet.ActionSheetListener() {
            // Dismissing or cancelling needs no action. selectedSlot keeps its value until an
            // image view is tapped again.
            @Override
            public void onDismiss(ActionSheet sheet, boolean fromCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet sheet, int position) {
                // Each branch opens its source only when the needed permission is already granted:
                // write storage for the gallery, camera for a photo. Otherwise it requests that
                // permission with request code 1 and opens nothing on this tap.
                if (position == 0) {
                    // 打开相册
                    // 检查是否有存储权限
                    if (ContextCompat.checkSelfPermission(Auth2Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // 如果没有存储权限，则申请存储权限
                        ActivityCompat.requestPermissions(Auth2Activity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        // 有存储权限，则直接调用相册
                        pickImageFromGallery();
                    }
                } else if (position == 1) {
                    // 拍照
                    // 检查是否有拍照权限
                    if (ContextCompat.checkSelfPermission(Auth2Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // 如果没有拍照权限，则申请拍照权限
                        ActivityCompat.requestPermissions(Auth2Activity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        // 有拍照权限，则直接调用拍照
                        takePhoto();
                    }
                }
            }
        });
        alert.show();

    }


    /**
     * 打开选择时间弹窗
     */
    private void showDatePicker() {
        // This local Calendar shares the field's name and hides it, which is why the listener
        // below qualifies the field. All three calendars start at the current moment.
        Calendar selectedDateMillis = Calendar.getInstance();
        Calendar startDateMillis = Calendar.getInstance();
        // For a current year Y, the range runs from 23 January of Y-10 to 28 December of Y+10.
        // set(year, month, day) keeps the current time of day.
        startDateMillis.set(selectedDateMillis.get(Calendar.YEAR) - 10, Calendar.JANUARY, 23);
        Calendar endDateMillis = Calendar.getInstance();
        endDateMillis.set(selectedDateMillis.get(Calendar.YEAR) + 10, Calendar.DECEMBER, 28);
        TimePickerBuilder picker = new TimePickerBuilder(currentActivity, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View view) {
                // Qualified with Auth2Activity.this because the enclosing method's local Calendar
                // of the same name would otherwise hide the field.
                Auth2Activity.this.selectedDateMillis = date.getTime();
                selectedDate = date;
                // onClick sets pickerTarget before every showDatePicker call. A value outside "1"
                // to "4" updates no view.
                if (pickerTarget.equals("1")) {
                    et_car_next_overhaul_date.setText(formatDate(date));
                } else if (pickerTarget.equals("2")) {
                    et_network_car_transport_licence_effective_date.setText(formatDate(date));
                } else if (pickerTarget.equals("3")) {
                    et_network_car_transport_licence_receive_date.setText(formatDate(date));
                } else if (pickerTarget.equals("4")) {
                    et_satellite_position_device_install_date.setText(formatDate(date));
                }

            }
        });
        picker.setTitleText("时间");

        // Flags run in year, month, day, hour, minute, second order, so only the three date wheels
        // show. The empty labels remove the unit text after each wheel.
        boolean[] type = {true, true, true, false, false, false};
        picker.setType(type);
        picker.setLabel("", "", "", "", "", "");

        picker.isCyclic(false);
        picker.setContentTextSize(21);
        // The picker opens on today's date.
        picker.setDate(selectedDateMillis);
        picker.setRangDate(startDateMillis, endDateMillis);

        // Each call builds a new picker and replaces the one held in the field.
        timePicker = picker.build();
        // 显示时间选择器弹窗
        timePicker.show();
    }


    /**
     * 调用相机拍照
     */
    private void takePhoto() {
        // 创建用于保存拍照结果的临时文件
        cameraFile = new File(getExternalCacheDir(), "output_image.jpg");
        // Every capture reuses the same file name. Deleting and recreating the file leaves an
        // empty file for the camera to write into. An IOException is only printed, and the capture
        // still goes ahead.
        try {
            if (cameraFile.exists()) {
                cameraFile.delete();
            }
            cameraFile.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraOutputUri = FileProvider.getUriForFile(Auth2Activity.this, "com.drarotra.driver.fileprovider", cameraFile);
        } else {
            cameraOutputUri = Uri.fromFile(cameraFile);
        }
        // 将拍摄的相片保存到临时文件对应的URI
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera app writes the full image to this URI instead of
        // returning a thumbnail in the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
        // 通过 startActivityForResult 方法打开拍照功能，请求码为 1001
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * 提交信息
     */
    private void submitAuthInfo() {
        // 创建 MultipartBody.Builder 对象用于构建请求体
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // 添加图片文件到请求体中
        String run_licence_front_img = "run_licence_front_img";
        // Precondition: all six File fields are non-null, which means each slot has been through a
        // crop result. The submit check in onClick tests these files as well as the paths.
        requestBody.addFormDataPart(run_licence_front_img, frontFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, frontFile));

        String run_licence_back_img = "run_licence_back_img";
        requestBody.addFormDataPart(run_licence_back_img, backFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, backFile));

        String man_car_img = "man_car_img";
        requestBody.addFormDataPart(man_car_img, manCarFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, manCarFile));

        String car_img = "car_img";
        requestBody.addFormDataPart(car_img, carFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, carFile));

        String car_insurance_policy_img = "car_insurance_policy_img";
        requestBody.addFormDataPart(car_insurance_policy_img, insurancePolicyFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, insurancePolicyFile));

        String network_car_transport_licence_img = "network_car_transport_licence_img";
        requestBody.addFormDataPart(network_car_transport_licence_img, transportLicenceFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, transportLicenceFile));

        // The session id is read from the UserSession singleton at submit time and sent as a plain
        // form field.
        String session_id = "session_id";
        requestBody.addFormDataPart(session_id, UserSession.getInstance().getSessionId());

        // Part names are the field names the server receives, so renaming one changes the request.
        // Twelve text parts follow. Each carries the view's current text, so the date parts hold
        // the yyyy-MM-dd text written by the picker.
        String car_license_plate = "car_license_plate";
        requestBody.addFormDataPart(car_license_plate, et_car_license_plate.getText().toString());
        String car_color = "car_color";
        requestBody.addFormDataPart(car_color, et_car_color.getText().toString());
        String car_brand = "car_brand";
        requestBody.addFormDataPart(car_brand, et_car_brand.getText().toString());
        String car_manufacturer = "car_manufacturer";
        requestBody.addFormDataPart(car_manufacturer, et_car_manufacturer.getText().toString());
        String car_overhaul_status = "car_overhaul_status";
        requestBody.addFormDataPart(car_overhaul_status, et_car_overhaul_status.getText().toString());
        String car_next_overhaul_date = "car_next_overhaul_date";
        requestBody.addFormDataPart(car_next_overhaul_date, et_car_next_overhaul_date.getText().toString());

        String network_car_transport_licence_no = "network_car_transport_licence_no";
        requestBody.addFormDataPart(network_car_transport_licence_no, et_network_car_transport_licence_no.getText().toString());
        String network_car_transport_licence_effective_date = "network_car_transport_licence_effective_date";
        requestBody.addFormDataPart(network_car_transport_licence_effective_date, et_network_car_transport_licence_effective_date.getText().toString());
        String network_car_transport_licence_receive_date = "network_car_transport_licence_receive_date";
        requestBody.addFormDataPart(network_car_transport_licence_receive_date, et_network_car_transport_licence_receive_date.getText().toString());

        String satellite_position_device_brand = "satellite_position_device_brand";
        requestBody.addFormDataPart(satellite_position_device_brand, et_satellite_position_device_brand.getText().toString());
        String satellite_position_device_model = "satellite_position_device_model";
        requestBody.addFormDataPart(satellite_position_device_model, et_satellite_position_device_model.getText().toString());
        String satellite_position_device_install_date = "satellite_position_device_install_date";
        requestBody.addFormDataPart(satellite_position_device_install_date, et_satellite_position_device_install_date.getText().toString());


        MultipartBody body = requestBody.build();

        String url = "https://api.driver-service.example/driverApi/driver/car-auth";

        // A POST of the multipart body. Each submission builds a new client with the
        // ServerRedirect interceptor added.
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // 创建 OkHttpClient 对象
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerRedirect()).build();
        // Both callbacks run on an OkHttp worker thread, not the main thread, so the toast and
        // finish are posted to the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful is true only for HTTP codes 200 to 299. It is read here on the
                // worker thread, and the posted lambda uses only the captured value. For example,
                // a 201 shows success and closes the screen, while a 500 shows the failure toast
                // and keeps the filled form open for another try.
                Boolean isSuccess = response.isSuccessful();
                runOnUiThread(() -> {
                    if (isSuccess) {
                        showToast("信息提交成功！");

                        finish();
                    } else {
                        // 上传失败，处理上传失败的逻辑
                        showToast("信息提交失败！");
                    }
                });
            }

            // Network errors, timeouts and cancellations land here and show the same failure
            // message as a non-2xx response.
            @Override
            public void onFailure(Call call, IOException e) {
                // 上传失败，处理上传失败的逻辑
                runOnUiThread(() -> showToast("信息提交失败！"));
            }
        });

    }

    @Override
    public void setLayout() {
        // This layout holds the view ids that the @BindView fields and the @OnClick handler refer
        // to.
        setContentView(R.layout.activity_auth2);
    }

    public void cropImage(Uri sourceUri) {
        // The result arrives under CROP_IMAGE. The extras below are keys read by the app that
        // handles this crop action.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");

        // 设置裁剪的宽高比为 11:7
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 11);
        intent.putExtra("aspectY", 7);
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("return-data", true);
        // 将裁剪结果输出到一个新的文件中
        Uri outputUri;
        // Each slot gets a new file at the root of external storage, named after the current time
        // in milliseconds. The URI is kept in that slot's field so the crop result can find the
        // file. Re-cropping a slot replaces the URI, and the earlier file stays where it is. If
        // selectedSlot matches no slot, no output extra is set.
        if (selectedSlot.equals("1")) {
            frontUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
            outputUri = frontUri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        } else if (selectedSlot.equals("2")) {
            backUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
            outputUri = backUri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        } else if (selectedSlot.equals("3")) {
            manCarUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
            outputUri = manCarUri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        } else if (selectedSlot.equals("4")) {
            carUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
            outputUri = carUri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        } else if (selectedSlot.equals("5")) {
            insurancePolicyUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
            outputUri = insurancePolicyUri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        } else if (selectedSlot.equals("6")) {
            transportLicenceUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
            outputUri = transportLicenceUri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        }

        // Replaces the earlier outputFormat extra with the enum's name, which is the same text,
        // JPEG.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        // 关闭人脸检测
        intent.putExtra("noFaceDetection", true);

        // The source is a MediaStore content URI after a gallery pick, or a file URI of cameraFile
        // after a capture.
        startActivityForResult(intent, CROP_IMAGE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE_SELECT:
                // A cancelled pick stores nothing and crops nothing.
                if (resultCode == RESULT_OK && data != null) {
                    Uri selectedImageUri = data.getData();
                    // The filesystem path only fills the slot's path field for the submit check.
                    // The crop itself works from the content URI.
                    String imagePath = getPathFromUri(selectedImageUri, null);
                    // 记录所选图片的路径，再进入裁剪
                    storeImagePath(imagePath);
                    cropImage(selectedImageUri);
                }
                break;
            case REQUEST_IMAGE_CAPTURE:
                // A cancelled capture leaves cameraFile empty, so nothing is cropped.
                if (resultCode != RESULT_OK) break;
                // The crop source is a file URI of cameraFile, not cameraOutputUri, the URI that
                // was given to the camera.
                Uri sourceUri = Uri.fromFile(cameraFile);
                // 表示使用拍照功能拍摄了图片
                cropImage(sourceUri);
                // The recorded path is the path part of cameraOutputUri, which on Android 7 and
                // later is the provider's URI path rather than a filesystem path. The submit check
                // only tests it for being non-empty, so either form passes.
                if (selectedSlot.equals("1")) {
                    frontImagePath = cameraOutputUri.getPath();
                } else if (selectedSlot.equals("2")) {
                    backImagePath = cameraOutputUri.getPath();
                } else if (selectedSlot.equals("3")) {
                    manCarImagePath = cameraOutputUri.getPath();
                } else if (selectedSlot.equals("4")) {
                    carImagePath = cameraOutputUri.getPath();
                } else if (selectedSlot.equals("5")) {
                    insurancePolicyImagePath = cameraOutputUri.getPath();
                } else if (selectedSlot.equals("6")) {
                    transportLicenceImagePath = cameraOutputUri.getPath();
                }
                break;

            case CROP_IMAGE:
                // The result code is not checked: any non-null data counts as a crop result. Each
                // branch loads the slot's output URI into its image view and turns that file URI
                // into the File that gets uploaded.
                if (data != null) {
                    Bitmap cropBitmap = data.getParcelableExtra("data");
                    if (selectedSlot.equals("1")) {
                        Glide.with(Auth2Activity.this).load(frontUri).into(iv_run_licence_front_img);
                        try {
                            // If the URI cannot be parsed, the exception is only printed and
                            // frontFile keeps its earlier value. On a first attempt that value is
                            // null, so the submit check still asks for this photo.
                            frontFile = new File(new URI(frontUri.toString()));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }

                    } else if (selectedSlot.equals("2")) {
                        Glide.with(Auth2Activity.this).load(backUri).into(iv_run_licence_back_img);
                        try {
                            backFile = new File(new URI(backUri.toString()));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    } else if (selectedSlot.equals("3")) {
                        Glide.with(Auth2Activity.this).load(manCarUri).into(iv_man_car_img);
                        try {
                            manCarFile = new File(new URI(manCarUri.toString()));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    } else if (selectedSlot.equals("4")) {
                        Glide.with(Auth2Activity.this).load(carUri).into(iv_car_img);
                        try {
                            carFile = new File(new URI(carUri.toString()));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    } else if (selectedSlot.equals("5")) {
                        Glide.with(Auth2Activity.this).load(insurancePolicyUri).into(iv_car_insurance_policy_img);
                        try {
                            insurancePolicyFile = new File(new URI(insurancePolicyUri.toString()));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    } else if (selectedSlot.equals("6")) {
                        Glide.with(Auth2Activity.this).load(transportLicenceUri).into(iv_network_car_transport_licence_img);
                        try {
                            transportLicenceFile = new File(new URI(transportLicenceUri.toString()));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }


                }
                break;
        }

    }


    @OnClick({R.id.iv_run_licence_front_img, R.id.iv_run_licence_back_img, R.id.iv_man_car_img, R.id.iv_car_img, R.id.iv_car_insurance_policy_img, R.id.iv_network_car_transport_licence_img, R.id.pick_up, R.id.rl_as_date, R.id.rl_eff_date, R.id.rl_cer_date, R.id.rl_install_date})
    public void onClick(View v) {
        // Date rows set pickerTarget and image views set selectedSlot before opening their dialog,
        // because the later callbacks are routed by these fields.
        switch (v.getId()) {
            case R.id.rl_as_date:
                pickerTarget = "1";
                showDatePicker();
                break;
            case R.id.rl_eff_date:
                pickerTarget = "2";
                showDatePicker();
                break;
            case R.id.rl_cer_date:
                pickerTarget = "3";
                showDatePicker();
                break;
            case R.id.rl_install_date:
                pickerTarget = "4";
                showDatePicker();
                break;
            case R.id.iv_run_licence_front_img:
                selectedSlot = "1";
                showImageSourceDialog();
                break;
            case R.id.iv_run_licence_back_img:
                selectedSlot = "2";
                showImageSourceDialog();
                break;
            case R.id.iv_man_car_img:
                selectedSlot = "3";
                showImageSourceDialog();
                break;
            case R.id.iv_car_img:
                selectedSlot = "4";
                showImageSourceDialog();
                break;
            case R.id.iv_car_insurance_policy_img:
                selectedSlot = "5";
                showImageSourceDialog();
                break;
            case R.id.iv_network_car_transport_licence_img:
                selectedSlot = "6";
                showImageSourceDialog();
                break;
            case R.id.pick_up:
                // Checks run in a fixed order and stop at the first failure, whose message is
                // shown as a toast. For example, with all vehicle text filled but no front licence
                // photo, the toast asks for that photo and no later check runs. Only when every
                // check passes is the form submitted, and the return then skips the toast.
                String msg = "";
                if (et_car_license_plate.getText().toString().equals("")) {
                    msg = "请先输入车牌号";
                } else if (et_car_color.getText().toString().equals("")) {
                    msg = "请先输入车身颜色";
                } else if (et_car_brand.getText().toString().equals("")) {
                    msg = "请先输入车辆品牌";
                } else if (et_car_manufacturer.getText().toString().equals("")) {
                    msg = "请先输入汽车厂商";
                } else if (et_car_overhaul_status.getText().toString().equals("")) {
                    msg = "请先输入车辆检修状态";
                } else if (et_car_next_overhaul_date.getText().toString().equals("请选择")) {
                    msg = "请选择车辆下次年检时间";
                } else if (frontImagePath.equals("") || frontFile == null) {
                    msg = "请先上传行驶证正面照";
                } else if (backImagePath.equals("") || backFile == null) {
                    msg = "请先上传行驶证反面照";
                } else if (manCarImagePath.equals("") || manCarFile == null) {
                    msg = "请先上传人车合影照片";
                } else if (carImagePath.equals("") || carFile == null) {
                    msg = "请先上传车辆照片（45度角彩色）";
                } else if (insurancePolicyImagePath.equals("") || insurancePolicyFile == null) {
                    msg = "请先上传车辆保险单照片";
                } else if (transportLicenceImagePath.equals("") || transportLicenceFile == null) {
                    msg = "请先上传网约车运输证";
                } else if (et_network_car_transport_licence_no.getText().toString().equals("")) {
                    msg = "请先输入网约车运输资格证号";
                } else if (et_network_car_transport_licence_receive_date.getText().toString().equals("请选择")) {
                    msg = "请选择网约车运输证发证日期";
                } else if (et_network_car_transport_licence_effective_date.getText().toString().equals("请选择")) {
                    msg = "请选择网约车运输证有效日期";
                } else if (et_satellite_position_device_brand.getText().toString().equals("")) {
                    msg = "请先输入卫星定位装置品牌";
                } else if (et_satellite_position_device_model.getText().toString().equals("")) {
                    msg = "请先输入卫星定位装置型号";
                } else if (et_satellite_position_device_install_date.getText().equals("请选择")) {
                    msg = "请选择卫星定位装置安装日期";
                } else {
                    submitAuthInfo();
                    return;
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("车辆信息认证");
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }
}
