package com.solrania.framework.common.zmq;

import java.util.List;

import org.zeromq.ZMQ;

/**
 * A class offering utility methods to receive and send messages via ZMQ
 * 
 */
public class ZMsgUtils {

	/**
	 * This method is used by complex classes to receive a ZMsg using a raw ZMQ
	 * Socket.
	 * 
	 * @param socket
	 *            raw Socket on which the message is received.
	 * @return ZMsg received from socket.
	 */
	public static ZMsg recvMsg(ZMQ.Socket socket) {
		// A null socket yields an empty message rather than null. Otherwise recv blocks until the
		// first frame arrives.
		ZMsg msg = new ZMsg();
		if (socket != null) {
			msg.addFrame(socket.recv());
			// Keeps reading while the peer flagged more parts, so every frame of one multipart
			// message lands in one ZMsg.
			while (socket.hasReceiveMore()) {
				msg.addFrame(socket.recv());
			}
		}
		return msg;
	}

	/**
	 * Sending a message implies segmenting it into frames that are sending on
	 * the provided ZMQ socket.
	 * 
	 * @param socket
	 *            raw Socket that is used to send message.
	 * @param zMsg
	 *            ZMsg source for the data that will be sent.
	 * @return false if sending a frame failed, true otherwise.
	 */
	public static boolean sendMsg(ZMQ.Socket socket, ZMsg zMsg) {
		// A null socket, a null message or zero frames sends nothing and still returns true.
		if (socket != null && zMsg != null) {
			List<byte[]> frames = zMsg.getFrames();
			int size = frames.size();
			if (size > 0) {
				// Every frame but the last carries SNDMORE so the peer receives them as one
				// multipart message. The last is sent with no flags to close it.
				for (int index = 0; index < size - 1; index++) {
					if (!socket.send(frames.get(index), ZMQ.SNDMORE))
						return false;
				}
				if (!socket.send(frames.get(size - 1), 0))
					return false;
			}
		}
		return true;
	}

}
