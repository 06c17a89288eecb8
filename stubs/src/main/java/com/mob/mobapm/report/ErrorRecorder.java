// Stand-in for MobTech MobAPM (not served; it reports to an outside server): only the members this app calls.
package com.mob.mobapm.report;

import com.mob.mobapm.core.Transaction;

/** Finishes a transaction with its error (nothing is uploaded). */
public class ErrorRecorder {
    public static void recordError(Transaction t, Exception e) {
        if (t == null) return;
        t.setError(e);
        t.setEndTime(System.currentTimeMillis());
        t.setTransStatus(2);
    }
}
