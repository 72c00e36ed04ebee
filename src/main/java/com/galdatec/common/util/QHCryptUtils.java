/*
 * Reversible byte-wise XOR cipher with a repeating key, with the result encoded as hex text.
 */
package com.galdatec.common.util;

public class QHCryptUtils {

    private final static String SECRET_KEY = "";

    public static String encrypt(String cs) {
        try {
            StringBuilder result = new StringBuilder();

            // Reading the UTF-8 bytes back as ISO-8859-1 gives one char per byte, so each XOR and
            // hex step works on single bytes.
            cs = new String(cs.getBytes("UTF-8"), "iso-8859-1");
            char[] chars = new char[cs.length()];
            int j = 0;
            for (int i = 0; i < cs.length(); i++, j++) {
                // j cycles through the key indexes and restarts at 0 each time it reaches the key
                // length.
                if (j == SECRET_KEY.length())
                    j = 0;
                chars[i] = (char) ((char) cs.charAt(i) ^ SECRET_KEY.charAt(j));

                String hex = Integer.toHexString(chars[i]);

                if (hex.length() == 1) {
                    result.append("");
                }
                result.append(hex);
            }

            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String decrypt(String cs) {
        char[] chars = new char[cs.length() / 2];
        for (int i = 0, j = 0; i < cs.length() / 2; i++, j++) {
            if (j == SECRET_KEY.length())
                j = 0;
            // Reads two hex digits per character. A non-hex pair makes Integer.valueOf throw
            // NumberFormatException, which is outside the try and reaches the caller.
            String hex = cs.substring(i * 2, (i * 2) + 2);
            int hVal = Integer.valueOf(hex, 16);
            chars[i] = (char) ((char) hVal ^ SECRET_KEY.charAt(j));
        }
        try {
            return new String(new String(chars).getBytes(
                    "iso-8859-1"), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
