// Stand-in for MobTech MobAPM (not served; it reports to an outside server): only the members this app calls.
package com.mob.mobapm.proxy.okhttp3;

import com.mob.mobapm.core.Transaction;

import okhttp3.Request;
import okhttp3.Response;

/** Fills a transaction from the OkHttp request and response; the response passes through unchanged. */
public class TransactionHelper {
    public static void attachRequest(Transaction t, Request r) {
        if (t.getTransStatus() > 0 || r == null) return;
        t.setUrl(r.url().toString());
        t.setMethod(r.method());
        t.setStartTime(System.currentTimeMillis());
        t.setTransStatus(1);
    }

    public static Response attachResponse(Transaction t, Response r) {
        t.setStatusCode(r.code());
        t.setEndTime(System.currentTimeMillis());
        t.setTransStatus(2);
        return r;
    }
}
