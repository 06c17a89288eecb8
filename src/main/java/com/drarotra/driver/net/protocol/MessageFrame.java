package com.drarotra.driver.net.protocol;

/**
 * One socket frame split into its hex fields by MessageParser.
 */
public class MessageFrame {
    public String header;
    public String length;
    public String serialNumber;
    public String type;
    public String body;
    public String checkCode;
    public String tail;
}
