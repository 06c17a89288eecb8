/*
 * Sits in the Netty pipeline and turns channel events into ConnectionListener calls. Activation
 * reports status 1, an exception reports status 0 and closes the channel, and each inbound message
 * is handed over unchanged. On writer-idle events it writes a ping frame to keep the link alive.
 */
package com.drarotra.driver.net;

import com.drarotra.driver.net.protocol.MessageEncoder;
import com.drarotra.driver.utils.CodecUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

public class ClientHandler extends ChannelInboundHandlerAdapter {

    private ConnectionListener listener;

    public ClientHandler(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        listener.onConnectStatusChanged(1);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // Only passes the event along; the listener hears no status change when the channel goes
        // inactive.
        super.channelInactive(ctx);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        // The message is not released here; NettyClient.onMessageReceived copies the bytes out of
        // the ByteBuf and then releases it.
        listener.onMessageReceived(msg);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        String s = "引发异常,关闭连接:" + cause.toString();
        listener.onConnectStatusChanged(0);
        cause.printStackTrace();
        // Status 0 is reported before the close is requested, so the listener learns of the
        // failure first.
        ctx.close();
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
        if (evt instanceof IdleStateEvent) {
            IdleState state = ((IdleStateEvent) evt).state();
            // Only writer idleness triggers a ping; reader-idle and all-idle events are ignored.
            if (state == IdleState.WRITER_IDLE) {
                // write heartbeat to server
                ByteBuf bf = Unpooled.copiedBuffer(CodecUtils.hexToBytes(MessageEncoder.encodePing()));
                // The hex frame from encodePing is converted back to raw bytes before it is
                // written.
                ctx.channel().writeAndFlush(bf);

            }
        }
    }


}
