/*
 * Shows a two-entry list dialog; tapping either entry limits the shared ImagePicker to one
 * picture, starts ImageGridActivity with the TAKE extra and hides the dialog while the fragment
 * stays added. When the picker returns, onActivityResult decodes the first picked file and hands
 * bitmap and file to the listener, then dismisses the fragment whatever the outcome. Call
 * setPickListener before the result arrives, or the picture is dropped.
 */
package com.drarotra.driver.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Asks for the avatar's source (camera or album), lets the user take or choose one picture and
 * hands it to the listener as a bitmap and its file.
 */
public class AvatarPickerDialog extends DialogFragment {

    /**
     * Called on the main thread with a non-null decoded bitmap and the file it was read from.
     */
    public interface PickListener {
        void uploadAvatar(Bitmap bitmap, File file);
    }

    private PickListener pickListener;

    public void setPickListener(PickListener pickListener) {
        this.pickListener = pickListener;
    }

    public void show(FragmentManager manager) {
        show(manager, "avatarPicker");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new String[]{"拍照", "从相册选择"}));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The limit is set on the ImagePicker singleton, so it also holds for later users of
            // the picker.
            ImagePicker.getInstance().setSelectLimit(1);
            Intent intent = new Intent(requireContext(), ImageGridActivity.class);
            // Position 0, the first entry, sets TAKE to true; the second entry sets it false.
            intent.putExtra("TAKE", position == 0);
            // Hidden, not dismissed: the fragment stays added until the picker answers.
            startActivityForResult(intent, 1);
            getDialog().hide();
        });
        return new AlertDialog.Builder(requireContext()).setView(list).create();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other result code skips the listener; the request code is not checked.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && pickListener != null) {
            ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (items != null && !items.isEmpty()) {
                File file = new File(items.get(0).path);
                // decodeFile gives null for a file it cannot read as an image, and then nothing is
                // reported.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap != null) {
                    pickListener.uploadAvatar(bitmap, file);
                }
            }
        }
        // Runs on every path; allowing state loss lets the dismiss go through even after the host
        // saved its state.
        dismissAllowingStateLoss();
    }
}
