package app.core;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * Holds text encoded as longs. The first long seeds a {@link Random} whose output is XORed with
 * the remaining longs to recover the bytes of the text.
 */
public final class PackedText {

    /** The charset used to turn the decoded bytes into a string. */
    private static final Charset utf8Charset;

    static {
        final char[] uu = new char[] {'U', 'T', 'F', '8'};
        final String uuu = new String(uu);
        utf8Charset = Charset.forName(uuu);
    }

    /** The seed followed by the encoded content. */
    private final long[] words;

    public PackedText(long[] words) {
        this.words = words.clone();
        this.words[0] = words[0];
    }

    /** Writes the passed-in long as little-endian bytes into the given array at the specified position. */
    private static void writeLong(long word, byte[] bytes, int pos) {
        // Stops at the array end so the last word may be truncated.
        int limit = Math.min(bytes.length, pos + Long.BYTES);
        while (pos < limit) {
            bytes[pos++] = (byte) word;
            // Shifts by 8 bits per byte, since Long.BYTES is 8.
            word >>= Long.BYTES;
        }
    }

    @Override
    public String toString() {
        return new Decoder<String>() {
            @Override
            String decode(byte[] bytes, int limit) {
                return new String(bytes, 0, limit, utf8Charset);
            }
        }.call();
    }

    /** Decodes the stored content and hands the bytes to {@link #decode}. */
    private abstract class Decoder<V> implements Callable<V> {

        /**
         * @param bytes the decoded bytes from the stored content
         * @param limit the index of the end of the actual text. Equal or less to
         *     `bytes.length`
         * @return the value built from the bytes
         */
        abstract V decode(byte[] bytes, int limit);

        @Override
        public V call() {
            long[] words = PackedText.this.words;
            int lim = words.length;
            // One slot holds the seed, so 3 longs give 16 output bytes.
            byte[] bytes = new byte[(lim - 1) * Long.BYTES];
            long key = words[0];
            Random random = new Random(key);
            for (int i = 1; i < lim; ++i) {
                long encrypted = words[i];
                // Each Random draw must follow the same order used when encoding; reordering
                // changes every later word.
                long word = encrypted ^ random.nextLong();
                writeLong(word, bytes, (i - 1) * Long.BYTES);
            }

            // Drops trailing null bytes.
            int limit = bytes.length;
            // Trailing zero padding from the last word is excluded from the text length.
            while (limit > 0 && bytes[limit - 1] == '\0') {
                --limit;
            }

            try {
                return decode(bytes, limit);
            } catch (RuntimeException runtimeException) {
                throw runtimeException;
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            } finally {
                // Zeroes out the buffer.
                Arrays.fill(bytes, 0, limit, (byte) 0);
            }
        }
    }
}
