package com.drarotra.driver.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * AsyncTask of the older screens. Subclasses do the request in doInBackground and read the
 * answer in onPostExecute. With a loading text a progress dialog shows while the task runs.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private final Context taskContext;
    private final String loadingText;
    private ProgressDialog progressDialog;

    public BaseAsyncTask(Context context, String loadingText) {
        this.taskContext = context;
        this.loadingText = loadingText;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (loadingText != null && taskContext instanceof Activity && !((Activity) taskContext).isFinishing()) {
            progressDialog = ProgressDialog.show(taskContext, null, loadingText, true, false);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        dismissProgress();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        dismissProgress();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /** Shows the text as a toast; an empty text shows nothing. */
    protected void showMessage(String message) {
        if (taskContext == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast toast = Toast.makeText(taskContext, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    protected void showToast(String message) {
        showMessage(message);
    }

    protected void toast(String message) {
        showMessage(message);
    }

    protected void showError(String message) {
        showMessage(message);
    }
}
