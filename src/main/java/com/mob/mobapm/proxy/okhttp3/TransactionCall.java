/*
 * Wraps an OkHttp Call so that each execution is tied to a Transaction: the request is attached
 * before the wrapped call runs, then a failure is handed to ErrorRecorder or the response is
 * passed through TransactionHelper.attachResponse. Synchronous execution does this inline, while
 * enqueue hands the same Transaction to a TransactionCallback that does it when OkHttp reports
 * back.
 */
package com.mob.mobapm.proxy.okhttp3;

import com.mob.mobapm.report.ErrorRecorder;
import com.mob.mobapm.core.Transaction;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.OkHttpClient;

import okio.Timeout;

public class TransactionCall implements Call {

    private Request request;
    private Call call;
    private Transaction transaction;

    TransactionCall(OkHttpClient client, Request request, Call call, Transaction transaction) {
        this.request = request;
        this.call = call;
        this.transaction = transaction;
    }

    /**
     * Only a status below 2 gets the response attached; otherwise the wrapped call's response is
     * returned untouched.
     */
    private Response recordResponse(Response response) {
        return transaction.getTransStatus() < 2 ? TransactionHelper.attachResponse(getTransaction(), response) : response;
    }

    public Call getCall() {
        return call;
    }


    protected void recordException(Exception exception) {
        ErrorRecorder.recordError(getTransaction(), exception);
    }

    /**
     * Creates the Transaction on first use and re-attaches the request on every call, so execute()
     * attaches it twice: once up front and again inside recordResponse or recordException.
     */
    protected Transaction getTransaction() {
        if (transaction == null) {
            transaction = new Transaction();
        }
        TransactionHelper.attachRequest(transaction, request);
        return transaction;
    }

    @Override
    public void cancel() {
        call.cancel();
    }


    @Override
    public Call clone() {
        return call.clone();
    }


    @Override
    public void enqueue(Callback responseCallback) {
        getTransaction();
        call.enqueue(new TransactionCallback(responseCallback, transaction));
    }

    @Override
    public Response execute() throws IOException {
        getTransaction();
        Response response;
        try {
            response = call.execute();
        } catch (IOException exception) {
            recordException(exception);
            throw exception;
        }
        return recordResponse(response);
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }


    public boolean isExecuted() {
        return false;
    }


    @Override
    public Request request() {
        return call.request();
    }


    public Timeout timeout() {
        return call.timeout();
    }
}
