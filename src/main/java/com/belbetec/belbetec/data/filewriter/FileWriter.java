package com.belbetec.belbetec.data.filewriter;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Writes downloaded files into the app's cache directory.
 */
public class FileWriter {

    private final Context context;

    @Inject
    public FileWriter(Context context) {
        this.context = context;
    }

    /**
     * Writes the bytes to a cache file of that name, replacing any previous one, and returns its
     * absolute path.
     */
    public String write(String fileName, byte[] content) throws IOException {
        File file = new File(context.getCacheDir(), fileName);
        try (FileOutputStream output = new FileOutputStream(file, false)) {
            output.write(content);
        }
        return file.getAbsolutePath();
    }
}
