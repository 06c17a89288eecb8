/*
 * Builds outgoing frames as hex strings. A payload object is serialised to JSON with Gson, the
 * JSON is hex-encoded, and the result is wrapped with a header, length, random serial number,
 * type, one-byte check code and tail. The three methods share this layout and differ only in the
 * payload object.
 */
package com.drarotra.driver.net.protocol;

import com.google.gson.Gson;
import com.drarotra.driver.netty.bean.UploadClient;
import com.drarotra.driver.netty.bean.UploadLocation;
import com.drarotra.driver.utils.CodecUtils;

public class MessageEncoder {

    /**
     * @param type
     * @param cmd
     * @param value
     * @return
     */
    public static String encodeUploadClient(int type, int cmd, String value) {
        UploadClient uploadClient = new UploadClient(cmd, value);
        Gson gson = new Gson();
        String json = gson.toJson(uploadClient);
        json = CodecUtils.stringToHex(json);
        // Payload size in bytes, at two hex characters per byte.
        int length = json.length() / 2;
        String a = "afbf";
        // The 11 added bytes are the fixed fields: header 2, length 2, serial 2, type 2, check 1
        // and tail 2. A 20-byte payload gives 31, written as 001f. The four digits hold totals up
        // to 0xffff.
        String b = String.format("%04x", length + 11);//报文长度
        // A random value from 1000 to 9999, which runs from 03e8 to 270f in hex and so always
        // fills exactly four digits.
        String c = String.format("%04x", (int) (Math.random() * 9000 + 1000));//流水号
        String d = String.format("%04x", type);
        String f = json;
        // Computed over the payload hex followed by the four-digit type; characters 2 and 3 of the
        // returned hex give the single check byte.
        String g = CodecUtils.getCheckCode(json + String.format("%04x", type)).substring(2, 4);
        String h = "cfdf";//尾帧

        String wholeString = a + b + c + d + f + g + h;

        return wholeString;
    }

    /**
     * @param type
     * @param cmd
     * @param value
     * @return
     */
    public static String encodeUploadLocation(int type, int cmd, String value) {

        UploadLocation uploadLocation = new UploadLocation(cmd, value);
        Gson gson = new Gson();
        String json = gson.toJson(uploadLocation);
        json = CodecUtils.stringToHex(json);
        int length = json.length() / 2;
        String a = "afbf";
        String b = String.format("%04x", length + 11);
        String c = String.format("%04x", (int) (Math.random() * 9000 + 1000));
        String d = String.format("%04x", type);
        String f = json;
        String g = CodecUtils.getCheckCode(json + String.format("%04x", type)).substring(2, 4);
        String h = "cfdf";

        String wholeString = a + b + c + d + f + g + h;

        return wholeString;
    }

    public static String encodePing() {
        // Written as 0065 in the type field.
        int type = 0x65;
        PingBean pingBean = new PingBean("Android Ping");
        Gson gson = new Gson();
        String json = gson.toJson(pingBean);
        json = CodecUtils.stringToHex(json);
        int length = json.length() / 2;
        String a = "afbf";
        String b = String.format("%04x", length + 11);
        String c = String.format("%04x", (int) (Math.random() * 9000 + 1000));
        String d = String.format("%04x", type);
        String f = json;
        String g = CodecUtils.getCheckCode(json + String.format("%04x", type)).substring(2, 4);
        String h = "cfdf";

        String wholeString = a + b + c + d + f + g + h;

        return wholeString;
    }

}
