/*
 * Sends a three-frame ZMsg from one PAIR socket to another over an in-process endpoint. It then
 * checks that recvMsg returns the same frames in the same order. Closing the ZContext at the end
 * of the try block also closes both sockets.
 */
package com.solrania.framework.common.zmq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.zeromq.SocketType;
import org.zeromq.ZContext;
import org.zeromq.ZMQ;

public class ZMsgUtilsTest {

    private static byte[] b(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void multipartMessageArrivesWithItsFramesInOrder() {
        try (ZContext ctx = new ZContext()) {
            ZMQ.Socket in = ctx.createSocket(SocketType.PAIR);
            in.bind("inproc://zmsg-test");
            // The in-process endpoint is bound before the other socket connects to it.
            ZMQ.Socket out = ctx.createSocket(SocketType.PAIR);
            out.connect("inproc://zmsg-test");

            ZMsg sent = new ZMsg();
            sent.addFrame(b("route"));
            sent.addFrame(b("header"));
            sent.addFrame(b("body"));
            // sendMsg reports success as a boolean, which must be true before receiving.
            assertTrue(ZMsgUtils.sendMsg(out, sent));

            ZMsg got = ZMsgUtils.recvMsg(in);
            assertEquals(3, got.getFrames().size());
            assertArrayEquals(b("route"), got.getFrame(0));
            assertArrayEquals(b("header"), got.getFrame(1));
            assertArrayEquals(b("body"), got.getFrame(2));
        }
    }
}
