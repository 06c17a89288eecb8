/*
 * Stands between OkHttp and the caller's Callback for an enqueued call, recording the outcome on
 * the shared Transaction before the caller sees it: failures go to ErrorRecorder, and responses go
 * through TransactionHelper.attachResponse.
 */
package com.mob.mobapm.proxy.okhttp3;

import com.mob.mobapm.report.ErrorRecorder;
import com.mob.mobapm.core.Transaction;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TransactionCallback implements Callback {
    private Callback callback;
    private Transaction transaction;

    public TransactionCallback(Callback callback, Transaction transaction) {
        this.callback = callback;
        this.transaction = transaction;
    }

    /**
     * Returns the response as is when the Transaction is null or its status is 2 or more.
     */
    private Response recordResponse(Response response) {
        return transaction != null && transaction.getTransStatus() < 2 ? TransactionHelper.attachResponse(transaction, response) : response;
    }

    protected Transaction getTransaction() {
        return transaction;
    }

    protected void recordException(Exception exception) {
        ErrorRecorder.recordError(getTransaction(), exception);
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        recordException(exception);
        callback.onFailure(call, exception);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The caller receives this possibly replaced response rather than necessarily the one
        // OkHttp delivered.
        Response transResponse = recordResponse(response);
        callback.onResponse(call, transResponse);
    }
}
