// Build step run by Maven (generate-sources): puts the AARs' classes on the class path, links the
// resources with Debian's aapt keeping the committed R ids, writes the library R classes, copies the
// sources that are not on the held-out list, and writes Robolectric's test_config.properties.
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All methods are static and share base and target, which main sets before anything else runs. Two
 * static collections grow during the run: DOTTED, filled in link, and AaptRewrites.IDS, filled
 * while AARs are unpacked and read later by link.
 */
public class Prep {
    /**
     * Passed to aapt with -I in both link passes, so framework attributes and resources resolve
     * against this APK.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * The project root from the first argument, and its target folder; every path below is
     * resolved against these two.
     */
    static Path base, target;
    // android.content.pm.ServiceInfo's FOREGROUND_SERVICE_TYPE_* values of the types the manifest names
    static final Map<String, Integer> FGS_TYPES = Map.of("location", 8, "microphone", 128, "specialUse", 0x40000000);

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        List<Path> aars = new ArrayList<>();
        // aars.txt holds one list joined by the path separator. Entries that do not end in .aar
        // are skipped, and an empty file splits into a single empty string that is skipped too.
        for (String p : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator))
            if (p.endsWith(".aar")) aars.add(Paths.get(p));
        List<Path> resDirs = new ArrayList<>();
        // The app's own resources come first, then the optional stubs, then each AAR's res folder
        // in aars.txt order; aapt receives them with -S in this order.
        resDirs.add(base.resolve("src/main/res"));
        if (Files.isDirectory(base.resolve("stubs/res"))) resDirs.add(base.resolve("stubs/res"));
        // Keyed by manifest package and sorted, so library R classes are written in package order;
        // a later AAR with the same package replaces the earlier R.txt.
        Map<String, Path> libRTxt = new TreeMap<>();
        // Both class folders are cleared once here because every AAR's jars are unpacked into the
        // same two trees, and unpackAar clears only its own resource folder.
        deleteTree(target.resolve("classes"));
        deleteTree(target.resolve("test-classes"));
        for (Path aar : aars) unpackAar(aar, resDirs, libRTxt);
        link(resDirs, libRTxt);
        copySources();
    }

    // ---- AARs -------------------------------------------------------------------------------
    static final String[][] JETIFY = {
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
        {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    static void unpackAar(Path aar, List<Path> resDirs, Map<String, Path> libRTxt) throws IOException {
        // For example, foo.aar gives the folder target/aar/foo.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        // AARs whose path contains /androidx/test/ feed only test-classes and add no resources or
        // R classes.
        boolean testOnly = aar.toString().contains("/androidx/test/");
        Path classes = target.resolve(testOnly ? "test-classes" : "classes");
        // Cleared first so resource files left by an earlier run of the same AAR are not linked
        // again.
        deleteTree(dir);
        Files.createDirectories(dir);
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unpackJar(in, classes); }
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        Path manifest = dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            // The package comes from the first package="..." in the manifest text; without a
            // manifest or a match it stays null and the AAR gets no library R class.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) pkg = m.group(1);
        }
        if (testOnly) return;
        Path res = dir.resolve("res");
        // The rewrites run before the folder joins resDirs, so aapt only ever reads the rewritten
        // XML; the same pass records the AAR's @id names.
        if (Files.isDirectory(res)) { AaptRewrites.apply(res); resDirs.add(res); }
        // An absent or empty R.txt adds no library R class.
        if (pkg != null && Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0)
            libRTxt.put(pkg, dir.resolve("R.txt"));
    }

    /**
     * The ZipInputStream is not closed here; the caller's try block closes the underlying entry
     * stream. A name met in two jars is overwritten by the later one.
     */
    static void unpackJar(InputStream jarIn, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(jarIn);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Jar manifests and signature files are dropped: many jars merge into one tree, and
            // signatures would not match rewritten classes.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            byte[] data = zin.readAllBytes();
            // ISO-8859-1 maps each byte to one char, so this is a plain byte search for the ASCII
            // text android/support/ in the class file; only classes that contain it go through
            // ASM.
            if (n.endsWith(".class") && new String(data, StandardCharsets.ISO_8859_1).contains("android/support/")) data = jetify(data);
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            Files.write(out, data);
        }
    }

    /**
     * ClassRemapper passes every internal name through map, and the first JETIFY prefix that
     * matches wins, keeping the rest of the name: android/support/annotation/NonNull becomes
     * androidx/annotation/NonNull. Since prefixes are not whole names,
     * android/support/v4/app/FragmentActivity becomes androidx/fragment/app/FragmentActivity.
     * Names matching no prefix stay as they are.
     */
    static byte[] jetify(byte[] data) {
        ClassReader reader = new ClassReader(data);
        // Flag 0 makes ASM compute neither frames nor max sizes; renaming types changes neither,
        // so the existing ones are kept.
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassRemapper(writer, new Remapper() {
            @Override public String map(String internalName) {
                for (String[] r : JETIFY) if (internalName.startsWith(r[0])) return r[1] + internalName.substring(r[0].length());
                return internalName;
            }
        }), 0);
        return writer.toByteArray();
    }

    // ---- resources ---------------------------------------------------------------------------
    record Sym(String type, String name) {}

    /**
     * Runs aapt twice. Pass one, without public.xml, shows which symbols exist. public.xml then
     * pins committed ids, and pass two links the APK and R.txt with those pins. The ids are then
     * checked against the committed R files before R classes and the test config are written.
     */
    static void link(List<Path> resDirs, Map<String, Path> libRTxt) throws Exception {
        Map<Sym, Integer> committed = committedIds();
        Path gen = target.resolve("gen");
        Path pub = gen.resolve("pinres");
        // pinres is rebuilt each run, so no public.xml from an earlier run reaches pass one.
        deleteTree(pub);
        Files.createDirectories(pub.resolve("values"));
        // ids the committed R files name are declared, so that they can be pinned
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // distinct is needed because a name can be both committed and referenced by an AAR, and
        // would otherwise be declared twice.
        Stream.concat(committed.keySet().stream().filter(s -> s.type.equals("id")).map(Sym::name), AaptRewrites.IDS.stream()).distinct()
            .forEach(n -> ids.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n"));
        Files.writeString(pub.resolve("values/pinned_ids.xml"), ids.append("</resources>\n").toString());
        // Debian's framework-res is API 29's, which knows no foreground service type added later (microphone,
        // specialUse): aapt links a copy of the manifest that gives each service's types as an integer resource
        Map<String, Integer> types = new TreeMap<>();
        // Example: foregroundServiceType="location|microphone" becomes
        // "@integer/fgs_location_microphone", with the value 8 | 128 = 136. A type name missing
        // from FGS_TYPES ends the build with a NullPointerException from unboxing. aapt links this
        // rewritten copy, while test_config still names the source manifest.
        Files.writeString(gen.resolve("AndroidManifest.xml"), Pattern.compile("android:foregroundServiceType=\"([\\w|]+)\"")
            .matcher(Files.readString(base.resolve("src/main/AndroidManifest.xml"))).replaceAll(m -> {
                String name = "fgs_" + m.group(1).replace('|', '_');
                types.put(name, Arrays.stream(m.group(1).split("\\|")).mapToInt(FGS_TYPES::get).reduce(0, (a, b) -> a | b));
                return "android:foregroundServiceType=\"@integer/" + name + "\"";
            }));
        // Combinations used by several services share one TreeMap entry; with no service types the
        // file is an empty resources element.
        Files.writeString(pub.resolve("values/fgs_types.xml"), types.entrySet().stream()
            .map(e -> "  <integer name=\"" + e.getKey() + "\">" + e.getValue() + "</integer>\n")
            .collect(Collectors.joining("", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n", "</resources>\n")));
        List<Path> all = new ArrayList<>(resDirs);
        all.add(pub);

        // Only files in values* folders of resDirs are scanned. A name with at least one dot, such
        // as Base.Theme, is stored under its R.txt form Base_Theme.
        for (Path r : resDirs) {
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                    Matcher m = Pattern.compile("name=\"([\\w.]+\\.[\\w.]+)\"").matcher(Files.readString(f));
                    while (m.find()) DOTTED.put(m.group(1).replace('.', '_'), m.group(1));
                }
            }
        }
        Path pass1 = gen.resolve("pass1");
        deleteTree(pass1);
        Files.createDirectories(pass1);
        // No apk argument is given, so pass one writes only R.java and R.txt into pass1.
        aapt(all, null, pass1, List.of());
        // readRTxt leaves out styleables, so defined holds every other symbol pass one produced.
        Map<Sym, Integer> defined = readRTxt(pass1.resolve("R.txt"));

        // pin every committed resource that is defined, and every other type at a free type id above attr's
        Map<String, Integer> typeIds = new HashMap<>();
        // The type id is bits 16 to 23 of any committed id of that type: 0x7f0a0012 gives 0x0a.
        committed.forEach((s, id) -> typeIds.putIfAbsent(s.type, (id >> 16) & 0xff));
        Set<Integer> usedTypes = new HashSet<>(typeIds.values());
        StringBuilder px = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Map<String, Set<Integer>> usedEntries = new HashMap<>();
        // Sorted so public.xml is written in the same order each run. Committed symbols not yet
        // defined are skipped and only counted later.
        for (Map.Entry<Sym, Integer> e : committedSorted(committed).entrySet()) {
            if (!defined.containsKey(e.getKey())) continue;
            usedEntries.computeIfAbsent(e.getKey().type, t -> new HashSet<>()).add(e.getValue() & 0xffff);
            // Pins the symbol to its full committed id; realName restores the dotted name that
            // resource XML uses.
            px.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", e.getKey().type, realName(e.getKey().name), e.getValue()));
        }
        // Types without a committed type id take the lowest free value from 0x05 upward.
        int nextType = 0x05;
        // Sorted, so fresh type ids go out in the same order each run. Each defined type with no
        // pinned entry gets its alphabetically first name pinned at entry 0, which fixes the type
        // id and leaves aapt to number the rest. For example, a font type with no committed ids
        // gets 0x7f050000 when 0x05 is free.
        for (String type : defined.keySet().stream().map(Sym::type).distinct().sorted().collect(Collectors.toList())) {
            if (usedEntries.containsKey(type)) continue;
            Integer t = typeIds.get(type);
            if (t == null) {
                while (usedTypes.contains(nextType)) nextType++;
                t = nextType;
                usedTypes.add(t);
            }
            // get() always finds a name here, since type was taken from defined.
            String first = defined.keySet().stream().filter(s -> s.type.equals(type)).map(Sym::name).sorted().findFirst().get();
            int entry = 0;
            px.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x%04x\"/>\n", type, realName(first), t, entry));
        }
        Files.writeString(pub.resolve("values/public.xml"), px.append("</resources>\n").toString());

        Path pass2 = gen.resolve("pass2");
        deleteTree(pass2);
        Files.createDirectories(pass2);
        Path assets = base.resolve("src/main/assets");
        // Pass two writes resources.ap_, adding -A only when src/main/assets exists.
        aapt(all, target.resolve("resources.ap_"), pass2, Files.isDirectory(assets) ? List.of("-A", assets.toString()) : List.of());
        Map<Sym, Integer> linked = readRTxt(pass2.resolve("R.txt"));

        List<String> wrong = new ArrayList<>();
        int missing = 0;
        // Committed symbols absent from pass two are only counted; a different id fails the build
        // unless the name is in SHARED_IDS.
        for (Map.Entry<Sym, Integer> e : committed.entrySet()) {
            Integer got = linked.get(e.getKey());
            if (got == null) missing++;
            else if (!got.equals(e.getValue()) && !SHARED_IDS.contains(e.getKey().name))
                wrong.add(e.getKey() + " committed 0x" + Integer.toHexString(e.getValue()) + " linked 0x" + Integer.toHexString(got));
        }
        System.out.println("[prep] committed R entries: " + committed.size() + ", not yet defined: " + missing);
        if (!wrong.isEmpty()) throw new IllegalStateException("linked ids differ from the committed R files:\n" + String.join("\n", wrong));

        // R classes for the libraries (their own symbols, final ids) and for packages without a committed R
        Path rOut = gen.resolve("r");
        deleteTree(rOut);
        // Pass two's R.txt, including styleable lines, holds the final ids that every generated R
        // class uses.
        List<String> rLines = Files.readAllLines(pass2.resolve("R.txt"));
        for (Map.Entry<String, Path> e : libRTxt.entrySet()) {
            // A library's own R.txt supplies only the type-and-name keys. The values come from
            // pass two, so library R fields carry the app's final ids, and symbols pass two did
            // not produce are dropped.
            Set<String> names = Files.readAllLines(e.getValue()).stream().map(Prep::symKey).filter(Objects::nonNull).collect(Collectors.toSet());
            writeR(rOut, e.getKey(), rLines.stream().filter(l -> names.contains(symKey(l))).collect(Collectors.toList()));
        }
        // These packages get every symbol of the app.
        for (String pkg : FULL_R_PACKAGES) writeR(rOut, pkg, rLines);

        // Robolectric reads this file from the test class path; it names the source manifest and
        // the APK from pass two.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
            + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
            + "android_custom_package=com.valroren.airport\n");
    }

    // packages the code imports an R from that no committed file or library holds
    static final List<String> FULL_R_PACKAGES = List.of("com.valroren.framework",
        "com.github.gzuliyujiang.wheelpicker", "com.github.gzuliyujiang.calendarpicker");
    // committed R files give these two names one id: the second keeps its name with a free id
    static final Set<String> SHARED_IDS = Set.of("setting_am");

    // R.txt writes style.Name.Sub as Name_Sub; public.xml needs the name as defined
    static final Map<String, String> DOTTED = new HashMap<>();

    /**
     * Falls back to the R.txt name when no values file defined a dotted form of it.
     */
    static String realName(String rName) {
        return DOTTED.getOrDefault(rName, rName);
    }

    /**
     * Orders by type, then name, so HashMap contents come out the same each run.
     */
    static Map<Sym, Integer> committedSorted(Map<Sym, Integer> m) {
        Map<Sym, Integer> out = new TreeMap<>(Comparator.comparing(Sym::type).thenComparing(Sym::name));
        out.putAll(m);
        return out;
    }

    /**
     * -f overwrites earlier output, and --output-text-symbols writes R.txt beside R.java in rDir.
     * Each resource folder gets its own -S in list order, -F is added only with an apk path, and
     * extra arguments come last.
     */
    static void aapt(List<Path> resDirs, Path apk, Path rDir, List<String> extra) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
            "-I", FRAMEWORK, "-M", target.resolve("gen/AndroidManifest.xml").toString(),
            "-J", rDir.toString(), "--output-text-symbols", rDir.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (apk != null) { cmd.add("-F"); cmd.add(apk.toString()); }
        cmd.addAll(extra);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so aapt cannot stall on a full pipe;
        // redirectErrorStream folds its error output in.
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        // Warning lines and blank lines are hidden; anything else is printed, and a nonzero exit
        // code fails the build.
        String shown = Arrays.stream(out.split("\n")).filter(l -> !l.contains("warning:") && !l.isBlank()).collect(Collectors.joining("\n"));
        if (!shown.isEmpty()) System.out.println(shown);
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + ")");
    }

    /**
     * "int id foo 0x7f0b0001" gives "id foo", and "int[] styleable Bar { ... }" gives "styleable
     * Bar". Lines with fewer than three fields give null, which callers filter out.
     */
    static String symKey(String line) {
        String[] f = line.trim().split("\\s+", 4);
        return f.length < 3 ? null : f[1] + " " + f[2];
    }

    /**
     * Keeps lines of exactly four fields that start with "int", which leaves out int[] styleable
     * arrays, and skips the int styleable index entries too. Integer.decode reads both hex and
     * decimal.
     */
    static Map<Sym, Integer> readRTxt(Path p) throws IOException {
        Map<Sym, Integer> out = new HashMap<>();
        for (String l : Files.readAllLines(p)) {
            String[] f = l.trim().split("\\s+", 4);
            if (f.length == 4 && f[0].equals("int") && !f[1].equals("styleable")) out.put(new Sym(f[1], f[2]), Integer.decode(f[3]));
        }
        return out;
    }

    /**
     * Groups lines into one nested class per type, in TreeMap order, keeping line order inside
     * each class. The split limit keeps the whole array in f[3], so "int[] styleable Bar { 0x1,
     * 0x2 }" becomes "public static int[] Bar = { 0x1, 0x2 };".
     */
    static void writeR(Path rOut, String pkg, List<String> lines) throws IOException {
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (String l : lines) {
            String[] f = l.trim().split("\\s+", 4);
            if (f.length < 4) continue;
            String value = f[0].equals("int[]") ? "{ " + f[3].replaceAll("[{}]", "").trim() + " }" : f[3];
            classes.computeIfAbsent(f[1], t -> new StringBuilder())
                .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        classes.forEach((t, body) -> sb.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
        // Written under target/gen/r in the package's folder path.
        Path out = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.append("}\n").toString());
    }

    /**
     * Scans each R.java under src/main/java line by line. A "static final class X" line sets the
     * current type, and later int fields, final or not, hex or decimal, belong to it. The outer
     * "public final class R" has no static, so it never matches. Fields before any nested class
     * and styleable fields are skipped, and the same symbol in two files is allowed only with the
     * same id.
     */
    static Map<Sym, Integer> committedIds() throws IOException {
        Map<Sym, Integer> out = new HashMap<>();
        Pattern cls = Pattern.compile("static final class (\\w+)");
        Pattern field = Pattern.compile("public static (?:final )?int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        List<Path> files;
        try (Stream<Path> s = Files.walk(base.resolve("src/main/java"))) {
            files = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String type = null;
            for (String l : Files.readAllLines(f)) {
                Matcher c = cls.matcher(l);
                if (c.find()) { type = c.group(1); continue; }
                Matcher m = field.matcher(l);
                if (m.find() && type != null && !type.equals("styleable")) {
                    Sym s = new Sym(type, m.group(1));
                    int id = Integer.decode(m.group(2));
                    Integer old = out.put(s, id);
                    // old is unboxed against the int id, so this compares values, not references.
                    if (old != null && old != id) throw new IllegalStateException(s + " has two committed ids in " + f);
                }
            }
        }
        return out;
    }

    // ---- sources -----------------------------------------------------------------------------
    static void copySources() throws IOException {
        // Copies every regular file from src/main/java to target/gen/src unless its relative path,
        // in the platform's separator form, is listed in build/held-out.txt. Blank lines and lines
        // starting with # are skipped.
        Path src = base.resolve("src/main/java");
        Path out = target.resolve("gen/src");
        deleteTree(out);
        Set<String> held = Files.readAllLines(base.resolve("build/held-out.txt")).stream()
            .map(String::trim).filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toSet());
        int copied = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(p).toString();
                if (held.contains(rel)) continue;
                Path to = out.resolve(rel);
                Files.createDirectories(to.getParent());
                // No replace option is needed because the output tree was deleted just above.
                Files.copy(p, to);
                copied++;
            }
        }
        // held.size() counts list entries, whether or not each matched a file.
        System.out.println("[prep] sources in the build: " + copied + ", held out: " + held.size());
    }

    /**
     * Does nothing if the path is absent. Reverse order puts each child path before its parent, so
     * folders are empty when deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    // aapt v1 does not know some syntax of aapt2 that newer AARs use
    static class AaptRewrites {
        // every @id/x an AAR names, declared so that forward references link
        static final Set<String> IDS = new TreeSet<>();
        static void apply(Path res) throws IOException {
            List<Path> files;
            try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
            for (Path f : files) {
                String x = Files.readString(f), y = x;
                // Inside a Java string literal \s is the escape for one space, so these patterns
                // allow only spaces before the closing, not tabs or newlines.
                y = y.replaceAll("<id name=\"([^\"]+)\"\s*/>", "<item type=\"id\" name=\"$1\"/>");
                y = y.replaceAll("<id name=\"([^\"]+)\">\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                y = y.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\s*/>", "<attr name=\"$1\"/>");
                y = y.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\s*/>", "<attr name=\"$1\"/>");
                Matcher m = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>").matcher(y);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    Set<String> seen = new HashSet<>();
                    // Only self-closing <attr name="..."/> tags are counted, each block on its
                    // own: a block naming android:text twice keeps the first.
                    Matcher a = Pattern.compile("<attr name=\"([^\"]+)\"\s*/>").matcher(m.group());
                    StringBuilder block = new StringBuilder();
                    while (a.find()) a.appendReplacement(block, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
                    a.appendTail(block);
                    m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
                }
                m.appendTail(sb);
                y = sb.toString();
                // Only "@id/" references are collected, not "@+id/"; IDS is shared across all
                // AARs.
                Matcher r = Pattern.compile("\"@id/([\\w.]+)\"").matcher(y);
                while (r.find()) IDS.add(r.group(1));
                if (!y.equals(x)) Files.writeString(f, y);
            }
        }
    }
}
