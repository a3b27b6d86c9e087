// Build preparation, run by exec-maven-plugin with the JDK's single-file source launcher.
// 1. Mirrors src/main/java into target/src-included (symbolic links), leaving out the files named in left-out.txt.
// 2. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes).
// 3. Extracts each AAR's res/ and assets/, rewrites what aapt v1 rejects, runs aapt once for R and resources.ap_,
//    and writes each library's R.java from its R.txt with the merged ids.
// 4. Writes com/android/tools/test_config.properties for Robolectric.
// 5. Puts the native runtime's font files beside the stand-in package `fonts` in target/classes (see fonts()).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All steps are static methods called in sequence by main; the three path fields below are the
 * only state they share.
 */
public class Prep {
    /**
     * Assigned once at the start of main, each absolute. mirrorSources and resources resolve their
     * paths against these instead of taking them as arguments, so they must run after main sets
     * them.
     */
    static Path base, target, includeExtra;

    /**
     * The arguments are the project root, the app package, the output folder and an optional extra
     * list. Classes are unpacked before fonts() writes into target/classes, and the config written
     * last names resources.ap_, which resources() creates.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        String appPackage = args[1];
        target = Paths.get(args[2]).toAbsolutePath();
        // A missing or blank fourth argument gives null, so left-out.txt applies unchanged.
        // Otherwise the trimmed value is resolved against the project root, e.g. " extra.txt"
        // becomes <base>/extra.txt.
        includeExtra = args.length > 3 && !args[3].isBlank() ? base.resolve(args[3].trim()) : null;
        mirrorSources();
        Path android = target.resolve("android");
        // Keyed by service file name; each value is the joined text of that file from every main
        // jar, and the TreeMap writes the files in sorted name order.
        Map<String, StringBuilder> services = new TreeMap<>();
        List<Path> aars = list(android.resolve("aars"));
        unpackClasses(aars, target.resolve("classes"), services);
        // Test AARs get a fresh map that is then discarded, so their META-INF/services entries are
        // never written.
        unpackClasses(list(android.resolve("aars-test")), target.resolve("test-classes"), new TreeMap<>());
        Path servicesDir = target.resolve("classes/META-INF/services");
        Files.createDirectories(servicesDir);
        for (Map.Entry<String, StringBuilder> e : services.entrySet())
            Files.writeString(servicesDir.resolve(e.getKey()), e.getValue().toString());
        resources(aars, android, appPackage);
        fonts(android.resolve("framework/nativeruntime-dist-compat.jar"), target.resolve("classes"));
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_merged_resources=" + base.resolve("src/main/res") + "\n"
                        + "android_merged_assets=" + android.resolve("assets") + "\n"
                        + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                        + "android_custom_package=" + appPackage + "\n");
    }

    // Robolectric's native graphics copies the system fonts from the first fonts/ folder on the class path; the stand-in
    // package `fonts` puts target/classes/fonts/ there, so the font files of the native runtime's jar go beside it.
    static void fonts(Path jar, Path classes) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                Path p = classes.resolve(e.getName());
                // Skips entries outside fonts/, folders, and files already present with the
                // entry's size, so a rerun copies only missing fonts or ones whose size differs.
                // An entry of unknown size (-1) never matches and is copied.
                if (!e.getName().startsWith("fonts/") || e.isDirectory() || (Files.exists(p) && Files.size(p) == e.getSize())) continue;
                Files.createDirectories(p.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Returns the .aar files directly in dir, sorted by path, or an empty list when dir does not
     * exist, so a project without aars-test skips that pass. The sort fixes which AAR's files
     * overwrite another's.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    // left-out.txt: one path per line (relative to the project root), a tab, then the reason.
    // -Dinclude.extra=<file> names paths of that list to build all the same (a developer's work in progress);
    // a path there written as -path is left out of that build instead.
    static void mirrorSources() throws IOException {
        // The set is mutable, so the extra list can change it. A line "-src/main/java/a/B.java"
        // adds B to the left-out files, while "src/main/java/a/C.java" removes C so it is
        // mirrored.
        Set<String> leftOut = paths(base.resolve("left-out.txt"));
        if (includeExtra != null)
            for (String path : paths(includeExtra))
                if (path.startsWith("-")) leftOut.add(path.substring(1));
                else leftOut.remove(path);
        Path out = target.resolve("src-included");
        // The tree is rebuilt from scratch. A link left from an earlier run would make
        // createSymbolicLink throw FileAlreadyExistsException, and links for files now left out
        // would remain.
        deleteTree(out);
        Path src = base.resolve("src/main/java");
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = base.relativize(p).toString();
                if (leftOut.contains(rel)) continue;
                // The link keeps the path below src/main/java, so target/src-included has the same
                // package folders; its target is absolute because base is.
                Path link = out.resolve(src.relativize(p).toString());
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, p);
            }
        }
    }

    /**
     * Keeps the first tab-separated field of each line, trimmed; blank lines and lines starting
     * with # are dropped, and a missing file gives an empty set. For example,
     * "src/a/B.java<TAB>needs SDK" yields "src/a/B.java".
     */
    static Set<String> paths(Path list) throws IOException {
        Set<String> paths = new HashSet<>();
        if (Files.exists(list))
            for (String line : Files.readAllLines(list)) {
                String path = line.split("\t", 2)[0].trim();
                if (!path.isEmpty() && !path.startsWith("#")) paths.add(path);
            }
        return paths;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts every path before its parent, so each folder is empty by the time
            // it is deleted. Files.walk does not follow links, so the links in src-included are
            // removed, not their targets.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void unpackClasses(List<Path> aars, Path out, Map<String, StringBuilder> services) throws IOException {
        for (Path aar : aars)
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
                        try (InputStream in = zip.getInputStream(e)) {
                            unpackJar(in, out, services);
                        }
                }
            }
    }

    static void unpackJar(InputStream in, Path out, Map<String, StringBuilder> services) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            if (n.startsWith("META-INF/services/")) {
                // 18 is the length of "META-INF/services/", so the key is the bare file name. The
                // newline after each jar's text keeps the next jar's lines from joining the
                // previous jar's last line.
                services.computeIfAbsent(n.substring(18), k -> new StringBuilder())
                        .append(new String(zin.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
                continue;
            }
            // Other META-INF entries, such as manifests and signatures, are dropped;
            // .kotlin_module files are kept and written like classes.
            if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            Files.write(p, zin.readAllBytes());
        }
    }

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([\\w.]+)");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    /**
     * The groups are the opening tag, the body and the closing tag; the lazy body ends each match
     * at its own closing tag.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Matches one attr, either self-closing or with children, where .*? stops at the first
     * </attr>; DOTALL lets both forms span lines.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\s[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

    /**
     * Each AAR's res/ goes to res/<name>/res, with its R.txt beside it, while all assets share one
     * folder, where a later AAR's file replaces an earlier one at the same path. Both outputs are
     * deleted first.
     */
    static void resources(List<Path> aars, Path android, String appPackage) throws Exception {
        Path libRes = android.resolve("res");
        Path assets = android.resolve("assets");
        deleteTree(libRes);
        deleteTree(assets);
        Files.createDirectories(assets);
        Map<String, Path> resDirs = new LinkedHashMap<>();
        Map<String, String> packages = new LinkedHashMap<>();
        for (Path aar : aars) {
            // For example, core-1.0.aar gives core-1.0, which names that library's folder under
            // res/.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    Path p = null;
                    if (n.startsWith("res/")) p = libRes.resolve(name).resolve(n);
                    else if (n.startsWith("assets/")) p = assets.resolve(n.substring(7));
                    else if (n.equals("R.txt")) p = libRes.resolve(name).resolve("R.txt");
                    else if (n.equals("AndroidManifest.xml")) {
                        // Takes the first package="..." in the manifest text; an AAR without one
                        // gets no R.java.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) packages.put(name, m.group(1));
                        continue;
                    }
                    if (p == null) continue;
                    Files.createDirectories(p.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            if (Files.isDirectory(libRes.resolve(name).resolve("res"))) resDirs.put(name, libRes.resolve(name).resolve("res"));
        }
        // aapt v1 rewrites: macros, <id> tags, fraction dimens, re-declared android attrs, @+id used before being declared
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls = new ArrayList<>();
        for (Path dir : resDirs.values())
            try (Stream<Path> s = Files.walk(dir)) {
                s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add);
            }
        // All macros are gathered before any file is rewritten, so a reference in one library's
        // file resolves to a macro defined in another. A later definition of the same name wins.
        for (Path p : xmls) {
            Matcher m = MACRO.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Set<String> ids = new TreeSet<>();
        for (Path p : xmls) {
            String s = Files.readString(p), t = s;
            // Definitions are removed and references are replaced by their value. With <macro
            // name="m">@string/x</macro>, @macro/m becomes @string/x; a reference to an unknown
            // macro stays as written.
            t = MACRO.matcher(t).replaceAll("");
            t = replaceAll(MACRO_REF, t, m -> macros.getOrDefault(m.group(1), m.group()));
            t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // For example, <dimen name="w">50%</dimen> becomes <item type="dimen"
            // name="w">50%</item>.
            t = FRACTION_DIMEN.matcher(t).replaceAll("<item type=\"dimen\" name=\"$1\">$2</item>");
            if (t.contains("<declare-styleable")) t = replaceAll(STYLEABLE, t, m -> m.group(1) + styleable(m.group(2)) + m.group(3));
            // Collects every @+id name from the rewritten text of all libraries. The sorted set is
            // written below as id items, so each id is declared once in a values file wherever it
            // is first used.
            Matcher ids1 = PLUS_ID.matcher(t);
            while (ids1.find()) ids.add(ids1.group(1));
            if (!t.equals(s)) Files.writeString(p, t);
        }
        Path extra = libRes.resolve("zz_aapt1/res/values");
        Files.createDirectories(extra);
        StringBuilder idXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) idXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(extra.resolve("zz_aapt1_ids.xml"), idXml.append("</resources>\n").toString());

        Path rOut = target.resolve("generated-sources/r");
        deleteTree(rOut);
        Files.createDirectories(rOut);
        Path symbols = android.resolve("symbols");
        Files.createDirectories(symbols);
        // -m creates package folders under the -J output, and --output-text-symbols writes the
        // merged R.txt into symbols, which is read after aapt exits.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", android.resolve("framework/android-all-aapt.jar").toString(),
                "-J", rOut.toString(), "-F", android.resolve("resources.ap_").toString(),
                "-A", assets.toString(), "--output-text-symbols", symbols.toString(),
                // the meeting SDK's code reads the app's resources through us.zoom.videomeetings.R
                "--extra-packages", "us.zoom.videomeetings"));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Path dir : resDirs.values()) cmd.addAll(List.of("-S", dir.toString()));
        cmd.addAll(List.of("-S", libRes.resolve("zz_aapt1/res").toString()));
        // inheritIO sends aapt's messages to the build log; a nonzero exit stops the build with an
        // exception.
        Process proc = new ProcessBuilder(cmd).inheritIO().start();
        if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // Splitting into at most four fields keeps an array value whole. "int[] styleable Foo
            // { 0x1, 0x2 }" gives the value "{ 0x1, 0x2 }", stored under the key "styleable Foo".
            String[] f = line.split(" ", 4);
            if (f.length == 4) merged.put(f[1] + " " + f[2], line);
        }
        // Seeded with the app package so aapt's own R for it is never replaced. Each library
        // package is written once, by the first AAR in sorted order that has an R.txt.
        Set<String> done = new HashSet<>(Set.of(appPackage));
        for (Map.Entry<String, String> e : packages.entrySet()) {
            Path rtxt = libRes.resolve(e.getKey()).resolve("R.txt");
            if (!Files.exists(rtxt) || !done.add(e.getValue())) continue;
            writeR(e.getValue(), Files.readAllLines(rtxt), merged, rOut);
        }
    }

    /**
     * Within one declare-styleable body, an attr name seen before is dropped, and an android: attr
     * becomes a bare reference without format or children. seen is per call, so the same name in
     * another styleable is kept.
     */
    static String styleable(String body) {
        Set<String> seen = new HashSet<>();
        return replaceAll(ATTR, body, m -> {
            if (!seen.add(m.group(1))) return "";
            return m.group(1).startsWith("android:") ? "<attr name=\"" + m.group(1) + "\"/>" : m.group();
        });
    }

    /**
     * quoteReplacement makes $ and \ in the returned text literal, so the replacement text is
     * inserted as is.
     */
    static String replaceAll(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Emits only the entries of the library's R.txt that aapt also produced, taking type and value
     * from the merged line so ids match resources.ap_. For example, "int string app_name
     * 0x7f0a0001" becomes public static final int app_name = 0x7f0a0001; inside class string.
     */
    static void writeR(String pkg, List<String> lines, Map<String, String> merged, Path rOut) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String m = merged.get(f[1] + " " + f[2]);
            if (m == null) continue;
            String[] g = m.split(" ", 4);
            StringBuilder sb = types.computeIfAbsent(f[1], k -> new StringBuilder());
            // Array braces are tightened, so { 0x1, 0x2 } becomes {0x1, 0x2}.
            if (g[0].equals("int[]")) sb.append("    public static final int[] ").append(g[2]).append(" = ").append(g[3].replace("{ ", "{").replace(" }", "}")).append(";\n");
            else sb.append("    public static final int ").append(g[2]).append(" = ").append(g[3]).append(";\n");
        }
        StringBuilder r = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet())
            r.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        r.append("}\n");
        Path p = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(p.getParent());
        Files.writeString(p, r.toString());
    }
}
