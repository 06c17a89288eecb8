/*
 * Maps a route-planning error code to a Chinese message through one switch; nothing else is held.
 */
package com.drarotra.driver.naviutil;

/**
 * Text for AMap navigation's route-planning error codes.
 */
public class NaviErrorMessages {

    /**
     * Only codes 2, 3, 4, 6 and 10 to 18 have their own text; any other code, such as 1, 5, 7 or a
     * negative value, gets the generic unknown-error message, so the result is never null.
     */
    public static String getMessage(int code) {
        switch (code) {
            case 2:
                return "网络超时或网络失败";
            case 3:
                return "起点错误";
            case 4:
                return "协议解析错误";
            case 6:
                return "终点错误";
            case 10:
                return "起点没有找到道路";
            case 11:
                return "终点没有找到道路";
            case 12:
                return "途经点没有找到道路";
            case 13:
                return "用户Key非法或过期";
            case 14:
                return "请求服务不存在";
            case 15:
                return "请求服务响应错误";
            case 16:
                return "无权限访问此服务";
            case 17:
                return "请求超出配额";
            case 18:
                return "请求参数非法";
            default:
                return "未知错误";
        }
    }
}
