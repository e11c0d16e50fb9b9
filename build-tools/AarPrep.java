// Build step (run by exec-maven-plugin in generate-sources): copies the sources that are in the build,
// puts the AAR libraries' classes on the class path (jetifying the ones built on the old support library),
// compiles the app's and the libraries' resources with Debian's aapt into target/resources.ap_, writes the
// R classes of the app and of each library package, and Robolectric's test_config.properties.
import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state is static and set once by main: base is the basedir option, target and work sit under
 * it, and opts holds every key=value argument that the later steps read.
 */
public class AarPrep {
    static Path base, target, work;
    static Map<String, String> opts = new HashMap<>();

    /**
     * Each argument must contain '='; the key is the text before the first one, so package=com.x.y
     * gives key package and value com.x.y, and an argument without '=' makes substring(0, -1)
     * throw.
     */
    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            opts.put(a.substring(0, i), a.substring(i + 1));
        }
        base = Paths.get(opts.get("basedir"));
        target = base.resolve("target");
        work = target.resolve("aar-work");
        // Runs before the stamp check, so the source copy follows the excluded option on every
        // call, even when all the AAR work is skipped.
        copySources();
        List<Path> mainAars = readPaths(target.resolve("aars-main.txt"));
        List<Path> allAars = readPaths(target.resolve("aars-all.txt"));
        String stamp = stamp(allAars);
        Path stampFile = work.resolve("stamp");
        // The AAR work is skipped only when the stamp matches and both resources.ap_ and
        // target/classes still exist.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("resources.ap_")) && Files.exists(target.resolve("classes"))) {
            System.out.println("[aar-prep] up to date");
            return;
        }
        // The stamp is removed before any output changes and written again only as the last step,
        // so a run that fails partway leaves no stamp and the next call redoes everything.
        Files.deleteIfExists(stampFile);
        // Removes the class files the previous run extracted, so classes of an AAR that has left
        // the list do not stay on the class path.
        deleteExtracted();
        // A comma-separated list of name prefixes; when the option is absent, split yields one
        // empty entry, which the match below ignores.
        Set<String> jetify = new HashSet<>(Arrays.asList(opts.getOrDefault("jetify", "").split(",")));
        List<String> written = new ArrayList<>();
        List<Lib> libs = new ArrayList<>();
        Path aarsDir = work.resolve("aars");
        deleteTree(aarsDir);
        for (Path aar : allAars) {
            // An AAR listed in aars-all.txt but not in aars-main.txt is test-only, and its classes
            // go to test-classes instead of classes.
            boolean test = !mainAars.contains(aar);
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path src = aar;
            // The name is the file name without .aar, and the dash is required: prefix foo matches
            // foo-1.2 but not foobar-1.2.
            if (jetify.stream().anyMatch(j -> !j.isEmpty() && name.startsWith(j + "-"))) {
                src = work.resolve("jetified").resolve(name + ".aar");
                jetify(aar, src);
            }
            Path dir = aarsDir.resolve(name);
            unzip(src, dir);
            Path out = target.resolve(test ? "test-classes" : "classes");
            Path classesJar = dir.resolve("classes.jar");
            // Both classes.jar and any jars under libs/ unpack into the same output directory, so
            // a later jar overwrites an earlier file of the same name.
            if (Files.exists(classesJar)) extractClasses(classesJar, out, written);
            Path libsDir = dir.resolve("libs");
            if (Files.isDirectory(libsDir))
                try (Stream<Path> s = Files.list(libsDir)) {
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
                        extractClasses(j, out, written);
                }
            Lib lib = new Lib();
            lib.dir = dir;
            lib.pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // Must happen before runAapt, which compiles these same res directories.
            if (Files.isDirectory(dir.resolve("res"))) rewriteRes(dir.resolve("res"));
            libs.add(lib);
        }
        // Exactly the files this run wrote, so the next run's deleteExtracted can remove them.
        Files.write(target.resolve("aar-extracted-files.txt"), written);
        // Order matters: aapt writes the app's R.java, which writeLibraryR then reads for the
        // values of every library R.
        runAapt(libs);
        writeLibraryR(libs);
        writeTestConfig();
        Files.writeString(stampFile, stamp);
        System.out.println("[aar-prep] " + libs.size() + " AARs, " + written.size() + " class files");
    }

    /**
     * One unpacked AAR: its directory under aar-work/aars and its manifest package, null when the
     * AAR has no manifest or no package attribute.
     */
    static class Lib { Path dir; String pkg; }

    // ---- sources in the build ----

    static void copySources() throws IOException {
        Path src = base.resolve("src/main/java");
        Path out = target.resolve("generated-sources/app");
        List<String> excluded = new ArrayList<>();
        // Entries are separated by whitespace; one ending in / excludes every file below that
        // directory, and any other entry excludes only that exact relative path, e.g. com/a/
        // versus com/a/B.java.
        for (String line : opts.getOrDefault("excluded", "").split("\\s+"))
            if (!line.isBlank()) excluded.add(line.trim());
        Set<Path> keep = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Separators become '/', so exclusion entries are written the same way on every
                // platform.
                String rel = src.relativize(p).toString().replace('\\', '/');
                boolean skip = excluded.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e));
                if (skip) continue;
                Path dest = out.resolve(rel);
                keep.add(dest);
                // A file is copied only when its size or modification time differs;
                // COPY_ATTRIBUTES gives the copy the source's time, so the next run sees it as
                // unchanged.
                if (Files.exists(dest) && Files.getLastModifiedTime(dest).equals(Files.getLastModifiedTime(p))
                        && Files.size(dest) == Files.size(p)) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Any output file not kept in this pass is deleted, whether its source was removed or has
        // just been excluded.
        if (Files.isDirectory(out))
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                    if (!keep.contains(p)) Files.delete(p);
            }
        System.out.println("[aar-prep] " + keep.size() + " source files in the build");
    }

    // ---- classes ----

    static void extractClasses(Path jar, Path out, List<String> written) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directory entries, the jar manifest and module-info classes are not copied.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
                Path dest = out.resolve(n);
                Files.createDirectories(dest.getParent());
                // A service file that already exists is appended to, so the provider lines of
                // several jars add up; every other entry replaces the earlier file.
                if (n.startsWith("META-INF/services/") && Files.exists(dest)) {
                    Files.write(dest, zin.readAllBytes(), StandardOpenOption.APPEND);
                } else {
                    Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
                }
                // Stored relative to target, e.g. classes/a/B.class; an appended service file is
                // listed once per jar, which deleteIfExists in the next run tolerates.
                written.add(target.relativize(dest).toString());
            }
        }
    }

    static void deleteExtracted() throws IOException {
        Path list = target.resolve("aar-extracted-files.txt");
        // On the first run there is no list and nothing to delete.
        if (!Files.exists(list)) return;
        for (String rel : Files.readAllLines(list)) Files.deleteIfExists(target.resolve(rel));
        Files.delete(list);
    }

    static void jetify(Path in, Path out) throws Exception {
        Files.createDirectories(out.getParent());
        Files.deleteIfExists(out);
        List<URL> urls = new ArrayList<>();
        try (Stream<Path> s = Files.list(target.resolve("jetifier"))) {
            for (Path p : s.collect(Collectors.toList())) urls.add(p.toUri().toURL());
        }
        // The jetifier jars in target/jetifier get their own loader whose parent is the platform
        // loader, so they see none of this tool's class path, and the processor is driven entirely
        // by reflection.
        try (URLClassLoader cl = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
            Class<?> parser = cl.loadClass("com.android.tools.build.jetifier.core.config.ConfigParser");
            Object config = parser.getMethod("loadDefaultConfig").invoke(parser.getField("INSTANCE").get(null));
            Class<?> proc = cl.loadClass("com.android.tools.build.jetifier.processor.Processor");
            Object companion = proc.getField("Companion").get(null);
            // The factory and transform methods are found by name and parameter count; if either
            // is absent, orElseThrow throws NoSuchElementException and the build stops.
            Method create = Arrays.stream(companion.getClass().getMethods())
                    .filter(m -> m.getName().equals("createProcessor3") && m.getParameterCount() == 7)
                    .findFirst().orElseThrow();
            Object processor = create.invoke(companion, config, false, false, false, false, false, null);
            Class<?> mapping = cl.loadClass("com.android.tools.build.jetifier.processor.FileMapping");
            Object fm = mapping.getConstructor(File.class, File.class).newInstance(in.toFile(), out.toFile());
            Method transform = Arrays.stream(proc.getMethods())
                    .filter(m -> m.getName().equals("transform2") && m.getParameterCount() == 3)
                    .findFirst().orElseThrow();
            transform.invoke(processor, Set.of(fm), true, false);
        }
        // When the processor leaves no output file, the input is copied unchanged, so the unzip
        // that follows always finds a file.
        if (!Files.exists(out)) Files.copy(in, out);
    }

    // ---- resources ----

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");

    static void rewriteRes(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String text = Files.readString(p, StandardCharsets.UTF_8);
                // Under a values directory such as values-v21, <id name="x"/> becomes <item
                // type="id" name="x"/>; in any other directory "@id/x" becomes "@+id/x", which
                // makes aapt create the id where it is first referenced.
                String out = p.getParent().getFileName().toString().startsWith("values")
                        ? ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>")
                        : text.replace("\"@id/", "\"@+id/");
                // Files are rewritten only when their text changed.
                if (!out.equals(text)) Files.writeString(p, out, StandardCharsets.UTF_8);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // A plain text match rather than an XML parse, so the first package="..." anywhere in the
        // manifest is taken.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void runAapt(List<Lib> libs) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        // Cleared first, so R classes of packages that are no longer present do not survive.
        deleteTree(gen);
        Files.createDirectories(gen);
        // The aapt option names the executable, otherwise aapt is looked up on the path; the
        // framework option gives the platform jar passed with -I.
        List<String> cmd = new ArrayList<>(List.of(opts.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", opts.get("framework"),
                "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Lib lib : libs) {
            Path res = lib.dir.resolve("res");
            // Libraries without a res directory, or with an empty one, add no -S argument.
            if (Files.isDirectory(res))
                try (Stream<Path> s = Files.list(res)) {
                    if (s.findAny().isPresent()) cmd.addAll(List.of("-S", res.toString()));
                }
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        Files.createDirectories(work);
        // The full command line, written to aar-work before aapt runs.
        Files.write(work.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The merged output is read to its end before waitFor, so aapt cannot stall on a full
        // output pipe.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        for (String line : output.split("\n"))
            if (!line.isBlank() && !line.contains("iCCP") && !line.contains("libpng warning")) System.out.println("[aapt] " + line);
        // Throwing here stops main before the stamp is written.
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
    }

    // R of each library package: only the symbols of its R.txt, with the values of the app's merged table.
    static void writeLibraryR(List<Lib> libs) throws IOException {
        String appPkg = opts.get("package");
        Path gen = target.resolve("generated-sources/r");
        Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
        // Maps each R inner class to its field names and value texts; the app's R.java must
        // already exist at the path of the package option.
        Map<String, Map<String, String>> table = parseR(Files.readString(appR));
        Map<String, Map<String, Set<String>>> byPkg = new TreeMap<>();
        for (Lib lib : libs) {
            Path rtxt = lib.dir.resolve("R.txt");
            // Libraries with no package, with the app's own package, or with no R.txt get no R;
            // several libraries sharing a package merge their symbols into one class.
            if (lib.pkg == null || lib.pkg.equals(appPkg) || !Files.exists(rtxt)) continue;
            Map<String, Set<String>> syms = byPkg.computeIfAbsent(lib.pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                // A line such as "int id toolbar 0x7f0a0001" gives type id and name toolbar; for
                // "int[] styleable Foo { 0x1, 0x2 }" it is styleable and Foo.
                String[] f = line.split(" ");
                if (f.length >= 3) syms.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
            }
        }
        for (Map.Entry<String, Map<String, Set<String>>> e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n    private R() {}\n");
            // The TreeMap and TreeSet keep types and names sorted, so the generated file is the
            // same on every run.
            for (Map.Entry<String, Set<String>> t : e.getValue().entrySet()) {
                Map<String, String> values = table.get(t.getKey());
                // Types and names missing from the app's table are left out, so every emitted
                // field has the app's value.
                if (values == null) continue;
                sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ").append(t.getKey()).append("() {}\n");
                for (String name : t.getValue()) {
                    String v = values.get(name);
                    // A value starting with { becomes an int[] field, e.g. Foo = { 0x1, 0x2 }; any
                    // other value becomes an int.
                    if (v != null) sb.append("        public static final ").append(v.startsWith("{") ? "int[] " : "int ")
                            .append(name).append(" = ").append(v).append(";\n");
                }
                sb.append("    }\n");
            }
            sb.append("}\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    static final Pattern R_CLASS = Pattern.compile("public static final class (\\w+) \\{");
    static final Pattern R_FIELD = Pattern.compile("public static final int(\\[\\])? (\\w+)\\s*=\\s*([^;]+);", Pattern.DOTALL);

    static Map<String, Map<String, String>> parseR(String text) {
        // Comments are removed first, so text inside them cannot match a class header or field.
        text = text.replaceAll("/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
        Map<String, Map<String, String>> table = new HashMap<>();
        Matcher c = R_CLASS.matcher(text);
        List<int[]> spans = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Only the end of each class header is kept; a class's body is everything up to the next
        // header, or to the end of the text for the last one.
        while (c.find()) { spans.add(new int[]{c.end()}); names.add(c.group(1)); }
        for (int i = 0; i < spans.size(); i++) {
            int end = i + 1 < spans.size() ? spans.get(i + 1)[0] : text.length();
            Map<String, String> fields = new HashMap<>();
            Matcher f = R_FIELD.matcher(text.substring(spans.get(i)[0], end));
            while (f.find()) fields.put(f.group(2), f.group(3).trim().replaceAll("\\s+", " "));
            table.put(names.get(i), fields);
        }
        return table;
    }

    static void writeTestConfig() throws IOException {
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // The manifest path, the resource package built by runAapt and the package option.
        Files.write(cfg, List.of(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=" + opts.get("package")));
    }

    // ---- helpers ----

    static List<Path> readPaths(Path file) throws IOException {
        // A missing file or one holding only whitespace gives an empty list.
        if (!Files.exists(file)) return List.of();
        String s = Files.readString(file).trim();
        if (s.isEmpty()) return List.of();
        // Paths are joined by the platform path separator, : on Unix and ; on Windows.
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static String stamp(List<Path> aars) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        StringBuilder sb = new StringBuilder();
        // Each AAR is represented by its path, size and modification time, not its contents.
        for (Path a : aars) sb.append(a).append(Files.size(a)).append(Files.getLastModifiedTime(a)).append('\n');
        for (String d : List.of("src/main/res", "src/main/assets", "src/main/AndroidManifest.xml", "build-tools"))
            if (Files.exists(base.resolve(d)))
                try (Stream<Path> s = Files.walk(base.resolve(d))) {
                    // Walk order is not fixed, so paths are sorted to keep the digest the same for
                    // an unchanged tree.
                    for (Path p : s.sorted().collect(Collectors.toList()))
                        sb.append(p).append(Files.isRegularFile(p) ? Files.size(p) + "" + Files.getLastModifiedTime(p) : "").append('\n');
                }
        // excluded is left out because it only affects copySources, which runs on every call
        // before the stamp check.
        opts.forEach((k, v) -> { if (!k.equals("excluded")) sb.append(k).append('=').append(v).append('\n'); });
        // A SHA-256 digest written as 64 hex characters.
        return HexFormat.of().formatHex(md.digest(sb.toString().getBytes(StandardCharsets.UTF_8)));
    }

    static void unzip(Path zip, Path dir) throws IOException {
        Files.createDirectories(dir);
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                Path dest = dir.resolve(e.getName()).normalize();
                // The entry name is resolved and normalized, and an entry whose path falls outside
                // dir, e.g. ../x, is skipped.
                if (!dest.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(dest); continue; }
                Files.createDirectories(dest.getParent());
                Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
