/*
 * Turns a string into charset bytes, XORs them with the seed bytes and writes them as Base64 text
 * with = padding. decode runs the same steps backwards. With the same non-empty seed and charset,
 * decode returns the string that encode was given.
 */
package com.melverio.android.Bean.util;

import java.io.UnsupportedEncodingException;

// Base64 codec whose raw bytes are XORed with a repeating seed
public final class Base64Codec {
	
	private static char[] ALPHABET;
	private static byte[] DECODE_TABLE;
	
	static {
		ALPHABET = new char[64];
		int pos = 0;
		for(char ch = 'A'; ch <= 'Z'; ch++, pos++) {
			ALPHABET[pos] = ch;
		}
		
		for(char ch = 'a'; ch <= 'z'; ch++, pos++) {
			ALPHABET[pos] = ch;
		}
		
		for(char ch = '0'; ch <= '9'; ch++, pos++) {
			ALPHABET[pos] = ch;
		}
		
		ALPHABET[pos++] = '+';
		ALPHABET[pos] = '/';
		
		// Indexed by ASCII code; -1 marks characters outside the 64-character alphabet, which
		// decode rejects.
		DECODE_TABLE = new byte[128];
		for(int i = 0; i < DECODE_TABLE.length; i++) {
			DECODE_TABLE[i] = -1;
		}
		
		for(int i = 0; i < 64; i++) {
			DECODE_TABLE[ALPHABET[i]] = (byte) i;
		}
	}
	
	/**
	 * Any exception, such as an unknown charset name, is swallowed and yields an empty string.
	 */
	public static String encode(String input, String encoding, String seed) {
		String result = "";
		try {
			byte data[] = input.getBytes(encoding);
			result = new String(encodeBytes(input.getBytes(encoding), data.length, seed));
		} catch(Exception ex) {
		}
		return result;
	}
	
	private static char[] encodeBytes(byte[] bytes, int length, String seed) {
		// A null or empty seed leaves the bytes unchanged; otherwise byte i is XORed with seed
		// byte i mod seed length, in place.
		if (seed != null && !seed.equals("")) {
			byte seedBytes[] = seed.getBytes();
			for(int i = 0; i < bytes.length;) {
				for(int j = 0; j < seedBytes.length && i < bytes.length; j++, i++) {
					bytes[i] ^= seedBytes[j];
				}
			}
		}

		// len counts the characters that carry data, while the buffer rounds up to whole
		// 4-character groups: 1 byte gives len 2 and two '=', 2 bytes give len 3 and one '='.
		int len = (length * 4 + 2) / 3;
		char buf[] = new char[((length + 2) / 3) * 4];
		int pos = 0, from = 0;
		while(from < length) {
			int b1 = bytes[from++] & 0xff;
			// Missing trailing bytes read as 0 so the last group still splits into four 6-bit
			// indexes.
			int b2 = from >= length ? 0 : bytes[from++] & 0xff;
			int b3 = from >= length ? 0 : bytes[from++] & 0xff;
			int d1 = b1 >>> 2;
			int d2 = ((b1 & 3) << 4) | b2 >>> 4;
			int d3 = ((b2 & 0xf) << 2) | b3 >>> 6;
			int d4 = b3 & 0x3f;
			buf[pos++] = ALPHABET[d1];
			buf[pos++] = ALPHABET[d2];
			buf[pos] = pos < len ? ALPHABET[d3] : '=';
			pos++;
			buf[pos] = pos < len ? ALPHABET[d4] : '=';
			pos++;
		}

		return buf;
	}
	
	public static String decode(String input, String encoding, String seed) {
        char[] chars = input.toCharArray();
        int len = chars.length;
        // Input must keep its padding; a length such as 6 is rejected before any decoding.
        if (len % 4 != 0) {
            throw new IllegalArgumentException(
                    "Length of Base64 encoded input string is not a multiple of 4.");
        }
        
        while (len > 0 && chars[len - 1] == '=') {
            len--;
        }

        // Padding is stripped first, so an 8-character input ending in two '=' has len 6 and
        // yields 4 bytes.
        int outLen = (len * 3) / 4;
        byte[] out = new byte[outLen];
        int pos = 0, ix = 0;
		while(ix < len) {
			char c0 = chars[ix++];
			char c1 = chars[ix++];
			// A short last group is filled with 'A', which maps to 0, and the pos < outLen checks
			// below drop the bytes it would add.
			char c2 = ix < len ? chars[ix++] : 'A';
			char c3 = ix < len ? chars[ix++] : 'A';
			// Characters above 127 are rejected here because they would index past the 128-entry
			// table.
			if (c0 > 127 || c1 > 127 || c2 > 127 || c3 > 127) {
				throw new IllegalArgumentException(
						"Illegal character in Base64 encoded data.");
			}
			
			byte b0 = DECODE_TABLE[c0];
			byte b1 = DECODE_TABLE[c1];
			byte b2 = DECODE_TABLE[c2];
			byte b3 = DECODE_TABLE[c3];
			if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0) {
				throw new IllegalArgumentException(
						"Illegal character in Base64 encoded data.");
			}
	            
			int o0 = (b0 << 2) | (b1 >>> 4);
			int o1 = ((b1 & 0xf) << 4) | (b2 >>> 2);
			int o2 = ((b2 & 3) << 6) | b3;
			out[pos++] = (byte)o0;
			if (pos < outLen) {
				out[pos++] = (byte)o1;
			}
			if (pos < outLen) {
				out[pos++] = (byte)o2;
			}
		}
        
		// Unlike encode, the seed is applied unconditionally here, so it must be non-null.
		byte seedBytes[] = seed.getBytes();
		for(int i = 0; i < out.length;) {
			for(int j = 0; j < seedBytes.length && i < out.length; j++, i++) {
				out[i] ^= seedBytes[j];
			}
		}
		
		String result = null;
		try {
			// A null encoding uses the platform default charset; an unsupported name leaves the
			// result null.
			if(encoding == null) {
				result = new String(out);
			} else {
				result = new String(out, encoding);
			}
		} catch (UnsupportedEncodingException e) {
		}
		return result;
	}
}
