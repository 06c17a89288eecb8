// Stand-in for the AMap track (猎鹰) SDK (not served; its terminals and tracks live on AMap's servers): only the members this app calls.
package com.amap.api.track.query.model;

public class AddTerminalRequest {
    private final String name;
    private final long sid;

    public AddTerminalRequest(String name, long sid) { this.name = name; this.sid = sid; }

    public String getName() { return name; }
    public long getSid() { return sid; }
}
