/*
 * Builds the linked resource APK and the library R classes from the app's res and its AAR
 * dependencies, keeping every id that the checked-in R.java already holds. main reads key=value
 * arguments into opt and unpacks the AARs, recording the class files it writes in UNPACKED for the
 * next run's cleanup. It then maps R field names back to resource names with scanResourceNames,
 * writes those ids as aapt2 stable ids, and compiles and links through run. The steps depend on
 * this order: pinning needs the names from the unpacked res, addMissingSymbols edits the R.java
 * the link wrote, and verify compares the link's R.txt with the parsed R.java before any R class
 * is copied to gen.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Android resource step for a plain Maven build (no Android build plugin). Run with the JDK's source launcher:
 *
 * <pre>java build/AndroidResources.java key=value ...</pre>
 *
 * 1. Unzips every AAR that maven-dependency-plugin:copy-dependencies put in aars/SCOPE/: res/,
 *    assets/, AndroidManifest.xml and R.txt to work/aar/NAME/; the classes of classes.jar and
 *    libs/*.jar to classes (compile, runtime, provided, system scope) or testClasses (test scope).
 * 2. Reads the checked-in R.java and pins every id in it through aapt2's --stable-ids file.
 * 3. Links app res (highest precedence) + every AAR's res + the manifest against framework-res.apk
 *    into apk, generating R.java for every AAR package that has an R.txt with symbols.
 * 4. Checks R.txt against the checked-in R.java (fails on a different id) and copies the R.java of
 *    the AAR packages (not the app's own package, which stays the checked-in one) to gen.
 *
 * classesOnly=PREFIX,... names AARs (by file name, group id first) that give their classes only:
 * their res is not linked, their classes don't replace classes of other AARs, and their R class is
 * generated from the linked resources (the pre-AndroidX support libraries that uCrop 2.2.0 needs,
 * whose res clashes with androidx's but whose R names androidx still has).
 */
public class AndroidResources {
  /**
   * Filled by main from the arguments before any lookup; a key given twice keeps its last value.
   */
  static final Map<String, String> opt = new LinkedHashMap<>();
  /**
   * AARs in these scope folders feed the main classes dir and the link; the test folder only adds
   * classes to testClasses.
   */
  static final List<String> MAIN_SCOPES = List.of("compile", "runtime", "provided", "system");
  /**
   * Matches an inner class header of R.java; group 1 is the resource type, e.g. "public static
   * final class string {" gives string.
   */
  static final Pattern CLASS = Pattern.compile("\\s*public static (?:final )?class (\\w+)\\s*\\{");
  /**
   * Group 1 is the field name and group 2 its literal, hex or signed decimal, which parseInt
   * decodes.
   */
  static final Pattern INT = Pattern.compile("\\s*public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+);");
  /**
   * Group 2 is the raw text between the braces of a one-line int[] field, which parse splits on
   * commas.
   */
  static final Pattern ARR = Pattern.compile("\\s*public static (?:final )?int\\[\\] (\\w+)\\s*=\\s*\\{([^}]*)\\};");

  /**
   * Used for required settings; main reads them all before it deletes anything, so a missing key
   * stops the run with nothing changed.
   */
  static String o(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing argument " + k + "=...");
    return v;
  }

  /**
   * Optional setting: the default comes back when the key was not given.
   */
  static String o(String k, String def) { return opt.getOrDefault(k, def); }

  static void log(String s) { System.out.println("[android-res] " + s); }

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      // Only the first '=' splits, so a value may itself hold '=', e.g. "x=a=b" gives key x and
      // value a=b.
      int i = a.indexOf('=');
      if (i < 0) throw new IllegalArgumentException("expected key=value, got " + a);
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.nanoTime();
    Path aars = Paths.get(o("aars")), work = Paths.get(o("work"));
    Path classes = Paths.get(o("classes")), testClasses = Paths.get(o("testClasses"));
    Path rjava = Paths.get(o("rjava")), manifest = Paths.get(o("manifest")), res = Paths.get(o("res"));
    Path gen = Paths.get(o("gen")), apk = Paths.get(o("apk"));
    // Without assets=..., only the AARs' assets are merged.
    Path assets = opt.containsKey("assets") ? Paths.get(o("assets")) : null;
    // Only a label for the final log line; the executable comes from the aapt2 setting.
    String tool = "aapt2";
    String framework = o("framework", "/usr/share/android-framework-res/framework-res.apk");
    // With strict=true, R.java entries that cannot be pinned stop the build instead of only
    // warning.
    boolean strict = Boolean.parseBoolean(o("strict", "false"));

    // The AAR tree is rebuilt every run, so an AAR dropped from the dependencies leaves no res or
    // R.txt behind.
    deleteTree(work.resolve("aar"));
    Files.createDirectories(work);
    // class files unpacked by the previous run go first, so that a dropped or updated AAR leaves no
    // stale classes behind in target/classes
    Path unpackedList = work.resolve("unpacked-classes.txt");
    if (Files.exists(unpackedList)) {
      // deleteIfExists lets entries whose file is already gone, for instance after a clean, pass.
      for (String f : Files.readAllLines(unpackedList)) Files.deleteIfExists(Paths.get(f));
    }
    // Cleared so that the list written after unpacking holds only this run's files.
    UNPACKED.clear();
    // Needed three ways: to keep the app's package out of the extra packages, to prefix every
    // stable id, and to find and skip its generated R.java.
    String appPackage = manifestPackage(manifest);

    // 1. AARs
    List<Path> libRes = new ArrayList<>();
    List<Path> libAssets = new ArrayList<>();
    // A set keeps each package once when several AARs share one, and keeps the order passed to
    // --extra-packages.
    LinkedHashSet<String> extraPackages = new LinkedHashSet<>();
    int nAar = 0;
    List<String> classesOnly = new ArrayList<>();
    // Package of each classes-only AAR with symbols, mapped to its R.txt; read later by
    // aliasLayouts and addMissingSymbols.
    Map<String, Path> classesOnlyRtxt = new LinkedHashMap<>();
    // Blank items, as from a trailing comma, are skipped.
    for (String p : o("classesOnly", "").split(",")) if (!p.isBlank()) classesOnly.add(p.trim());
    for (String scope : List.of("compile", "runtime", "provided", "system", "test")) {
      Path dir = aars.resolve(scope);
      if (!Files.isDirectory(dir)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.list(dir)) {
        // Sorting by file name makes the order repeatable: it fixes which class file stays when
        // two AARs ship the same path (the last one unpacked with overwrite) and the order of the
        // library -R inputs.
        files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
      }
      boolean main = MAIN_SCOPES.contains(scope);
      for (Path aar : files) {
        nAar++;
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path out = work.resolve("aar").resolve(name);
        // A prefix is matched against the file name without .aar, so one entry can cover every AAR
        // of a group.
        boolean onlyClasses = classesOnly.stream().anyMatch(name::startsWith);
        // Classes-only AARs unpack without overwrite, so a class file another AAR already wrote
        // stays.
        unpackAar(aar, out, main ? classes : testClasses, !onlyClasses);
        if (!main) continue; // test-scope AARs (androidx.test:monitor, ...) give classes only
        if (onlyClasses) {
          Path rtxt = out.resolve("R.txt");
          // An absent or empty R.txt means the AAR declares no symbols, so it gets no R class.
          if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
            String p = manifestPackage(out.resolve("AndroidManifest.xml"));
            extraPackages.add(p);
            classesOnlyRtxt.put(p, rtxt);
          }
          continue;
        }
        Path r = out.resolve("res");
        // A res folder with no regular file anywhere below it is not compiled.
        if (Files.isDirectory(r) && hasFiles(r)) libRes.add(r);
        if (Files.isDirectory(out.resolve("assets"))) libAssets.add(out.resolve("assets"));
        Path rtxt = out.resolve("R.txt");
        if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
          String p = manifestPackage(out.resolve("AndroidManifest.xml"));
          // The app's own package is left out: aapt2 writes its R.java anyway, and that file is
          // not copied to gen.
          if (!p.equals(appPackage)) extraPackages.add(p);
        }
      }
    }
    // Written right after unpacking, so the next run can remove these files even if the link below
    // fails.
    Files.write(unpackedList, UNPACKED);
    log(nAar + " AARs unpacked, " + libRes.size() + " with resources, R classes for " + extraPackages.size() + " packages");

    // merged assets: app first, then AARs (first one wins)
    Path mergedAssets = work.resolve("assets");
    deleteTree(mergedAssets);
    Files.createDirectories(mergedAssets);
    // copyTree without overwrite skips a file that is already there, which is what lets the app's
    // asset win over an AAR's at the same path.
    if (assets != null && Files.isDirectory(assets)) copyTree(assets, mergedAssets, false);
    for (Path a : libAssets) copyTree(a, mergedAssets, false);

    // 2. ids from R.java
    RJava want = RJava.parse(rjava);
    // R.java holds the libraries' resources that the app uses too: their names come from the AARs' res
    Map<String, Map<String, String>> names = scanResourceNames(res);
    // The app's names go in first and put keeps the first name per field, so a library name that
    // maps to the same R field as an app name is ignored.
    for (Path r : libRes) scanResourceNames(r).forEach((t, m) -> m.forEach((k, v) -> put(names, t, v)));
    // Runs before the link so the copied layouts get compiled; their folder goes after the other
    // libraries' res.
    Map<String, Map<String, String>> layoutAliases = aliasLayouts(classesOnlyRtxt, names, work.resolve("classes-only-res"));
    if (!layoutAliases.isEmpty()) libRes.add(work.resolve("classes-only-res"));
    List<String[]> pinned = new ArrayList<>(); // type, resource name, id
    List<String> missing = new ArrayList<>();
    for (Map.Entry<String, LinkedHashMap<String, Integer>> t : want.ints.entrySet()) {
      // Styleable ints are attribute indices, not resource ids, so they are not pinned; verify
      // still compares them.
      if (t.getKey().equals("styleable")) continue;
      Map<String, String> known = names.getOrDefault(t.getKey(), Map.of());
      for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
        // Maps the R field back to the resource name the stable-ids file needs, e.g. field
        // Theme_App to style Theme.App.
        String real = known.get(e.getKey());
        if (real == null) missing.add(t.getKey() + "/" + e.getKey());
        else pinned.add(new String[] {t.getKey(), real, String.format("0x%08x", e.getValue())});
      }
    }
    // Unpinned entries still link, but aapt2 may give them other ids, which verify then reports.
    if (!missing.isEmpty()) {
      log("WARNING: " + missing.size() + " R.java entries have no resource in " + res + " (not pinned): "
          + missing.subList(0, Math.min(20, missing.size())) + (missing.size() > 20 ? " ..." : ""));
      if (strict) throw new IllegalStateException("strict=true and R.java entries without a resource");
    }

    // -I makes the framework APK's resources referable without copying them into the output.
    List<String> includes = new ArrayList<>(List.of("-I", framework));

    // 3. link
    Path rOut = work.resolve("r");
    // Cleared so R.java files of packages no longer linked are not copied to gen.
    deleteTree(rOut);
    Files.createDirectories(rOut);
    Files.createDirectories(apk.toAbsolutePath().getParent());
    Path rtxt = work.resolve("R.txt");
    Files.deleteIfExists(rtxt);
    {
      List<String> ids = new ArrayList<>();
      // Every pinned name uses the app's package, because the libraries' res is linked into it;
      // e.g. package com.example.app, type style, name Theme.App and id 2131755009 give
      // "com.example.app:style/Theme.App = 0x7f100001".
      for (String[] p : pinned) ids.add(appPackage + ":" + p[0] + "/" + p[1] + " = " + p[2]);
      Path stable = work.resolve("stable-ids.txt");
      Files.write(stable, ids);
      Path flat = work.resolve("flat");
      deleteTree(flat);
      Files.createDirectories(flat);
      // --auto-add-overlay lets the -R overlays define new resources, not only override existing
      // ones; --java and --output-text-symbols produce the R.java files and the R.txt read below.
      List<String> link = new ArrayList<>(List.of(o("aapt2", "aapt2"), "link", "-o", apk.toString(),
          "--manifest", manifest.toString(), "--auto-add-overlay",
          "--stable-ids", stable.toString(), "--java", rOut.toString(),
          "--output-text-symbols", rtxt.toString(), "--no-version-vectors"));
      link.addAll(includes);
      // aapt2 writes an R.java with the same ids for each package in the colon-separated list.
      if (!extraPackages.isEmpty()) link.addAll(List.of("--extra-packages", String.join(":", extraPackages)));
      // -A is left out when neither the app nor any AAR has an asset.
      if (hasFiles(mergedAssets)) link.addAll(List.of("-A", mergedAssets.toString()));
      int i = 0;
      for (Path r : libRes) { // later -R wins: libraries first, the app last
        // The three-digit index keeps names unique and in link order; the rest is the folder
        // holding the res, e.g. the third library gives "002-NAME.zip".
        Path z = flat.resolve(String.format("%03d-%s.zip", i++, r.getParent().getFileName()));
        // Library res is compiled with --legacy, so constructs older aapt accepted only warn
        // instead of failing.
        run(List.of(o("aapt2", "aapt2"), "compile", "--legacy", "--dir", r.toString(), "-o", z.toString()));
        link.addAll(List.of("-R", z.toString()));
      }
      Path appZip = flat.resolve("app.zip");
      // The app's res is compiled without --legacy and so gets aapt2's stricter checks.
      run(List.of(o("aapt2", "aapt2"), "compile", "--dir", res.toString(), "-o", appZip.toString()));
      link.addAll(List.of("-R", appZip.toString()));
      run(link);
      // Rewrites the linked APK's entry flags before anything reads it.
      markUtf8Names(apk);
    }

    // a classes-only AAR's R names that the linked resources lack: id 0 (no such resource), so
    // that its classes load; only the code that uses such a resource can't have it
    for (Map.Entry<String, Path> e : classesOnlyRtxt.entrySet()) {
      // The classes-only package's generated R.java; its path follows the package name, e.g. a.b.c
      // gives a/b/c/R.java.
      Path r = rOut.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      if (Files.exists(r)) addMissingSymbols(r, e.getValue(), layoutAliases.getOrDefault(e.getKey(), Map.of()), rtxt);
    }

    // 4. verify and install the R classes
    int bad = verify(want, rtxt);
    // Only differing ids fail here; entries the build lacks were only warned about in verify.
    if (bad > 0) throw new IllegalStateException(bad + " ids in " + rtxt + " differ from " + rjava);
    deleteTree(gen);
    // The app's generated R.java is identified by path so the walk below can skip it.
    Path appR = rOut.resolve(appPackage.replace('.', '/')).resolve("R.java");
    int copied = 0;
    try (Stream<Path> s = Files.walk(rOut)) {
      // Collected first so the walk is finished before copying starts.
      for (Path p : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
        if (p.equals(appR)) continue; // the app keeps its checked-in R.java
        // Keeps the package folders, e.g. rOut/x/y/R.java becomes gen/x/y/R.java.
        Path dst = gen.resolve(rOut.relativize(p));
        Files.createDirectories(dst.getParent());
        Files.copy(p, dst);
        copied++;
      }
    }
    log(String.format("%s: %s (%d pinned ids match R.java), %d library R classes in %s, %.1f s",
        tool, apk, pinned.size(), copied, gen, (System.nanoTime() - t0) / 1e9));
  }

  /**
   * These match whole lines of aapt2's R.java output: R_CLASS wants exactly one space before the
   * brace, and R_FIELD takes int and int[] fields with any initializer.
   */
  static final Pattern R_CLASS = Pattern.compile("\\s*public static (?:final )?class (\\w+) \\{");
  static final Pattern R_FIELD = Pattern.compile("\\s*public static (?:final )?int(?:\\[\\])? (\\w+)\\s*=.*");

  static final Pattern RES_REF = Pattern.compile("@(\\+?)([a-zA-Z.]+:)?(\\w+)/([\\w.]+)");

  /**
   * A classes-only AAR's layouts that other libraries' layouts have the name of (androidx's, with
   * other class names): copied to dir under PACKAGE__NAME, references among them renamed, so that
   * the AAR's R class can point its name at its own layout. A layout that names a resource no one
   * has is left out.
   */
  static Map<String, Map<String, String>> aliasLayouts(Map<String, Path> classesOnlyRtxt,
      Map<String, Map<String, String>> names, Path dir) throws IOException {
    // The folder is rebuilt each run from the current classes-only AARs.
    deleteTree(dir);
    Map<String, Map<String, String>> all = new HashMap<>();
    // Layout names of the app and of the linked libraries, keyed by R field name.
    Map<String, String> known = names.getOrDefault("layout", Map.of());
    for (Map.Entry<String, Path> e : classesOnlyRtxt.entrySet()) {
      // The AAR's unpacked res lies next to its R.txt.
      Path layouts = e.getValue().getParent().resolve("res").resolve("layout");
      if (!Files.isDirectory(layouts)) continue;
      // e.g. package a.b.c gives "a_b_c__", so its layout foo is copied as a_b_c__foo.
      String prefix = e.getKey().replace('.', '_') + "__";
      Map<String, String> text = new TreeMap<>();
      try (Stream<Path> s = Files.list(layouts)) {
        for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
          String name = f.getFileName().toString().replaceFirst("\\.xml$", "");
          // Only layouts whose name the linked resources also have are copied; the others need no
          // alias.
          if (known.containsKey(name)) text.put(name, Files.readString(f));
        }
      }
      text.entrySet().removeIf(t -> {
        Matcher m = RES_REF.matcher(t.getValue());
        while (m.find()) {
          if (!m.group(1).isEmpty() || m.group(2) != null) continue; // a new id, a framework resource
          Map<String, String> have = names.getOrDefault(m.group(3), Map.of());
          // The name is put in R field form first, since names is keyed that way, e.g. Theme.Foo
          // is looked up as Theme_Foo.
          if (!have.containsKey(m.group(4).replaceAll("[.:-]", "_"))) return true;
        }
        return false;
      });
      Map<String, String> alias = new LinkedHashMap<>();
      for (String name : text.keySet()) alias.put(name, prefix + name);
      for (Map.Entry<String, String> t : text.entrySet()) {
        String x = t.getValue();
        // Only references that end an attribute value are rewritten, so each copy includes the
        // other copies instead of another library's layouts of the same name.
        for (String name : text.keySet()) x = x.replace("@layout/" + name + "\"", "@layout/" + prefix + name + "\"");
        Path dst = dir.resolve("layout").resolve(prefix + t.getKey() + ".xml");
        Files.createDirectories(dst.getParent());
        Files.writeString(dst, x);
      }
      // A package with no copied layout gets no entry, so main adds the folder only when some
      // layout was copied.
      if (!alias.isEmpty()) all.put(e.getKey(), alias);
    }
    return all;
  }

  /**
   * Adds the symbols of rtxt (an AAR's R.txt) that the generated R.java lacks, with id 0, and
   * points its aliased layouts at their copies (ids from linked, the link's R.txt).
   */
  static void addMissingSymbols(Path rjava, Path rtxt, Map<String, String> layoutAlias, Path linked) throws IOException {
    // Lines are edited in memory and written back at the end.
    List<String> lines = new ArrayList<>(Files.readAllLines(rjava));
    Map<String, String> linkedLayouts = new HashMap<>();
    for (String l : Files.readAllLines(linked)) {
      String[] p = l.split(" ");
      // R.txt lines read "int layout NAME VALUE", so four parts with type layout give the id of
      // each linked layout, the prefixed copies included.
      if (p.length == 4 && p[1].equals("layout")) linkedLayouts.put(p[2], p[3]);
    }
    boolean inLayout = false;
    for (int i = 0; i < lines.size(); i++) {
      Matcher c = R_CLASS.matcher(lines.get(i)), f = R_FIELD.matcher(lines.get(i));
      // Tracks which inner class the current line is in; only fields of layout are redirected.
      if (c.matches()) inLayout = c.group(1).equals("layout");
      else if (inLayout && f.matches() && layoutAlias.containsKey(f.group(1))) {
        String id = linkedLayouts.get(layoutAlias.get(f.group(1)));
        // Swaps the initializer for the copy's id, e.g. field foo aliased to a_b_c__foo takes the
        // id R.txt lists for a_b_c__foo.
        if (id != null) lines.set(i, lines.get(i).replaceFirst("=[^;]*;", "=" + id + ";"));
      }
    }
    Set<String> have = new HashSet<>();
    String type = null;
    // Collects type/name of every field now present, after the redirects.
    for (String l : lines) {
      Matcher c = R_CLASS.matcher(l), f = R_FIELD.matcher(l);
      if (c.matches()) type = c.group(1);
      else if (f.matches() && type != null) have.add(type + "/" + f.group(1));
    }
    Map<String, List<String>> add = new TreeMap<>();
    for (String l : Files.readAllLines(rtxt)) {
      // The limit of four keeps an int[] value, which holds spaces, in one part.
      String[] p = l.trim().split(" ", 4); // int|int[] type name value
      if (p.length < 3 || have.contains(p[1] + "/" + p[2])) continue;
      add.computeIfAbsent(p[1], k -> new ArrayList<>())
          .add("    public static " + (p[0].equals("int[]") ? "int[] " + p[2] + "={};" : "int " + p[2] + "=0;"));
    }
    int n = 0;
    for (Map.Entry<String, List<String>> e : add.entrySet()) {
      int at = -1;
      for (int i = 0; i < lines.size(); i++) {
        Matcher c = R_CLASS.matcher(lines.get(i));
        if (c.matches() && c.group(1).equals(e.getKey())) at = i + 1;
      }
      if (at < 0) { // a type the linked resources have none of: a new inner class before R's end
        at = lines.lastIndexOf("}");
        lines.add(at, "  }");
        lines.add(at, "  public static final class " + e.getKey() + " {");
        // With R's closing brace at index k, the header lands at k and "  }" at k+1, and at
        // becomes k+1, so the fields go between them.
        at++;
      }
      lines.addAll(at, e.getValue());
      n += e.getValue().size();
    }
    // Overwrites the generated R.java, the file main later copies to gen.
    Files.write(rjava, lines);
    log(n + " names of " + rtxt.getParent().getFileName() + " that the linked resources lack: id 0");
  }

  // ---------------------------------------------------------------- AARs

  static void unpackAar(Path aar, Path out, Path classesDir, boolean overwrite) throws IOException {
    Files.createDirectories(out);
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        // Only these parts of an AAR are kept; every other entry is ignored.
        if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
          Path dst = safe(out, n);
          Files.createDirectories(dst.getParent());
          try (InputStream in = z.getInputStream(e)) {
            Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
          }
        } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (InputStream in = z.getInputStream(e)) {
            // Nested jars are streamed straight from the AAR into the classes dir without being
            // written out first.
            unpackJar(in, classesDir, overwrite);
          }
        }
      }
    }
  }

  /**
   * Absolute paths of the class-dir files written this run, saved by main so the next run can
   * delete them.
   */
  static final List<String> UNPACKED = new ArrayList<>();

  static void unpackJar(InputStream jar, Path dir, boolean overwrite) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(jar)) {
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("module-info.class") || n.endsWith("/module-info.class")) continue;
      String u = n.toUpperCase(Locale.ROOT);
      // The jar's own manifest and signature files are skipped; comparing upper-cased names
      // catches any letter case, e.g. meta-inf/cert.rsa.
      if (u.equals("META-INF/MANIFEST.MF") || u.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
      Path dst = safe(dir, n);
      // Without overwrite an existing file is kept and, since nothing was written, not recorded.
      if (!overwrite && Files.exists(dst)) continue;
      Files.createDirectories(dst.getParent());
      // Service files are appended to rather than replaced, so provider lines from several jars
      // all stay; the newline keeps the earlier file's last line apart.
      if (n.startsWith("META-INF/services/") && Files.exists(dst)) { // merge service files
        byte[] add = zin.readAllBytes();
        Files.write(dst, ("\n" + new String(add, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8),
            StandardOpenOption.APPEND);
      } else {
        Files.copy(zin, dst, StandardCopyOption.REPLACE_EXISTING);
      }
      // An appended file is recorded again; deleteIfExists in main tolerates the repeat.
      UNPACKED.add(dst.toAbsolutePath().toString());
    }
    }
  }

  static Path safe(Path root, String entry) throws IOException {
    // e.g. root out and entry "../x" normalize to a path beside out, which fails the check below.
    Path p = root.resolve(entry).normalize();
    if (!p.startsWith(root.normalize())) throw new IOException("zip entry outside target: " + entry);
    return p;
  }

  static String manifestPackage(Path manifest) throws Exception {
    Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest.toFile());
    String p = d.getDocumentElement().getAttribute("package");
    // getAttribute returns an empty string for a missing attribute, which is turned into an error
    // here.
    if (p.isEmpty()) throw new IllegalStateException("no package attribute in " + manifest);
    return p;
  }

  // ---------------------------------------------------------------- names in the app's res

  static final Map<String, String> VALUE_TAGS = Map.ofEntries(
      Map.entry("string", "string"), Map.entry("color", "color"), Map.entry("dimen", "dimen"),
      Map.entry("bool", "bool"), Map.entry("integer", "integer"), Map.entry("style", "style"),
      Map.entry("attr", "attr"), Map.entry("declare-styleable", "styleable"),
      Map.entry("plurals", "plurals"), Map.entry("array", "array"), Map.entry("string-array", "array"),
      Map.entry("integer-array", "array"), Map.entry("drawable", "drawable"), Map.entry("fraction", "fraction"));
  /**
   * Matches a quoted "@+id/name", the form layouts use to declare ids inline.
   */
  static final Pattern INLINE_ID = Pattern.compile("\"@\\+id/([A-Za-z0-9_.]+)\"");

  /** type -> (R field name -> resource name): resource names may hold '.', R fields have '_'. */
  static Map<String, Map<String, String>> scanResourceNames(Path res) throws Exception {
    Map<String, Map<String, String>> m = new HashMap<>();
    // A missing res folder gives an empty map.
    if (!Files.isDirectory(res)) return m;
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    for (Path dir : dirs) {
      // The type is the folder name before its first '-', e.g. drawable-hdpi gives drawable and
      // values-zh gives values.
      String type = dir.getFileName().toString().split("-")[0];
      List<Path> files;
      try (Stream<Path> s = Files.list(dir)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
      for (Path file : files) {
        String fn = file.getFileName().toString();
        if (type.equals("values")) {
          if (!fn.endsWith(".xml")) continue;
          Element root = f.newDocumentBuilder().parse(file.toFile()).getDocumentElement();
          // Only direct children of the root element are resources; nested tags are read below.
          for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) continue;
            Element e = (Element) n;
            String tag = e.getTagName(), name = e.getAttribute("name");
            if (name.isEmpty()) continue;
            // An item tag names its type in its type attribute; other tags are looked up in
            // VALUE_TAGS, and unknown ones are skipped.
            String t = tag.equals("item") ? e.getAttribute("type") : VALUE_TAGS.get(tag);
            if (t == null || t.isEmpty()) continue;
            put(m, t, name);
            for (String sym : List.of("enum", "flag")) { // aapt2 makes an id of each enum and flag name
              NodeList syms = e.getElementsByTagName(sym);
              for (int i = 0; i < syms.getLength(); i++) put(m, "id", ((Element) syms.item(i)).getAttribute("name"));
            }
            if (tag.equals("declare-styleable")) {
              NodeList attrs = e.getElementsByTagName("attr");
              for (int i = 0; i < attrs.getLength(); i++) {
                String an = ((Element) attrs.item(i)).getAttribute("name");
                // Attributes with a package prefix, such as android:text, belong to another
                // package and are not declared here.
                if (!an.contains(":")) put(m, "attr", an);
              }
            }
          }
        } else {
          // The name is the file name up to its first '.', e.g. ic_back.9.png gives ic_back.
          put(m, type, fn.substring(0, fn.indexOf('.') < 0 ? fn.length() : fn.indexOf('.')));
          if (fn.endsWith(".xml")) {
            Matcher mm = INLINE_ID.matcher(Files.readString(file));
            while (mm.find()) put(m, "id", mm.group(1));
          }
        }
      }
    }
    return m;
  }

  static void put(Map<String, Map<String, String>> m, String type, String name) {
    // Puts the resource name in R field form, e.g. Theme.App.Dark becomes Theme_App_Dark;
    // putIfAbsent keeps the first resource name seen for a field.
    m.computeIfAbsent(type, k -> new HashMap<>()).putIfAbsent(name.replaceAll("[.:-]", "_"), name);
  }

  // ---------------------------------------------------------------- R.java and R.txt

  static class RJava {
    /**
     * Type to field to value, in file order.
     */
    final LinkedHashMap<String, LinkedHashMap<String, Integer>> ints = new LinkedHashMap<>();
    /**
     * Keyed by field name alone; verify looks arrays up the same way.
     */
    final LinkedHashMap<String, int[]> arrays = new LinkedHashMap<>();

    static RJava parse(Path p) throws IOException {
      RJava r = new RJava();
      String cur = null;
      for (String line : Files.readAllLines(p)) {
        Matcher m;
        // lookingAt lets a line carry text after the match, such as a trailing comment.
        if ((m = CLASS.matcher(line)).lookingAt()) { cur = m.group(1); continue; }
        // Fields before the first class header are ignored.
        if (cur == null) continue;
        if ((m = INT.matcher(line)).lookingAt()) {
          r.ints.computeIfAbsent(cur, k -> new LinkedHashMap<>()).put(m.group(1), parseInt(m.group(2)));
        } else if ((m = ARR.matcher(line)).lookingAt()) {
          r.arrays.put(m.group(1), Arrays.stream(m.group(2).split(",")).map(String::trim)
              .filter(s -> !s.isEmpty()).mapToInt(AndroidResources::parseInt).toArray());
        }
      }
      return r;
    }

  }

  static int parseInt(String s) {
    // Hex is read as a long and cast, so values at or above 0x80000000 keep their bits, e.g.
    // 0xffffffff gives -1.
    return s.startsWith("0x") ? (int) Long.parseLong(s.substring(2), 16) : Integer.parseInt(s);
  }

  static int verify(RJava want, Path rtxt) throws IOException {
    Map<String, Integer> got = new HashMap<>();
    Map<String, int[]> gotArr = new HashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      // The limit of four keeps an array's brace list in one part.
      String[] p = line.trim().split("\\s+", 4);
      if (p.length < 4) continue;
      // Styleable index values in R.txt are plain decimals; every other int goes through parseInt.
      if (p[0].equals("int")) got.put(p[1] + "/" + p[2], p[1].equals("styleable") ? Integer.parseInt(p[3]) : parseInt(p[3]));
      else gotArr.put(p[2], Arrays.stream(p[3].replaceAll("[{}\\s]", "").split(","))
          .filter(s -> !s.isEmpty()).mapToInt(AndroidResources::parseInt).toArray());
    }
    // bad counts differing values and fails the build in main; absent counts entries the build
    // lacks and only warns.
    int bad = 0, absent = 0;
    List<String> report = new ArrayList<>();
    for (Map.Entry<String, LinkedHashMap<String, Integer>> t : want.ints.entrySet()) {
      for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
        Integer g = got.get(t.getKey() + "/" + e.getKey());
        if (g == null) absent++;
        else if (!g.equals(e.getValue())) {
          bad++;
          // At most 20 int mismatches are listed; every array mismatch is.
          if (report.size() < 20) report.add(String.format("%s/%s R.java=0x%08x built=0x%08x", t.getKey(), e.getKey(), e.getValue(), g));
        }
      }
    }
    for (Map.Entry<String, int[]> e : want.arrays.entrySet()) {
      int[] g = gotArr.get(e.getKey());
      if (g == null) absent++;
      else if (!Arrays.equals(g, e.getValue())) {
        bad++;
        report.add("styleable/" + e.getKey() + " arrays differ");
      }
    }
    for (String r : report) log("MISMATCH " + r);
    if (absent > 0) log("WARNING: " + absent + " R.java entries are not in the built resources");
    return bad;
  }

  /**
   * aapt2 writes entry names as UTF-8 without the zip "language encoding" flag (bit 11), so readers that honour the
   * flag (Robolectric's asset reader) decode the app's non-ASCII asset names as ISO-8859-1 and can't open them.
   * Sets the flag in every local and central header; names, data and CRCs stay as they are.
   */
  static void markUtf8Names(Path apk) throws IOException {
    byte[] data = Files.readAllBytes(apk);
    ByteBuffer bb = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    // The end record is at least 22 bytes long, so the search starts 22 bytes from the end and
    // moves back over any archive comment.
    int eocd = data.length - 22;
    while (eocd >= 0 && bb.getInt(eocd) != 0x06054b50) eocd--;
    if (eocd < 0) throw new IOException("no end of central directory in " + apk);
    // Entry count at offset 10 of the end record and central directory start at offset 16, as the
    // ZIP format lays them out.
    int n = bb.getShort(eocd + 10) & 0xffff;
    for (int i = 0, cd = bb.getInt(eocd + 16); i < n; i++) {
      if (bb.getInt(cd) != 0x02014b50) throw new IOException("bad central directory in " + apk);
      // Bit 11 is set in the central header's flags at offset 8 and in the local header's flags at
      // offset 6; no length changes, so every offset stays valid.
      bb.putShort(cd + 8, (short) (bb.getShort(cd + 8) | 0x0800));
      int local = bb.getInt(cd + 42);
      bb.putShort(local + 6, (short) (bb.getShort(local + 6) | 0x0800));
      // A central header is 46 bytes plus its name, extra and comment lengths, stored at offsets
      // 28, 30 and 32.
      cd += 46 + (bb.getShort(cd + 28) & 0xffff) + (bb.getShort(cd + 30) & 0xffff) + (bb.getShort(cd + 32) & 0xffff);
    }
    Files.write(apk, data);
  }

  // ---------------------------------------------------------------- helpers

  static void run(List<String> cmd) throws IOException, InterruptedException {
    // stderr merges into stdout so one stream holds all output; reading it before waitFor keeps a
    // full pipe from stalling the child.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String outText = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // Output is printed on a non-zero exit, otherwise only with verbose=true.
    if (rc != 0) {
      System.out.print(outText);
      throw new IllegalStateException("exit " + rc + ": " + String.join(" ", cmd));
    }
    if (!outText.isBlank() && Boolean.parseBoolean(o("verbose", "false"))) System.out.print(outText);
  }

  static boolean hasFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return false;
    // Walks the whole tree, so a file in a subfolder counts.
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void copyTree(Path from, Path to, boolean overwrite) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // The relative path is resolved as a string, so from and to may be on different file
        // systems.
        Path dst = to.resolve(from.relativize(p).toString());
        if (Files.exists(dst) && !overwrite) continue;
        Files.createDirectories(dst.getParent());
        Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order deletes children before their folders.
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
