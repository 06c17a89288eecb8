package com.drarotra.driver.socket;

import com.drarotra.core.http.ServerRedirect;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Ride-hailing socket. After start it connects on its own thread and hands every frame it reads
 * to the listener as lower-case hex text: afbf, length (2 bytes, whole frame), serial (2), code
 * (2), JSON payload, check byte, cfdf. So chars 12-15 are the code and the payload runs from
 * char 16 to 6 chars before the end. With app.server set it connects there like NettyClient.
 */
public class SocketClient extends Thread {

    public interface SocketListener {
        void onSuccess(String message);
    }

    private final String host;
    private final int port;
    private Socket socket;
    private SocketListener listener;

    public SocketClient(String host, int port) {
        super("SocketClient");
        this.host = host;
        this.port = port;
        setDaemon(true);
    }

    /** Prepares the socket; it connects when the thread runs. */
    public void init() {
        socket = new Socket();
    }

    public void connect() {
        init();
    }

    public void setListener(SocketListener listener) {
        this.listener = listener;
    }

    public void setSocketListener(SocketListener listener) {
        setListener(listener);
    }

    /** Starts on the main looper's next turn: the screens call it in onCreate before they make the handler the frames go to. */
    @Override
    public synchronized void start() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(super::start);
    }

    @Override
    public void run() {
        try {
            if (socket == null) {
                init();
            }
            InetSocketAddress address = ServerRedirect.socket(host, port);
            if (address.isUnresolved()) {
                address = new InetSocketAddress(address.getHostString(), address.getPort());
            }
            socket.connect(address, 5000);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (!socket.isClosed()) {
                if (in.readUnsignedByte() != 0xAF || in.readUnsignedByte() != 0xBF) {
                    continue;
                }
                int length = in.readUnsignedShort();
                if (length < 11) {
                    continue;
                }
                byte[] frame = new byte[length];
                frame[0] = (byte) 0xAF;
                frame[1] = (byte) 0xBF;
                frame[2] = (byte) (length >> 8);
                frame[3] = (byte) length;
                in.readFully(frame, 4, length - 4);
                StringBuilder hex = new StringBuilder(length * 2);
                for (byte b : frame) {
                    hex.append(String.format("%02x", b & 0xFF));
                }
                if (listener != null) {
                    listener.onSuccess(hex.toString());
                }
            }
        } catch (EOFException e) {
            // the server closed the connection
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close();
        }
    }

    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }
}
