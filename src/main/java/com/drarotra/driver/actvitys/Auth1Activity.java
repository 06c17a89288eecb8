/*
 * Collects a driver's identity and licence details, four cropped photos and a service city, then
 * uploads them in one multipart POST. Each photo slot works as a chain: a click sets photoTarget,
 * the user chooses the gallery or the camera, the returned image is cropped into a new JPEG file,
 * and the crop result fills that slot's preview, URI and File. Request codes tie the chain
 * together in onActivityResult: 1000 for the gallery, 1001 for the camera, 1002 for the crop and 1
 * for the city chooser. Because results arrive later, photoTarget must not change between opening
 * the picker and the crop result. Submitting checks the fields in a fixed order and only uploads
 * when every check passes.
 */
package com.drarotra.driver.actvitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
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

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.choosecity.ChooseCityActivity;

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

/**
 * Declares fields bound to views with ButterKnife and handles all of the screen's clicks through
 * one onClick method; the view ids listed there must match the layout.
 */
public class Auth1Activity extends BaseActivity {

    @BindView(R.id.iv_hand_card)
    ImageView iv_hand_card;

    @BindView(R.id.iv_drive_licence_img)
    ImageView iv_drive_licence_img;

    @BindView(R.id.network_car_licence_img)
    ImageView network_car_licence_img;

    @BindView(R.id.urgent_id_card_face_img)
    ImageView urgent_id_card_face_img;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_status)
    EditText et_status;

    @BindView(R.id.et_efl)
    EditText et_efl;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.et_drive_licence_no)
    EditText et_drive_licence_no;

    @BindView(R.id.et_drive_licence_receive_date)
    TextView et_drive_licence_receive_date;

    @BindView(R.id.et_drive_licence_effective_date)
    TextView et_drive_licence_effective_date;

    @BindView(R.id.et_network_car_licence_no)
    EditText et_network_car_licence_no;

    @BindView(R.id.et_network_car_licence_receive_date)
    TextView et_network_car_licence_receive_date;

    @BindView(R.id.et_network_car_licence_effective_date)
    TextView et_network_car_licence_effective_date;

    @BindView(R.id.et_urgent_name)
    EditText et_urgent_name;

    @BindView(R.id.et_urgent_relation)
    EditText et_urgent_relation;

    @BindView(R.id.et_urgent_tel)
    EditText et_urgent_tel;

    /**
     * Slot selector for the photo flow. "1" is the hand-held ID card, "2" the driving licence, "3"
     * the ride-hailing driver licence and "4" the emergency contact's card. While it is "", no
     * branch matches, so results are not stored anywhere.
     */
    private String photoTarget = "";

    /**
     * Set by takePhoto to the URI given to the camera. The case 1001 handler reads its path into
     * the current slot.
     */
    private Uri photoUri;

    /**
     * Fixed cache file that the camera writes to. Each capture reuses the same name, so a new
     * capture overwrites the previous one.
     */
    File cameraFile;

    /**
     * Cropped image files that are uploaded. Each stays null until its crop result returns and its
     * URI converts to a File, and the submit checks need all four to be set.
     */
    private File handCardFile;
    private File drivingLicenceFile;
    private File networkCarLicenceFile;
    private File urgentCardFile;

    /**
     * Output URIs chosen by cropImage for each slot. The crop result handler reads them to show
     * the preview and to build the matching File.
     */
    Uri handCardUri;
    Uri drivingLicenceUri;
    Uri networkCarLicenceUri;
    Uri urgentCardUri;

    /**
     * Copied from the views on each submit tap, before validation, so submitAuthInfo reads these
     * fields rather than the views. cityName and cityCode are set only by the city chooser result.
     */
    String trueName;
    String marriage;
    String foreignLanguage;
    String driveLicenceNo;
    String driveLicenceReceiveDate;
    String driveLicenceEffectiveDate;
    String networkCarLicenceNo;
    String networkCarLicenceReceiveDate;
    String networkCarLicenceEffectiveDate;
    String urgentName;
    String urgentRelation;
    String urgentTel;
    String cityName;
    String cityCode;

    /**
     * Source paths of the picked or captured images. The submit checks need each one to be
     * non-empty as well as its File to be set.
     */
    private String handCardPath = "";
    private String drivingLicencePath = "";
    private String networkCarLicencePath = "";
    private String urgentCardPath = "";

    /**
     * Content type given to all four image parts of the upload.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * Stores path into the slot chosen by photoTarget. A null path, such as a failed lookup,
     * leaves the old value, which is still "" on a first pick, so the submit check for that slot
     * keeps failing.
     */
    private void savePhotoPath(String path) {
        if (path != null) {
            if (photoTarget.equals("1")) {
                handCardPath = path;
            } else if (photoTarget.equals("2")) {
                drivingLicencePath = path;
            } else if (photoTarget.equals("3")) {
                networkCarLicencePath = path;
            } else if (photoTarget.equals("4")) {
                urgentCardPath = path;
            }
        }
    }

    /**
     * Queries the content resolver for uri and returns the DATA column of the first row. It
     * returns null when the cursor is null or has no rows, and the cursor is closed in both cases.
     */
    private String getImagePath(Uri uri, @Nullable String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Formats date as year-month-day with zero padding, so day 5 of March gives month "03" and day
     * "05". A new formatter is created on every call.
     */
    private String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        return simpleDateFormat.format(date);
    }

    /**
     * Opens the system picker for external images. The chosen item comes back to onActivityResult
     * under request code 1000.
     */
    private void pickImageFromGallery() {

        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1000);
    }

    /**
     * Shows an action sheet with cancel, album and camera buttons. The index of the chosen
     * non-cancel button picks the source.
     */
    private void showImageSourceDialog() {

        ActionSheet.Builder builder = ActionSheet.createBuilder(this, this.getSupportFragmentManager());

        builder.setCancelButtonTitle("取消");
        builder.setOtherButtonTitles("打开相册", "拍照");
        builder.setCancelableOnTouchOutside(true);

        builder.setListener(new ActionSheet.ActionSheetListener()
        {
            @Override
            public void onDismiss(ActionSheet unit, boolean isClicked) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet dialog, int index) {
                switch (index) {
                    // Album choice. If write storage permission is not yet granted, this branch
                    // only requests it and does not open the gallery.
                    case 0:
                        if (androidx.core.content.ContextCompat.checkSelfPermission(Auth1Activity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(Auth1Activity.this,
                                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
                        } else {
                            pickImageFromGallery();
                        }

                        break;

                    // Camera choice. Without camera permission it only requests it and takes no
                    // photo. Both requests use code 1, which is the same number as the city
                    // chooser, but permission replies and activity results go to separate
                    // callbacks.
                    case 1:
                        // 动态申请摄像头权限
                        if (androidx.core.content.ContextCompat.checkSelfPermission(Auth1Activity.this, android.Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(Auth1Activity.this, new String[] { Manifest.permission.CAMERA },
                                    1);
                        } else {
                            takePhoto();
                        }

                        break;

                    default:
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Kept so that the picker built last stays referenced after it is shown.
     */
    private TimePickerView timePicker;

    /**
     * Time of the last date picked, in milliseconds; selectedDate holds the same pick as a Date.
     */
    private long selectedTimeMillis;

    Date selectedDate;

    /**
     * Tells the date callback which of the four date views to fill, using "1" to "4" as set in
     * onClick.
     */
    String datePickerTarget;

    /**
     * Builds a year-month-day picker that starts on today. Its range runs from January 23 of the
     * current year minus 10 to December 28 of the current year plus 10, because months count from
     * zero, so index 0 is January and 11 is December.
     */
    private void showDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR) - 10, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR) + 10, 11, 28);

        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedTimeMillis = date.getTime();
                Auth1Activity.this.selectedDate = date;
                // Only the view chosen by datePickerTarget gets the formatted date. The submit
                // checks treat the text 请选择 in these views as not yet chosen.
                if (datePickerTarget.equals("1")) {
                    et_drive_licence_receive_date.setText(formatDate(date));
                } else if (datePickerTarget.equals("2")) {
                    et_drive_licence_effective_date.setText(formatDate(date));
                } else if (datePickerTarget.equals("3")) {
                    et_network_car_licence_receive_date.setText(formatDate(date));
                } else if (datePickerTarget.equals("4")) {
                    et_network_car_licence_effective_date.setText(formatDate(date));
                }
            }
        });
        pvTime.setTitleText("时间");
        // The six flags stand for year, month, day, hour, minute and second, so only the date
        // columns are shown.
        pvTime.setType(new boolean[] { true, true, true, false, false, false });
        pvTime.setLabel("", "", "", "", "", "");
        pvTime.isCenterLabel(false);
        pvTime.setContentTextSize(21);
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        timePicker = pvTime.build();
        timePicker.show();
    }

    /**
     * Prepares a fresh empty cache file and asks the camera app to write into it, with the result
     * under request code 1001. An IOException from delete or create is only printed, and the
     * intent is still sent.
     */
    private void takePhoto() {

        cameraFile = new File(getExternalCacheDir(), "output_image.jpg");

        try {
            if (cameraFile.exists()) {
                cameraFile.delete();
            }
            cameraFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // From API 24 the camera receives a FileProvider content URI under this authority, which
        // the manifest must declare. Older versions receive a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(this, "com.drarotra.driver.fileprovider", cameraFile);

        } else {
            photoUri = Uri.fromFile(cameraFile);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 1001);

    }

    /**
     * Builds and sends the upload. All four Files must be non-null, which the submit checks ensure
     * before this call. The session id comes from UserSession, and the remaining text parts come
     * from the fields copied in onClick.
     */
    private void submitAuthInfo() {

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);

        // Each image goes in as a part named by the server field, with the file's own name and a
        // body read from the file.
        bodyBuilder.addFormDataPart("id_card_face_img", handCardFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, handCardFile));
        bodyBuilder.addFormDataPart("drive_licence_img", drivingLicenceFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, drivingLicenceFile));
        bodyBuilder.addFormDataPart("network_car_licence_img", networkCarLicenceFile.getName(),
                RequestBody.create(MEDIA_TYPE_PNG, networkCarLicenceFile));
        bodyBuilder.addFormDataPart("urgent_id_card_face_img", urgentCardFile.getName(),
                RequestBody.create(MEDIA_TYPE_PNG, urgentCardFile));

        bodyBuilder.addFormDataPart("session_id", UserSession.getInstance().getSessionId());
        bodyBuilder.addFormDataPart("city_id", cityCode);
        bodyBuilder.addFormDataPart("city_name", cityName);
        bodyBuilder.addFormDataPart("true_name", trueName);
        bodyBuilder.addFormDataPart("marriage", marriage);
        bodyBuilder.addFormDataPart("foreign_language", foreignLanguage);
        bodyBuilder.addFormDataPart("drive_licence_no", driveLicenceNo);
        bodyBuilder.addFormDataPart("drive_licence_receive_date", driveLicenceReceiveDate);
        bodyBuilder.addFormDataPart("drive_licence_effective_date", driveLicenceEffectiveDate);
        bodyBuilder.addFormDataPart("network_car_licence_no", networkCarLicenceNo);
        bodyBuilder.addFormDataPart("network_car_licence_receive_date", networkCarLicenceReceiveDate);
        bodyBuilder.addFormDataPart("drive_licence_receive_date", driveLicenceReceiveDate);
        bodyBuilder.addFormDataPart("network_car_licence_effective_date", networkCarLicenceEffectiveDate);
        bodyBuilder.addFormDataPart("urgent_name", urgentName);
        bodyBuilder.addFormDataPart("urgent_relation", urgentRelation);
        bodyBuilder.addFormDataPart("urgent_tel", urgentTel);

        MultipartBody requestBody = bodyBuilder.build();

        Request request = new Request.Builder().url("https://api.driver.example/driverApi/driver/driver-auth").post(requestBody).build();

        // A new client is built for each submit, with the ServerRedirect interceptor added to it.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerRedirect()).build();

        // enqueue runs the call off the main thread. Both callbacks run on an OkHttp thread, so
        // toasts and finish are posted back with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> showToast("信息提交失败！"));
            }

            @Override
            public void onResponse(Call call, Response response) {

                // Read before switching threads. It is true only for a 2xx status, and any other
                // status shows the failure toast while the screen stays open.
                boolean isSuccessful = response.isSuccessful();

                runOnUiThread(() -> {
                    if (isSuccessful) {
                        showToast("信息提交成功！");

                        finish();
                    } else {
                        showToast("信息提交失败！");
                    }
                });
            }
        });

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_auth1);
    }

    /**
     * Sets the back button and title through BaseActivity, then installs a process-wide VM policy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBackButton(null);
        setTitleText("司机信息认证");

        // The policy is built before detectFileUriExposure is called on the builder, so that later
        // call only changes the builder and does not alter the installed policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Sends uri to a crop activity with an 11:7 aspect ratio and a 360 by 360 output. The result
     * comes back under request code 1002.
     */
    public void cropImage(Uri uri) {
        Intent cropImageIntent = new Intent("com.android.camera.action.CROP");
        cropImageIntent.setDataAndType(uri, "image/*");
        cropImageIntent.putExtra("crop", true);

        cropImageIntent.putExtra("aspectX", 11);
        cropImageIntent.putExtra("aspectY", 7);
        cropImageIntent.putExtra("outputX", 360);
        cropImageIntent.putExtra("outputY", 360);
        cropImageIntent.putExtra("return-data", true);

        // The output file is named with the current millisecond time in the external storage root,
        // for example 1234567890123.jpg. It is stored in the URI field for the current slot, which
        // the crop result reads later.
        if (photoTarget.equals("1")) {
            handCardUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/"
                    + System.currentTimeMillis() + ".jpg");
            cropImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, handCardUri);
        } else if (photoTarget.equals("2")) {
            drivingLicenceUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/"
                    + System.currentTimeMillis() + ".jpg");
            cropImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, drivingLicenceUri);
        } else if (photoTarget.equals("3")) {
            networkCarLicenceUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/"
                    + System.currentTimeMillis() + ".jpg");
            cropImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, networkCarLicenceUri);
        } else if (photoTarget.equals("4")) {
            urgentCardUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/"
                    + System.currentTimeMillis() + ".jpg");
            cropImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, urgentCardUri);
        }

        // Asks the crop activity to write JPEG, whatever type the source image had.
        cropImageIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropImageIntent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(cropImageIntent, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                // -1 is RESULT_OK. The gallery URI is resolved to a file path for the submit check
                // and is then cropped.
                if (resultCode == -1 && data != null) {
                    Uri uri = data.getData();
                    savePhotoPath(getImagePath(uri, null));
                    cropImage(uri);
                }
                break;

            case 1001:
                // A cancelled capture leaves cameraFile empty, so nothing is cropped. Otherwise this
                // crops cameraFile and records photoUri's path. On API 24 and above that is the
                // FileProvider path, not a file system path.
                if (resultCode != RESULT_OK) break;
                // The camera result is always cropped from a file URI of cameraFile, whichever URI
                // type the camera received.
                cropImage(Uri.fromFile(cameraFile));
                if (photoTarget.equals("1")) {
                    handCardPath = photoUri.getPath();
                } else if (photoTarget.equals("2")) {
                    drivingLicencePath = photoUri.getPath();
                } else if (photoTarget.equals("3")) {
                    networkCarLicencePath = photoUri.getPath();
                } else if (photoTarget.equals("4")) {
                    urgentCardPath = photoUri.getPath();
                }

                break;

            // Only the presence of data is checked here. The slot's output URI set by cropImage is
            // shown in its preview and converted to a File. If that conversion throws, the File
            // keeps its previous value, which stays null on a first attempt.
            case 1002:
                if (data != null) {
                    if (photoTarget.equals("1")) {
                        Glide.with(this).load(handCardUri).into(iv_hand_card);
                        try {
                            handCardFile = new File(new URI(handCardUri.toString()));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    } else if (photoTarget.equals("2")) {
                        try {
                            drivingLicenceFile = new File(new URI(drivingLicenceUri.toString()));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        Glide.with(this).load(drivingLicenceUri).into(iv_drive_licence_img);
                    } else if (photoTarget.equals("3")) {
                        try {
                            networkCarLicenceFile = new File(new URI(networkCarLicenceUri.toString()));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        Glide.with(this).load(networkCarLicenceUri).into(network_car_licence_img);
                    } else if (photoTarget.equals("4")) {
                        try {
                            urgentCardFile = new File(new URI(urgentCardUri.toString()));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        Glide.with(this).load(urgentCardUri).into(urgent_id_card_face_img);

                    }
                }
                break;

            // City chooser result. The extras curCity and cityCode supply both the stored values
            // and the label shown.
            case 1:
                if (resultCode == RESULT_OK) {

                    cityName = data.getStringExtra("curCity");
                    cityCode = data.getStringExtra("cityCode");

                    tv_city.setText(data.getStringExtra("curCity"));
                }
                break;

            default:
                break;
        }
    }

    @OnClick({ R.id.iv_hand_card, R.id.iv_drive_licence_img, R.id.network_car_licence_img,
            R.id.urgent_id_card_face_img, R.id.rl_city, R.id.rl_drive_licence_receive_date,
            R.id.rl_drive_licence_effective_date, R.id.rl_network_car_licence_receive_date,
            R.id.rl_network_car_licence_effective_date, R.id.pick_up })
    public void onClick(View view) {

        // Image clicks set the slot before opening the source dialog, and date rows set the date
        // target before opening the picker.
        switch (view.getId()) {
            case R.id.iv_hand_card:
                photoTarget = "1";
                showImageSourceDialog();

                break;

            case R.id.iv_drive_licence_img:
                photoTarget = "2";
                showImageSourceDialog();

                break;

            case R.id.network_car_licence_img:
                photoTarget = "3";
                showImageSourceDialog();

                break;

            case R.id.urgent_id_card_face_img:
                photoTarget = "4";
                showImageSourceDialog();

                break;

            case R.id.rl_city:

                Intent intent = new Intent(Auth1Activity.this, ChooseCityActivity.class);
                startActivityForResult(intent, 1);
                break;

            case R.id.rl_drive_licence_receive_date:
                datePickerTarget = "1";
                showDatePicker();
                break;

            case R.id.rl_drive_licence_effective_date:
                datePickerTarget = "2";
                showDatePicker();
                break;

            case R.id.rl_network_car_licence_receive_date:
                datePickerTarget = "3";
                showDatePicker();
                break;

            case R.id.rl_network_car_licence_effective_date:
                datePickerTarget = "4";
                showDatePicker();
                break;

            case R.id.pick_up:

                // All inputs are copied into fields first, so submitAuthInfo sends exactly what
                // was on screen at the moment of the tap.
                trueName = et_name.getText().toString();
                marriage = et_status.getText().toString();
                foreignLanguage = et_efl.getText().toString();
                driveLicenceNo = et_drive_licence_no.getText().toString();
                driveLicenceReceiveDate = et_drive_licence_receive_date.getText().toString();
                driveLicenceEffectiveDate = et_drive_licence_effective_date.getText().toString();
                networkCarLicenceNo = et_network_car_licence_no.getText().toString();
                networkCarLicenceReceiveDate = et_network_car_licence_receive_date.getText().toString();
                networkCarLicenceEffectiveDate = et_network_car_licence_effective_date.getText().toString();
                urgentName = et_urgent_name.getText().toString();
                urgentRelation = et_urgent_relation.getText().toString();
                urgentTel = et_urgent_tel.getText().toString();

                // Checks run in this order and only the first failure shows a toast. The city
                // counts as unset when its label is empty or still shows the prompt text. Each
                // photo needs both a non-empty path and a cropped File, and the date checks
                // compare against 请选择 only.
                if (tv_city.getText().equals("") || tv_city.getText().equals("请选择开通网约车服务的所在城市")) {
                    Toast.makeText(Auth1Activity.this, "请选择开通网约车服务的所在城市", Toast.LENGTH_SHORT).show();
                } else if (et_name.getText().toString().equals("")) {
                    Toast.makeText(Auth1Activity.this, "请输入本人姓名", Toast.LENGTH_SHORT).show();
                } else if (et_status.getText().toString().equals("")) {
                    Toast.makeText(Auth1Activity.this, "请输入婚姻状况", Toast.LENGTH_SHORT).show();
                } else if (et_efl.getText().toString().equals("")) {
                    Toast.makeText(Auth1Activity.this, "请输入外语等级", Toast.LENGTH_SHORT).show();
                } else if (handCardPath.equals("") || handCardFile == null) {
                    Toast.makeText(Auth1Activity.this, "请先上传手持身份证照片", Toast.LENGTH_SHORT).show();
                } else if (drivingLicencePath.equals("") || drivingLicenceFile == null) {
                    Toast.makeText(Auth1Activity.this, "请先上传驾驶证照片", Toast.LENGTH_SHORT).show();
                } else if (driveLicenceNo.equals("")) {
                    Toast.makeText(Auth1Activity.this, "请先输入驾驶证证号", Toast.LENGTH_SHORT).show();
                } else if (driveLicenceReceiveDate.equals("请选择")) {
                    Toast.makeText(Auth1Activity.this, "请选择驾驶证初次领证日期", Toast.LENGTH_SHORT).show();
                } else if (driveLicenceEffectiveDate.equals("请选择")) {
                    Toast.makeText(Auth1Activity.this, "请选择驾驶证有效日期", Toast.LENGTH_SHORT).show();
                } else if (networkCarLicencePath.equals("") || networkCarLicenceFile == null) {
                    Toast.makeText(Auth1Activity.this, "请先上传本人网约车驾驶员证", Toast.LENGTH_SHORT).show();
                } else if (networkCarLicenceNo.equals("")) {
                    Toast.makeText(Auth1Activity.this, "请先输入网约车驾驶员证号", Toast.LENGTH_SHORT).show();
                } else if (networkCarLicenceReceiveDate.equals("请选择")) {
                    Toast.makeText(Auth1Activity.this, "请选择网约车驾驶员发证日期", Toast.LENGTH_SHORT).show();
                } else if (networkCarLicenceEffectiveDate.equals("请选择")) {
                    Toast.makeText(Auth1Activity.this, "请选择网约车驾驶员有效日期", Toast.LENGTH_SHORT).show();
                } else if (et_urgent_name.getText().toString().equals("")) {
                    Toast.makeText(Auth1Activity.this, "请输入紧急联系人姓名", Toast.LENGTH_SHORT).show();
                } else if (et_urgent_relation.getText().toString().equals("")) {
                    Toast.makeText(Auth1Activity.this, "请输入紧急联系人与本人的关系", Toast.LENGTH_SHORT).show();
                } else if (et_urgent_tel.getText().toString().equals("")) {
                    Toast.makeText(Auth1Activity.this, "请输入紧急联系人电话", Toast.LENGTH_SHORT).show();
                } else if (urgentCardPath.equals("") || urgentCardFile == null) {
                    Toast.makeText(Auth1Activity.this, "请先上传紧急联系人手持身份证照片", Toast.LENGTH_SHORT).show();
                } else {

                    // Built from the hand-card file's path and name, but nothing here sends it or
                    // stores it.
                    String temp = "";

                    temp += handCardFile.getPath() + "~~~" + handCardFile.getName() + "~~~`";

                    submitAuthInfo();
                }

                break;

            default:
                break;
        }
    }

}
