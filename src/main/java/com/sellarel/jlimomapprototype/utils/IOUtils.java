package com.sellarel.jlimomapprototype.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class IOUtils {

    /**
     * Reads the stream to its end as UTF-8 text; the caller closes it.
     */
    public static String toString(InputStream in) throws IOException {
        // Holds the whole stream in memory; malformed UTF-8 becomes replacement characters.
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
