/* Stand-in for the AndroidUtilCode bus Gradle plugin (com.blankj:bus-gradle-plugin, which the Maven build does not run):
 * the plugin fills BusUtils' tag table at build time. This helper does the same at start-up: it reads the
 * @BusUtils.Bus methods (CLASS retention, so invisible to reflection) from the .class files under the app's
 * package on the class path and hands each one to BusUtils.registerBus4Test. Call init() before any
 * BusUtils.register or post. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class BusRegistry {
    private static final String TAG = "BusRegistry";
    private static final String BUS = "Lcom/blankj/utilcode/util/BusUtils$Bus;";
    private static boolean done;

    private BusRegistry() {
    }

    /** Registers every @BusUtils.Bus method found under context's package; runs once per process. */
    public static synchronized void init(Context context) {
        if (done) return;
        done = true;
        String root = context.getPackageName().replace('.', '/');
        List<Object[]> buses = new ArrayList<>(); // tag, className, funName, paramType, sticky, threadMode, priority
        try {
            Enumeration<URL> urls = BusRegistry.class.getClassLoader().getResources(root);
            // a class loader may name the same directory more than once: read each once, or every bus method would run twice
            Set<String> seen = new HashSet<>();
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (!seen.add(url.toString())) continue;
                if ("file".equals(url.getProtocol())) {
                    scanDir(new File(url.toURI()), buses);
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        JarEntry entry = e.nextElement();
                        if (entry.getName().startsWith(root + "/") && entry.getName().endsWith(".class")) {
                            try (InputStream in = jar.getInputStream(entry)) {
                                readClass(in, buses);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "scanning " + root + " failed", e);
        }
        // BusUtils keeps each tag's receivers in registration order, so register by priority, highest first.
        buses.sort((a, b) -> (Integer) b[6] - (Integer) a[6]);
        for (Object[] b : buses) {
            BusUtils.registerBus4Test((String) b[0], (String) b[1], (String) b[2], (String) b[3], "",
                    (Boolean) b[4], (String) b[5], (Integer) b[6]);
        }
        Log.i(TAG, buses.size() + " bus methods registered");
    }

    private static void scanDir(File dir, List<Object[]> buses) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                scanDir(f, buses);
            } else if (f.getName().endsWith(".class")) {
                try (InputStream in = new FileInputStream(f)) {
                    readClass(in, buses);
                }
            }
        }
    }

    /** Reads one class file and adds its @BusUtils.Bus methods. */
    private static void readClass(InputStream is, List<Object[]> buses) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(is));
        in.skipBytes(8); // magic, minor, major
        int count = in.readUnsignedShort();
        Object[] pool = new Object[count];
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1: pool[i] = in.readUTF(); break;
                case 3: pool[i] = in.readInt(); break;
                case 5: case 6: in.skipBytes(8); i++; break;
                case 7: case 8: case 16: case 19: case 20: pool[i] = in.readUnsignedShort(); break;
                case 15: in.skipBytes(3); break;
                default: in.skipBytes(4); break; // Float, Fieldref, Methodref, InterfaceMethodref, NameAndType, (Invoke)Dynamic
            }
        }
        in.skipBytes(2); // access
        String className = ((String) pool[(Integer) pool[in.readUnsignedShort()]]).replace('/', '.');
        in.skipBytes(2); // super
        in.skipBytes(2 * in.readUnsignedShort()); // interfaces
        for (int f = in.readUnsignedShort(); f > 0; f--) { // fields
            in.skipBytes(6);
            skipAttributes(in);
        }
        for (int m = in.readUnsignedShort(); m > 0; m--) {
            in.skipBytes(2);
            String name = (String) pool[in.readUnsignedShort()];
            String desc = (String) pool[in.readUnsignedShort()];
            for (int a = in.readUnsignedShort(); a > 0; a--) {
                String attr = (String) pool[in.readUnsignedShort()];
                int length = in.readInt();
                if (!"RuntimeInvisibleAnnotations".equals(attr)) {
                    in.skipBytes(length);
                    continue;
                }
                for (int n = in.readUnsignedShort(); n > 0; n--) {
                    String type = (String) pool[in.readUnsignedShort()];
                    Object[] bus = {null, className, name, null, false, "POSTING", 0};
                    for (int p = in.readUnsignedShort(); p > 0; p--) {
                        String key = (String) pool[in.readUnsignedShort()];
                        Object value = readValue(in, pool);
                        if ("tag".equals(key)) bus[0] = value;
                        else if ("sticky".equals(key)) bus[4] = (Integer) value != 0;
                        else if ("threadMode".equals(key)) bus[5] = value;
                        else if ("priority".equals(key)) bus[6] = value;
                    }
                    if (!BUS.equals(type)) continue;
                    bus[3] = paramType(desc);
                    if (bus[3] == null) Log.e(TAG, className + "#" + name + desc + ": a bus method takes at most one parameter");
                    else buses.add(bus);
                }
            }
        }
    }

    private static void skipAttributes(DataInputStream in) throws IOException {
        for (int a = in.readUnsignedShort(); a > 0; a--) {
            in.skipBytes(2);
            in.skipBytes(in.readInt());
        }
    }

    /** An annotation element value: the constant for const and enum values, null for the rest (skipped). */
    private static Object readValue(DataInputStream in, Object[] pool) throws IOException {
        int tag = in.readUnsignedByte();
        if (tag == 'e') {
            in.skipBytes(2);
            return pool[in.readUnsignedShort()];
        } else if (tag == '@') {
            in.skipBytes(2);
            for (int p = in.readUnsignedShort(); p > 0; p--) {
                in.skipBytes(2);
                readValue(in, pool);
            }
            return null;
        } else if (tag == '[') {
            for (int n = in.readUnsignedShort(); n > 0; n--) readValue(in, pool);
            return null;
        }
        return pool[in.readUnsignedShort()];
    }

    /** The parameter type as BusUtils looks it up: "" for none, a primitive name, or a Class.forName name; null for 2+. */
    private static String paramType(String desc) {
        String params = desc.substring(1, desc.indexOf(')'));
        if (params.isEmpty()) return "";
        int end = 0;
        while (params.charAt(end) == '[') end++;
        end = params.charAt(end) == 'L' ? params.indexOf(';', end) + 1 : end + 1;
        if (end != params.length()) return null;
        if (params.startsWith("[")) return params.replace('/', '.');
        if (params.startsWith("L")) return params.substring(1, end - 1).replace('/', '.');
        return new String[]{"boolean", "byte", "char", "short", "int", "long", "float", "double"}["ZBCSIJFD".indexOf(params.charAt(0))];
    }
}
