// Stand-in for the PatternLock library (not served by any registry here): only the members this app calls.
package me.zhanghai.android.patternlock;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class PatternUtils {

    /**
     * One byte per dot (row * 3 + column) in drawing order.
     */
    private static byte[] patternToBytes(List<PatternView.Cell> pattern) {
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < pattern.size(); i++) {
            PatternView.Cell cell = pattern.get(i);
            bytes[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        return bytes;
    }

    /**
     * The SHA-1 of the pattern's bytes as 40 lower-case hex digits.
     */
    public static String patternToSha1String(List<PatternView.Cell> pattern) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(patternToBytes(pattern));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash)
                builder.append(String.format("%02x", b & 0xff));
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
