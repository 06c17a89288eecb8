// Stand-in for MobTech MobAPM (not served; it reports to an outside server): only the members this app calls.
package com.mob.mobapm.core;

/** One HTTP exchange as measured: 0 new, 1 request sent, 2 finished (response or error). */
public class Transaction {
    private String url, method;
    private int statusCode = -1, transStatus;
    private long startTime, endTime;
    private Throwable error;

    public String getUrl() { return url; }
    public void setUrl(String u) { url = u; }
    public String getMethod() { return method; }
    public void setMethod(String m) { method = m; }
    public int getStatusCode() { return statusCode; }
    public void setStatusCode(int c) { statusCode = c; }
    public int getTransStatus() { return transStatus; }
    public void setTransStatus(int s) { transStatus = s; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long t) { startTime = t; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long t) { endTime = t; }
    public Throwable getError() { return error; }
    public void setError(Throwable e) { error = e; }
}
