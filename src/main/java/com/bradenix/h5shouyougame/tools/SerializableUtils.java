/*
 * Writes one Java-serialized object per file and reads it back. readObject turns
 * ClassNotFoundException into IOException, so callers handle one exception type. Written objects
 * must be Serializable, and reading needs a compatible class.
 */
package com.bradenix.h5shouyougame.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象序列化到文件 / 从文件读回。
 */
public class SerializableUtils {

    /**
     * 目录不存在时创建，返回目录下的文件（文件本身不一定存在）。
     */
    public static File getSerializableFile(String dirPath, String fileName) {
        File dir = new File(dirPath);
        // Creates any missing parent directories, so a fresh path works on its first write.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    public static Object readObject(File file) throws IOException {
        // Throws FileNotFoundException, an IOException, when the file is absent, so callers check
        // exists first.
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
        try {
            return in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        } finally {
            // The finally block closes the stream whether reading succeeds or throws.
            in.close();
        }
    }

    public static void writeObject(Object object, File file) throws IOException {
        // Opening the file truncates it, so the previous object is replaced.
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
        try {
            out.writeObject(object);
            out.flush();
        } finally {
            out.close();
        }
    }
}
