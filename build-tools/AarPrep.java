/*
 * Unpacks Android library archives, then makes one aapt call that builds the resource apk and the
 * R.java files from the app's res and every library's res. main parses key=value arguments into a
 * map, and unpackAll extracts each archive and returns one Lib record per archive. Sorted, those
 * records supply the -S dirs and --extra-packages of the aapt command. Before aapt starts,
 * writePublicXml may turn a given R.java into pinning XML, and copyTree plus buildDatabases may
 * assemble the asset dir. All state passes through the file system and the argument map, so the
 * order in main matters: every input dir must exist before aapt runs.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin as a JDK single-file program (java AarPrep.java ...).
 *
 * 1. unpacks every *.aar of target/aar-files into target/aars/NAME/ and the classes of its
 *    classes.jar (and libs/*.jar) into target/classes (test AARs: into target/test-classes);
 * 2. runs aapt v1 once: app res first (highest priority), then the library res dirs,
 *    ordered by R.txt size (a library's R.txt includes its dependencies', so dependents first),
 *    writes the resource apk (with the app's assets) and R.java for every library package
 *    whose R.txt is non-empty;
 * 3. removes the R.java aapt wrote for the app package (the project ships its own R.java),
 *    keeping a copy in target/aapt/ for comparison;
 * 0. (before 2, if givenR= is set) writes public.xml + ids.xml from the hand-given R.java so that
 *    aapt assigns exactly those ids to the app's resources (library resources fill the gaps).
 *
 * 4. (before 2, if assetsOut= is set) copies assets into assetsOut and builds each sqlDir/NAME.sql
 *    into assetsOut/databases/NAME.db with the sqlite3 command; aapt packs assetsOut.
 *
 * Usage: java AarPrep.java key=value ... (keys: aarFiles testAarFiles aarsDir classesDir testClassesDir
 *        aapt framework manifest res customPackage assets sqlDir assetsOut genDir apk appPackage givenR pinResDir)
 */
public class AarPrep {
    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        // Splits at the first '=' only, so a value may itself contain '='. An argument without '='
        // makes indexOf return -1 and substring throw. A repeated key keeps its last value.
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        Path aarsDir = Paths.get(a.get("aarsDir"));
        List<Lib> libs = unpackAll(Paths.get(a.get("aarFiles")), aarsDir, Paths.get(a.get("classesDir")));
        if (a.containsKey("testAarFiles")) {
            // Test archives go to a sibling dir named after aarsDir plus -test, so target/aars
            // gives target/aars-test. Their Lib list is dropped, so their res never reaches aapt.
            unpackAll(Paths.get(a.get("testAarFiles")), aarsDir.resolveSibling(aarsDir.getFileName() + "-test"),
                    Paths.get(a.get("testClassesDir")));
        }
        // Largest R.txt first, ties broken by name, so the -S order among libraries is the same on
        // every run.
        libs.sort(Comparator.comparingInt((Lib l) -> -l.rTxtLines).thenComparing(l -> l.name));

        Path gen = Paths.get(a.get("genDir"));
        // Cleared first so that R.java files of libraries removed since the last run are not
        // compiled.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = Paths.get(a.get("apk"));
        Files.createDirectories(apk.getParent());

        // -f overwrites existing outputs, -m creates package dirs under the -J dir, and
        // --auto-add-overlay lets later -S dirs add resources the app res lacks. --non-constant-id
        // makes the R fields non-final, so compiled code reads them at run time instead of
        // inlining them. Without an aapt key, plain aapt is run from the PATH.
        List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--non-constant-id",
                "-M", a.get("manifest"), "-I", a.get("framework"), "-J", gen.toString(), "-F", apk.toString(),
                "-S", a.get("res")));
        // Changes the Java package of the R.java generated for the app's resources.
        if (a.containsKey("customPackage")) { cmd.add("--custom-package"); cmd.add(a.get("customPackage")); }
        if (a.containsKey("givenR")) {
            // pin the app's resource ids to those of the hand-given R.java: generate public.xml + ids.xml
            Path pinRes = Paths.get(a.get("pinResDir"));
            // The pinning dir is added right after the app res and before any library res, so its
            // public.xml outranks every library.
            writePublicXml(Paths.get(a.get("givenR")), pinRes.resolve("values"));
            cmd.add("-S"); cmd.add(pinRes.toString());
        }
        // Archives without a res dir add no -S.
        for (Lib l : libs) if (l.res != null) { cmd.add("-S"); cmd.add(l.res.toString()); }
        if (a.containsKey("assetsOut")) {
            // the app's assets plus the SQLite files built from the committed SQL text
            Path out = Paths.get(a.get("assetsOut"));
            // Wiped first so that assets or databases deleted from the sources do not linger in
            // the packed output.
            deleteTree(out);
            copyTree(Paths.get(a.get("assets")), out);
            // Databases land in assetsOut/databases next to the copied assets, so one -A packs
            // both.
            buildDatabases(Paths.get(a.get("sqlDir")), out.resolve("databases"));
            cmd.add("-A"); cmd.add(out.toString());
        } else if (a.containsKey("assets") && Files.isDirectory(Paths.get(a.get("assets")))) { cmd.add("-A"); cmd.add(a.get("assets")); }
        // Only libraries with a non-empty R.txt and a res dir get an R.java. distinct drops a
        // package shared by several archives, and aapt takes the list joined with ':'.
        String extra = libs.stream().filter(l -> l.rTxtLines > 0 && l.res != null).map(l -> l.pkg).distinct()
                .collect(Collectors.joining(":"));
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(extra); }
        // Writes the full command line next to the apk as aapt-command.txt, overwriting the one
        // from the previous run.
        Files.write(apk.resolveSibling("aapt-command.txt"), List.of(String.join(" ", cmd)));
        System.out.println("[AarPrep] " + String.join(" ", cmd));
        // inheritIO sends aapt's output to the build console, and waitFor blocks until aapt exits.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        // A failing aapt stops the build here, before the app R.java is moved, so genDir keeps
        // whatever aapt wrote.
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);

        // the app's R.java is hand-given in src/main/java: do not compile aapt's copy
        Path appR = gen.resolve(a.get("appPackage").replace('.', '/')).resolve("R.java");
        if (Files.exists(appR)) {
            // Moved beside the apk as R-<appPackage>.java rather than deleted, replacing the copy
            // from an earlier run.
            Files.move(appR, apk.resolveSibling("R-" + a.get("appPackage") + ".java"), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Reads `class TYPE { ... public static int NAME = 0x7fTTEEEE; ... }` from R.java; styleable is skipped. */
    static void writePublicXml(Path rJava, Path valuesDir) throws IOException {
        // the given R has private constructors ("private anim() {}"): drop them so each class body is brace-free
        String src = Files.readString(rJava).replaceAll("private\\s+\\w+\\(\\)\\s*\\{\\s*\\}", "");
        // Matches only a class whose body holds no braces, so an outer class containing nested
        // classes is never matched as a whole and each nested class is found on its own.
        Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{([^{}]*)\\}");
        // Takes int fields written as exactly eight hex digits, final or not. Fields in any other
        // form, such as int arrays or decimal values, are not pinned.
        Pattern fld = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]{8})\\s*;");
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from " + rJava.getFileName() + " by AarPrep -->\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Type id to type name, kept sorted by id for the summary printed at the end.
        Map<Integer, String> typeIds = new TreeMap<>();
        int n = 0;
        Matcher c = cls.matcher(src);
        while (c.find()) {
            String type = c.group(1);
            // R is skipped too, in case an outer R without nested classes matches.
            if (type.equals("styleable") || type.equals("R")) continue;
            Matcher f = fld.matcher(c.group(2));
            while (f.find()) {
                // Parsed as a long so that an eight-digit value above 0x7fffffff still decodes.
                long id = Long.decode(f.group(2));
                // Bits 16 to 23 hold the type id, so 0x7f020001 gives t = 0x02.
                int t = (int) ((id >> 16) & 0xff);
                // Each type id may belong to one type name only. A second name with the same id
                // aborts before any file is written.
                String prev = typeIds.putIfAbsent(t, type);
                if (prev != null && !prev.equals(type))
                    throw new IllegalStateException("type id 0x" + Integer.toHexString(t) + " used by both " + prev + " and " + type);
                // R names a style "A.B" as A_B
                String name = type.equals("style") ? f.group(1).replace('_', '.') : f.group(1);
                // The id string is copied as written in R.java, so the case of its hex digits
                // passes through unchanged.
                pub.append("    <public type=\"").append(type).append("\" name=\"").append(name)
                   .append("\" id=\"").append(f.group(2)).append("\" />\n");
                // Every pinned id name is also declared as an id item, so it exists as a resource
                // even if no layout declares it.
                if (type.equals("id")) ids.append("    <item type=\"id\" name=\"").append(f.group(1)).append("\" />\n");
                n++;
            }
        }
        // Checked after all classes are read, since type 0x01 may come from any of them.
        String t1 = typeIds.get(1);
        if (t1 != null && !t1.equals("attr"))
            throw new IllegalStateException("R." + t1 + " uses type id 0x01, but aapt v1 requires type 0x01 to be attr"
                    + " (it aborts with 'First type is not attr!'): move R." + t1 + " to a free type id");
        Files.createDirectories(valuesDir);
        // The closing tags are appended at write time, and both files are overwritten on every
        // run.
        Files.writeString(valuesDir.resolve("public.xml"), pub.append("</resources>\n").toString());
        Files.writeString(valuesDir.resolve("ids.xml"), ids.append("</resources>\n").toString());
        System.out.println("[AarPrep] pinned " + n + " ids from " + rJava + ", types " + typeIds);
    }

    /**
     * Copies every file and dir below from into to, overwriting existing files; a missing from
     * copies nothing. Files.walk lists a dir before its contents, so each target dir exists before
     * its files are copied.
     */
    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path x : s.collect(Collectors.toList())) {
                // The relativized path is resolved through its string, so this works even when
                // from and to lie on different file systems.
                Path t = to.resolve(from.relativize(x).toString());
                if (Files.isDirectory(x)) Files.createDirectories(t); else Files.copy(x, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Runs each NAME.sql of sqlDir through the sqlite3 command into dbDir/NAME.db. */
    static void buildDatabases(Path sqlDir, Path dbDir) throws Exception {
        // Without an sqlDir, neither databases nor the databases dir are created.
        if (!Files.isDirectory(sqlDir)) return;
        Files.createDirectories(dbDir);
        List<Path> sqls;
        // Only direct children ending in .sql, in name order.
        try (Stream<Path> s = Files.list(sqlDir)) { sqls = s.filter(f -> f.toString().endsWith(".sql")).sorted().collect(Collectors.toList()); }
        for (Path sql : sqls) {
            // items.sql becomes dbDir/items.db.
            Path db = dbDir.resolve(sql.getFileName().toString().replaceFirst("\\.sql$", ".db"));
            // Deleted first; otherwise sqlite3 would run the SQL against the old database's
            // tables.
            Files.deleteIfExists(db);
            // inheritIO sets all three streams, then redirectInput replaces stdin with the SQL
            // file. -bail stops at the first error, so a bad script gives a non-zero exit.
            Process p = new ProcessBuilder("sqlite3", "-bail", db.toString()).inheritIO().redirectInput(sql.toFile()).start();
            if (p.waitFor() != 0) throw new IllegalStateException("sqlite3 failed on " + sql);
            System.out.println("[AarPrep] built " + db);
        }
    }

    /**
     * One unpacked archive: name is the file name without .aar, pkg is the manifest package or
     * null, and res is the res dir or null. rTxtLines counts the non-blank lines of R.txt.
     */
    static final class Lib { String name, pkg; Path res; int rTxtLines; }

    /**
     * Unpacks every .aar directly in aarFiles and returns one Lib for each, in file-name order. A
     * missing aarFiles gives an empty list and creates no classesDir.
     */
    static List<Lib> unpackAll(Path aarFiles, Path outDir, Path classesDir) throws IOException {
        List<Lib> libs = new ArrayList<>();
        if (!Files.isDirectory(aarFiles)) return libs;
        Files.createDirectories(classesDir);
        List<Path> aars;
        // Name order makes overwrites repeatable: when two archives hold the same class path, the
        // class from the later archive stays in classesDir.
        try (Stream<Path> s = Files.list(aarFiles)) { aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = outDir.resolve(name);
            // The archive's dir is wiped so that files no longer in the archive do not remain.
            deleteTree(dir);
            unzip(Files.newInputStream(aar), dir, e -> true);
            Path classesJar = dir.resolve("classes.jar");
            // The jar manifest is left out, because every jar has one and each would overwrite the
            // last in the shared classesDir.
            if (Files.exists(classesJar)) unzip(Files.newInputStream(classesJar), classesDir, e -> !e.equals("META-INF/MANIFEST.MF"));
            Path libsDir = dir.resolve("libs");
            // Only jars directly in libs are unpacked.
            if (Files.isDirectory(libsDir)) try (Stream<Path> s = Files.list(libsDir)) {
                for (Path j : s.filter(f -> f.toString().endsWith(".jar")).collect(Collectors.toList()))
                    unzip(Files.newInputStream(j), classesDir, e -> !e.equals("META-INF/MANIFEST.MF"));
            }
            Lib l = new Lib();
            l.name = name;
            Path res = dir.resolve("res");
            l.res = Files.isDirectory(res) ? res : null;
            Path rTxt = dir.resolve("R.txt");
            // A missing R.txt counts as 0, which keeps the library out of --extra-packages and
            // sorts it last.
            l.rTxtLines = Files.exists(rTxt) ? (int) Files.readAllLines(rTxt).stream().filter(x -> !x.isBlank()).count() : 0;
            // AndroidManifest.xml must exist. The first package attribute in the file is taken,
            // and a file without one gives a null pkg.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            l.pkg = m.find() ? m.group(1) : null;
            libs.add(l);
        }
        return libs;
    }

    interface EntryFilter { boolean accept(String name); }

    /**
     * Extracts the entries that filter accepts into dest and closes in. An entry whose normalized
     * path leaves dest, such as one starting with ../, throws. Directory entries only create dirs.
     */
    static void unzip(InputStream in, Path dest, EntryFilter filter) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (!filter.accept(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // Copies from the zip stream up to the end of the current entry only, then the
                // loop moves to the next entry.
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Deletes p and everything below it, and leaves a missing p alone. Reverse order puts a/b/c
     * before a/b before a, so each dir is empty when it is deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
