/*
 * Holds one TCP client connection to the server and routes its traffic. connect builds a fresh
 * event loop group and bootstrap and blocks until the attempt succeeds or fails. ClientHandler
 * feeds inbound bytes into onMessageReceived, which parses the hex frame and either posts a sticky
 * EventBus Command for a known type or answers a ping. sendMessage turns a hex string into bytes
 * and writes it. A failed write or a failed connect attempt schedules another connect one second
 * later to a fixed host and port. channel, workerGroup and lastWriteFuture are shared across these
 * paths.
 */
package com.drarotra.driver.net;

import android.content.Context;

import com.drarotra.core.http.ServerRedirect;
import com.drarotra.driver.net.event.Command;
import com.drarotra.driver.net.protocol.MessageEncoder;
import com.drarotra.driver.net.protocol.MessageFrame;
import com.drarotra.driver.net.protocol.MessageParser;
import com.drarotra.driver.utils.CodecUtils;

import org.greenrobot.eventbus.EventBus;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.ConnectTimeoutException;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.ConnectException;
import java.util.concurrent.TimeUnit;

public class NettyClient implements ConnectionListener {

    /**
     * The second null check inside the lock stops two racing threads from each creating an
     * instance, and volatile makes the finished object visible to other threads.
     */
    public static volatile NettyClient instance;

    private final String tag = NettyClient.class.getSimpleName();

    public static NettyClient getInstance() {
        if (instance == null) {
            synchronized (NettyClient.class) {
                if (instance == null) {
                    instance = new NettyClient();
                }
            }
        }
        return instance;
    }

    private EventLoopGroup workerGroup;
    private Channel channel;

    /**
     * Set true after a successful connect and false in closeConnection; a failed connect leaves it
     * unchanged.
     */
    public boolean connected = false;

    /**
     * Only the most recent write is remembered, so closeConnection waits for that write alone.
     */
    private ChannelFuture lastWriteFuture;

    private void connect(String url, int port) {
        // Tears down any previous channel and event loop group first, so each call starts with a
        // new group.
        if (channel != null)
            channel.close();
        if (workerGroup != null)
            workerGroup.shutdownGracefully();
        workerGroup = new NioEventLoopGroup();
        Bootstrap bootstrap = new Bootstrap();
        bootstrap.group(workerGroup).channel(NioSocketChannel.class).handler(new ClientHandler(this));
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
        bootstrap.option(ChannelOption.TCP_NODELAY, true);
        // An attempt that takes longer than 5000 ms fails with a timeout, which ReconnectListener
        // handles like any other failure.
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 5000);

        try {
            // The listener is attached before sync, so a failed attempt still schedules a retry
            // one second later even though sync then throws into the catch below.
            ChannelFuture channelFuture = bootstrap.connect(ServerRedirect.socket(url, port)).addListener(new ReconnectListener());
            // Blocks the calling thread until the attempt completes.
            ChannelFuture cf = channelFuture.sync();

            channel = cf.channel();
            connected = true;
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
            } else if (e instanceof ConnectTimeoutException) {
            } else if (e instanceof ConnectException) {
            }
            e.printStackTrace();
        }
    }


    private void closeConnection() {

        try {
            if (lastWriteFuture != null) {
                // Waiting for the last write lets a queued frame finish before the channel closes;
                // if the wait is interrupted, the channel stays open and connected keeps its
                // value.
                lastWriteFuture.await();
            }

            if (channel != null)
                channel.close();

            if (workerGroup != null)
                workerGroup.shutdownGracefully();

            connected = false;

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void initService(Context context) {
        // Delegates with the flag set to true.
        initServiceWithFlag(context, true);
    }

    public void initServiceWithFlag(Context context, boolean isSample) {

    }

    @Override
    public void onConnectStatusChanged(int status) {
        if (status == 1) {
        } else {
            String s = "onServiceStatusConnectChanged:" + status;
        }
    }

    @Override
    public void onMessageReceived(Object message) {
        // The readable bytes are copied out and the buffer is released at once; only the copy is
        // parsed, so byteBuf is not touched again.
        ByteBuf byteBuf = (ByteBuf) message;
        byte[] array = new byte[byteBuf.readableBytes()];
        byteBuf.readBytes(array);
        byteBuf.release();
        String s = CodecUtils.bytesToHex(array);
        MessageFrame frame = MessageParser.parse(s);

        String s1 = "来自服务端的消息:" + s;
        String s2 = "type-->" + frame.type;
        // 03EA posts code 2, 03EC and 03EF post 3, 006A posts 1, 0066 is answered with a ping, and
        // any other type is dropped. Sticky posts keep the latest Command for subscribers that
        // register later.
        switch (frame.type) {
            case "03EA":
                EventBus.getDefault().postSticky(new Command(2));
                break;
            case "03EC":
            case "03EF":
                EventBus.getDefault().postSticky(new Command(3));
                break;
            case "0066":
                // answer the server's ping with a ping
                sendMessage(MessageEncoder.encodePing());
                break;
            case "006A":
                EventBus.getDefault().postSticky(new Command(1));
                break;
            default:
                break;
        }

    }

    public boolean sendMessage(String msg) {
        // Returns false for a null message or while no channel exists; true means only that the
        // write was queued, not that it reached the server.
        boolean result = false;
        if (msg == null)
            return result;

        if (channel == null)
            return result;

        ByteBuf bf = Unpooled.copiedBuffer(CodecUtils.hexToBytes(msg));
        lastWriteFuture = channel.writeAndFlush(bf);
        lastWriteFuture.addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) {
                String s = tag + "netty send status" + future.isSuccess();
                if (!future.isSuccess()) {
                    // Retries on the failed channel's event loop after one second, using the fixed
                    // host and port rather than the arguments of the last connect.
                    future.channel().eventLoop().schedule(new Runnable() {
                        @Override
                        public void run() {
                            reconnect("203.0.113.10", 9110);
                        }
                    }, 1L, TimeUnit.SECONDS);
                }
            }
        });
        result = true;
        return result;
    }

    public void reconnect(String url, int port) {
        connect(url, port);
    }

    /**
     * 关闭连接
     */
    public void disconnect() {
        closeConnection();
    }

    /**
     * Attached to every connect attempt, so each failed attempt schedules the next one, one second
     * apart.
     */
    public class ReconnectListener implements ChannelFutureListener {

        public ReconnectListener() {
        }

        @Override
        public void operationComplete(ChannelFuture channelFuture) {// 异步回应

            if (!channelFuture.isSuccess()) {
                System.out.println("Reconnection");
                channelFuture.channel().eventLoop().schedule(new Runnable() {
                    @Override
                    public void run() {
                        reconnect("203.0.113.10", 9110);
                    }
                }, 1L, TimeUnit.SECONDS);
            }
        }
    }


}
