package com.solrania.framework.coreservice;

import com.solrania.framework.common.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class splits a "name=value" message and keeps the value part as a list of tokens.
 */
public final class GAPMessage {
	
		/** reference to logging instance */
		private static transient Logger log = Logger.getLogger(GAPMessage.class, "CoreManager");
		
		private final List<String> tokens = new ArrayList<String>();
		private static final String EQUAL = "=";
		
		public int size(){
			return tokens.size();
		}
		
		/**
		 * Constructor
		 * @param msg
		 */
		public GAPMessage(final String msg) {
			// The default delimiter is ":".
			parse(msg, ":");
		}
		
		/**
		 * Constructor
		 * @param msg
		 * @param delimiter
		 */
		public GAPMessage(final String msg, final String delimiter) {
			parse(msg, delimiter);
		}
		
		public List<String> getTokens() { return tokens; }
		
		/**
		 * Method to parse the message into tokens and put them into the list.
		 * @param msg String
		 * @param delimiter String
		 */		
		private void parse(final String msg, final String delimiter) {
			//remove last ; char
			log.debug("parse =" + msg);
			
			String myMessage = null;
			// Only one trailing ';' is removed.
			if(msg.endsWith(";")) {
				myMessage = msg.substring(0, msg.length() -1);
				log.debug("myMessage =" + myMessage);
			}else {
				myMessage = msg;
			}
			
			// Example: "X=1,2,3;" with "," gives tokens ["1","2","3"]. Without '=', nameValue[1]
			// throws ArrayIndexOutOfBoundsException, and text after a second '=' is dropped.
			String []nameValue = myMessage.split(EQUAL);
			String value = nameValue[1];
			log.debug("value =" + value);
			
			// String.split treats the delimiter as a regular expression and drops trailing empty
			// tokens.
			String[] tokenArray = value.split(delimiter);
			log.debug("tokenArray =" + Arrays.toString(tokenArray));
			
			for(String token : tokenArray) {
				tokens.add(token);
			}
		}
		
		public String getMcAddress(final int idx) {
			StringBuilder sb = new StringBuilder();
			// This joins six tokens starting at idx with ':'. Tokens a to f give "a:b:c:d:e:f".
			// Fewer than six remaining tokens throws IndexOutOfBoundsException.
			for(int ii = idx; ii < idx+6; ii++) {
				sb.append(tokens.get(ii));
				sb.append(":");
			}
			return sb.toString().substring(0, sb.length()-1);
		}
		
		/** get a token */
		public String getToken(final int index) {
			String result = null;
			try {
				// The result is null when the index is out of range, and the token is trimmed
				// otherwise.
				result = tokens.get(index);
				if(result != null) {
					result = result.trim();
				}
			} catch (IndexOutOfBoundsException ibe) {
				log.debug("IndexOutOfBoundsException " + ibe.getMessage());
			}
			return result;
		}
		
		/** get a token and parse the string so it can be returned as an int */
		public int getTokenAsInt(final int index) {
			int result = 0;
			try {
				// The token is not trimmed, so " 3" gives -1, as does an index out of range.
				result = Integer.parseInt(tokens.get(index));
			} catch (IndexOutOfBoundsException ibe) {
				log.debug("IndexOutOfBoundsException " + ibe.getMessage());
				result = -1;
			} catch (NumberFormatException nfe) {
				log.debug("NumberFormatException parsing " +tokens.get(index) );
				result = -1;
		}
			return result;
		}
		
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			for(String token : tokens) {
				sb.append(token);
				sb.append(" ");
			}	
			return sb.toString();
		}
	}
