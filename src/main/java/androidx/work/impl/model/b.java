package androidx.work.impl.model;

public final class b {
    public static String i(Object tag, String prefix) {
        return prefix + tag;
    }
}
