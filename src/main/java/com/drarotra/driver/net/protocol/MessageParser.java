/*
 * Splits an inbound hex frame string into MessageFrame fields, using the frame's own length field
 * to find where the tail, check code and body sit.
 */
package com.drarotra.driver.net.protocol;

public class MessageParser {
    /**
     * 按十六进制字符串拆分报文：帧头、长度、流水号、类型、数据、校验、帧尾
     *
     * @param s
     */
    public static MessageFrame parse(String s) {
        MessageFrame messageFrame = new MessageFrame();
        try {
            String l = s.substring(4, 8);
            // The field counts bytes, so doubling it gives hex characters. For example, 0014 means
            // 40 characters, which places the tail at 36 to 40, a four-character check code at 32
            // to 36 and the body at 16 to 32. Characters beyond that length are ignored.
            int length = Integer.parseInt(l,16) * 2;
            messageFrame.header = s.substring(0, 4);
            messageFrame.length = s.substring(4, 8);
            messageFrame.serialNumber = s.substring(8, 12);
            messageFrame.type = s.substring(12, 16);
            int checkEnd = length - 4;
            int bodyEnd = checkEnd - 4;
            messageFrame.body = s.substring(16, bodyEnd);

            messageFrame.checkCode = s.substring(bodyEnd, checkEnd);
            messageFrame.tail = s.substring(checkEnd, length);
        } catch (Exception e) {
            // Any failure gives null rather than a partial frame. Failures include a string
            // shorter than its length field claims, a non-hex length, or a length below 12 bytes.
            messageFrame = null;
        }
        return messageFrame;
    }
}
