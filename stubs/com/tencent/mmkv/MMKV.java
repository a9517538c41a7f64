// Stand-in for MMKV (com.tencent.mmkv; the served one needs libmmkv.so): a key-value store kept in
// memory and written through to files/mmkv/mmkv.default under the app's files dir. Besides the
// real names it keeps the minified ones the app calls: g = defaultMMKV, a = decodeBool,
// c = decodeParcelable, e = decodeString, f = decodeStringSet, i/j/l = encode Parcelable/String/boolean,
// h = encode int under the key R8 folded into it (not recoverable from the app).
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MMKV {
    private static final String FOLDED_INT_KEY = "h";
    private static final byte BOOL = 0, INT = 1, STRING = 2, STRING_SET = 3, BYTES = 4;
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        defaultInstance = null;
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        return defaultInstance;
    }

    public static MMKV g() {
        return defaultMMKV();
    }

    public synchronized boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public synchronized boolean encode(String key, int value) {
        return put(key, value);
    }

    public synchronized boolean encode(String key, String value) {
        return value == null ? removeAndSave(key) : put(key, value);
    }

    public synchronized boolean encode(String key, Set<String> value) {
        return value == null ? removeAndSave(key) : put(key, new HashSet<>(value));
    }

    public synchronized boolean encode(String key, Parcelable value) {
        if (value == null) return removeAndSave(key);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean i(String key, Parcelable value) {
        return encode(key, value);
    }

    public boolean j(String key, String value) {
        return encode(key, value);
    }

    public boolean l(String key, boolean value) {
        return encode(key, value);
    }

    public boolean h(int value) {
        return encode(FOLDED_INT_KEY, value);
    }

    public synchronized boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        // Here a key stored as another type gives the default. MMKV keeps no type with a value and
        // reads the stored bytes as the type asked for.
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public boolean a(String key) {
        return decodeBool(key);
    }

    public synchronized String decodeString(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    public String e(String key) {
        return decodeString(key);
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = values.get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    public Set<String> f(String key, Set<String> defaultValue) {
        return decodeStringSet(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object v = values.get(key);
        if (!(v instanceof byte[]) || tClass == null) return null;
        byte[] bytes = (byte[]) v;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public <T extends Parcelable> T c(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass);
    }

    public synchronized void remove(String key) {
        removeAndSave(key);
    }

    private boolean put(String key, Object value) {
        values.put(key, value);
        // Each write here rewrites the whole file at once. A failed write returns false, but the
        // new value stays in memory until the next successful save. MMKV instead appends to a
        // memory-mapped file.
        return save();
    }

    private boolean removeAndSave(String key) {
        values.remove(key);
        return save();
    }

    private void load() {
        if (!file.exists()) return;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int n = 0; n < count; n++) {
                String key = readString(in);
                byte type = in.readByte();
                if (type == BOOL) values.put(key, in.readBoolean());
                else if (type == INT) values.put(key, in.readInt());
                else if (type == STRING) values.put(key, readString(in));
                else if (type == STRING_SET) {
                    Set<String> set = new HashSet<>();
                    for (int k = in.readInt(); k > 0; k--) set.add(readString(in));
                    values.put(key, set);
                } else {
                    byte[] bytes = new byte[in.readInt()];
                    in.readFully(bytes);
                    values.put(key, bytes);
                }
            }
        } catch (IOException e) {
            values.clear();
        }
    }

    @SuppressWarnings("unchecked")
    private boolean save() {
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                writeString(out, entry.getKey());
                Object v = entry.getValue();
                if (v instanceof Boolean) {
                    out.writeByte(BOOL);
                    out.writeBoolean((Boolean) v);
                } else if (v instanceof Integer) {
                    out.writeByte(INT);
                    out.writeInt((Integer) v);
                } else if (v instanceof String) {
                    out.writeByte(STRING);
                    writeString(out, (String) v);
                } else if (v instanceof Set) {
                    out.writeByte(STRING_SET);
                    out.writeInt(((Set<String>) v).size());
                    for (String s : (Set<String>) v) writeString(out, s);
                } else {
                    out.writeByte(BYTES);
                    out.writeInt(((byte[]) v).length);
                    out.write((byte[]) v);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }
}
