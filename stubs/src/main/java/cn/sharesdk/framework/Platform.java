// Stand-in for MobTech ShareSDK / MobSDK (not served; sharing goes through outside servers): only the members this app calls.
package cn.sharesdk.framework;

/** A share target; only named by PlatformActionListener here. */
public abstract class Platform {}
