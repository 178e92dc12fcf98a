package com.solrania.framework.common.zmq;

import java.util.ArrayList;
import java.util.List;

/**
 * A message can consists of several frames Each frame contains some data.
 * Generally, a frame contains an application message, however some frames may
 * contains routing informations
 * 
 */
public class ZMsg {

	/**
	 * Initial capacity only; a message may hold any number of frames.
	 */
	private static final int INIT_SIZE = 4;

	// Frames are sorted according to their indexes
	private List<byte[]> frames = new ArrayList<byte[]>(INIT_SIZE);

	/**
	 * Add a new frame to this message. The new frame will be added as the last
	 * frame.
	 * 
	 * @param msg
	 *            is the data added to a new frame of this message
	 */
	public void addFrame(byte[] msg) {
			// Null frames are accepted and stored as given.
			frames.add(msg);
	}

	/**
	 * This method call enforces the frame list to be emptied.
	 * 
	 */
	public void destroy() {
		// Replaces the list instead of clearing it, so a list obtained earlier from getFrames
		// keeps its frames.
		frames = new ArrayList<byte[]>(INIT_SIZE);
	}

	/**
	 * Gets all contained frames
	 * 
	 * @return Contained frames as a list.
	 */
	public List<byte[]> getFrames() {
		// The live list is returned; changes made through it alter this message.
		return frames;
	}

	/**
	 * Get a frame with its index. Frames are sorted according to the order
	 * they were added, thus the oldest frame has always the index 0. The index of
	 * the last received frame depends on the size of this message.
	 * 
	 * @param index
	 *            is the index of the desired frame. index has to start at 0 for
	 *            the first frame
	 * @return The frame associated with the given index. Null is returned if
	 *         this message does not contain any frame for the index
	 */
	public byte[] getFrame(int index) {
		// Only the upper bound is checked; a negative index throws IndexOutOfBoundsException.
		if (frames != null && frames.size() > index) {
			return frames.get(index);
		}
		return null;
	}

}
