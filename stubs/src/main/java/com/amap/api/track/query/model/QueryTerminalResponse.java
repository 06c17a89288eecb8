// Stand-in for the AMap track (猎鹰) SDK (not served; its terminals and tracks live on AMap's servers): only the members this app calls.
package com.amap.api.track.query.model;

public class QueryTerminalResponse extends BaseResponse {
    private final long tid;

    public QueryTerminalResponse(int code, String msg, long tid) { super(code, msg); this.tid = tid; }

    public boolean isTerminalExist() { return tid > 0; }
    public long getTid() { return tid; }
}
