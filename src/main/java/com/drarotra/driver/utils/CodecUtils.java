package com.drarotra.driver.utils;

import java.nio.charset.Charset;

/**
 * Hex helpers of the socket protocol.
 */
public class CodecUtils {

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }

    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    public static String stringToHex(String s) {
        return bytesToHex(s.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * Sum of the bytes of a hex string, as four hex digits.
     */
    public static String getCheckCode(String hex) {
        int sum = 0;
        for (byte b : hexToBytes(hex)) sum += b & 0xff;
        return String.format("%04x", sum & 0xffff);
    }
}
