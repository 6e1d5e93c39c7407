package com.priritro.sandeep;

/**
 * Character-wise XOR with a repeating key: character i of the text is XORed with character
 * i % key.length() of the key. Applying the same key twice gives the text back, so encrypt and
 * decrypt do the same work.
 */
public class XORManager {

    public static String encrypt(String text, String key) {
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            result.append((char) (text.charAt(i) ^ key.charAt(i % key.length())));
        }
        return result.toString();
    }

    public static String decrypt(String text, String key) {
        return encrypt(text, key);
    }
}
