// Android resource/AAR helper for a plain-Maven build (no Gradle, no Android SDK).
// Run as a single-file source program:  java build-tools/AndroidRes.java <command> [options]
//
//   unpack-aars  --classpath-file F --classes-dir D --aar-dir D [--jetifier-core JAR]
//       With --jetifier-core, class files and res XML of libraries built on the old support
//       library are rewritten to the AndroidX names (the type map of Jetifier's default config).
//       F is the output of `dependency:build-classpath` (declaration order). Every *.aar in it
//       is unpacked to D/<artifact-version>/ (res/, assets/, AndroidManifest.xml, R.txt) and
//       its classes.jar + libs/*.jar are unzipped into the classes dir. Writes D/aars.txt.
//
//   jetify-jar   --in JAR --out JAR --jetifier-core JAR
//       A copy of a jar (e.g. an annotation processor) with support-library names, also in string
//       constants, rewritten to AndroidX, as the Android Gradle plugin's Jetifier does.
//
//   resources    --manifest M --res DIR [--res DIR ...] [--assets DIR] --aar-dir D --work W
//                --gen G --framework-res APK [--android-all JAR] [--aapt aapt]
//                [--max-res-api 29] [--test-config FILE] [--r-package PKG ...]
//       Copies app + library res/ into W/res/ rewritten for aapt v1 (Debian's aapt is the
//       Android 10 one: no <macro>, no <id> tag, no "30%" in <dimen>, no duplicate or
//       re-formatted android: attrs in <declare-styleable>, no framework attrs newer than the
//       framework-res.apk given), runs aapt to build W/resources.ap_ and R.txt, then writes
//       R.java for the app package (every symbol) and for every library package (the symbols in
//       that library's R.txt, with the app's final ids), and Robolectric's test_config.properties.
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidRes {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

  public static void main(String[] args) throws Exception {
    if (args.length == 0) die("usage: AndroidRes unpack-aars|resources [options]");
    Map<String, List<String>> o = options(args);
    switch (args[0]) {
      case "unpack-aars" -> unpackAars(o);
      case "resources" -> resources(o);
      case "jetify-jar" -> jetifyJar(o);
      default -> die("unknown command " + args[0]);
    }
  }

  // ---------------------------------------------------------------- unpack-aars
  static void unpackAars(Map<String, List<String>> o) throws IOException {
    Path cpFile = Path.of(one(o, "classpath-file"));
    Path classes = Path.of(one(o, "classes-dir"));
    Path aarDir = Path.of(one(o, "aar-dir"));
    String jc = opt(o, "jetifier-core", null);
    if (jc != null) jetifierTypes(Path.of(jc));
    List<Path> aars = new ArrayList<>();
    for (String e : Files.readString(cpFile).trim().split(Pattern.quote(File.pathSeparator)))
      if (e.endsWith(".aar")) aars.add(Path.of(e.trim()));
    StringBuilder stamp = new StringBuilder();
    for (Path p : aars) stamp.append(p).append(' ').append(Files.size(p)).append('\n');
    Path stampFile = aarDir.resolve("stamp.txt");
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp.toString())
        && Files.isDirectory(classes)) {
      System.out.println("[AndroidRes] AARs unchanged, " + aars.size() + " already unpacked");
      return;
    }
    deleteTree(aarDir);
    Files.createDirectories(aarDir);
    Files.createDirectories(classes);
    StringBuilder index = new StringBuilder();
    Set<String> seenClasses = new HashSet<>();
    int dupes = 0;
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = aarDir.resolve(name);
      String pkg = "";
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
              for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                String cn = c.getName();
                if (c.isDirectory() || cn.startsWith("META-INF/") || cn.endsWith("module-info.class")) continue;
                if (!seenClasses.add(cn)) { dupes++; continue; }
                Path t = safe(classes, cn);
                Files.createDirectories(t.getParent());
                if (cn.endsWith(".class") && !cn.matches("(androidx|android/support|com/google/android/material)/.*"))
                  Files.write(t, jetify(in.readAllBytes()));
                else Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
              }
            }
          } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml")
              || n.equals("R.txt") || n.equals("public.txt")) {
            Path t = safe(dir, n);
            Files.createDirectories(t.getParent());
            try (InputStream in = z.getInputStream(e)) {
              byte[] b = in.readAllBytes();
              if (n.startsWith("res/") && n.endsWith(".xml") && !JETIFIER.isEmpty()) {
                String x = new String(b, StandardCharsets.UTF_8);
                if (x.contains("android.support.")) b = jetifyNames(x, '.').getBytes(StandardCharsets.UTF_8);
              }
              Files.write(t, b);
            }
          }
        }
      }
      Path mf = dir.resolve("AndroidManifest.xml");
      if (Files.exists(mf)) {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(mf));
        if (m.find()) pkg = m.group(1);
      }
      index.append(name).append('\t').append(pkg).append('\n');
    }
    Files.writeString(aarDir.resolve("aars.txt"), index.toString());
    Files.writeString(stampFile, stamp.toString());
    System.out.println("[AndroidRes] unpacked " + aars.size() + " AARs into " + aarDir
        + (dupes > 0 ? " (" + dupes + " duplicate class entries skipped)" : ""));
  }

  // ---------------------------------------------------------------- jetify
  /** support-library type (a/b/C) -> AndroidX type, from Jetifier's default.generated.config. */
  static final Map<String, String> JETIFIER = new HashMap<>();
  static final Pattern SUPPORT_TYPE = Pattern.compile("android/(support|arch)/[A-Za-z0-9_/$]+");
  static final Pattern SUPPORT_NAME = Pattern.compile("android\\.(support|arch)\\.[A-Za-z0-9_.$]+");

  static void jetifierTypes(Path jar) throws IOException {
    try (ZipFile z = new ZipFile(jar.toFile())) {
      String cfg = new String(z.getInputStream(z.getEntry("default.generated.config")).readAllBytes(), StandardCharsets.UTF_8);
      int from = cfg.indexOf("\"types\"", cfg.indexOf("\"map\"")), to = cfg.indexOf("}", from);
      Matcher m = Pattern.compile("\"(android/[^\"]+)\":\\s*\"([^\"]+)\"").matcher(cfg.substring(from, to));
      while (m.find()) JETIFIER.put(m.group(1), m.group(2));
    }
  }

  /** Rewrites support-library names in a class file's constant pool (Utf8 entries). */
  static byte[] jetify(byte[] b) throws IOException {
    if (JETIFIER.isEmpty() || !new String(b, StandardCharsets.ISO_8859_1).contains("android")) return b;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length + 256);
    DataOutputStream out = new DataOutputStream(bo);
    out.writeInt(in.readInt()); out.writeInt(in.readInt());
    int n = in.readUnsignedShort();
    out.writeShort(n);
    for (int i = 1; i < n; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1 -> {
          byte[] u = new byte[in.readUnsignedShort()];
          in.readFully(u);
          String v = new String(u, StandardCharsets.ISO_8859_1);
          if (v.contains("android/")) v = jetifyNames(v, '/');
          if (v.contains("android.")) v = jetifyNames(v, '.');
          u = v.getBytes(StandardCharsets.ISO_8859_1);
          out.writeShort(u.length); out.write(u);
        }
        case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
        case 5, 6 -> { out.writeLong(in.readLong()); i++; }
        case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
        case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
        default -> throw new IOException("bad constant pool tag " + tag);
      }
    }
    in.transferTo(out);
    return bo.toByteArray();
  }

  static void jetifyJar(Map<String, List<String>> o) throws IOException {
    jetifierTypes(Path.of(one(o, "jetifier-core")));
    Path out = Path.of(one(o, "out"));
    Files.createDirectories(out.toAbsolutePath().getParent());
    try (ZipFile z = new ZipFile(one(o, "in")); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(out))) {
      for (ZipEntry e : Collections.list(z.entries())) {
        byte[] b = z.getInputStream(e).readAllBytes();
        zo.putNextEntry(new ZipEntry(e.getName()));
        zo.write(e.getName().endsWith(".class") ? jetify(b) : b);
      }
    }
  }

  static String jetifyNames(String v, char sep) {
    Matcher m = (sep == '/' ? SUPPORT_TYPE : SUPPORT_NAME).matcher(v);
    StringBuilder sb = new StringBuilder();
    boolean changed = false;
    while (m.find()) {
      String t = m.group().replace('.', '/'), outer = t, inner = "";
      int d = t.indexOf('$');
      if (d > 0) { outer = t.substring(0, d); inner = t.substring(d); }
      String r = JETIFIER.get(outer);
      if (r != null) changed = true;
      r = r != null ? r + inner : t;
      m.appendReplacement(sb, Matcher.quoteReplacement(sep == '/' ? r : r.replace('/', '.')));
    }
    if (!changed) return v;
    m.appendTail(sb);
    return sb.toString();
  }

  // ---------------------------------------------------------------- resources
  static Set<String> fwAttrs;
  static Map<String, String> macros = new HashMap<>();
  static Set<String> definedAttrs = new HashSet<>();
  static Set<String> referencedAttrs = new TreeSet<>();
  /** styleable name -> android attr names removed from it because framework-res lacks them. */
  static Map<String, Set<String>> droppedFrameworkAttrs = new TreeMap<>();
  static int droppedXmlAttrs = 0, skippedDirs = 0;

  static void resources(Map<String, List<String>> o) throws Exception {
    Path manifest = Path.of(one(o, "manifest")).toAbsolutePath();
    Path work = Path.of(one(o, "work")).toAbsolutePath();
    Path gen = Path.of(one(o, "gen")).toAbsolutePath();
    Path aarDir = Path.of(one(o, "aar-dir")).toAbsolutePath();
    Path fw = Path.of(one(o, "framework-res")).toAbsolutePath();
    String aapt = opt(o, "aapt", "aapt");
    int maxApi = Integer.parseInt(opt(o, "max-res-api", "29"));
    if (!Files.exists(fw)) die(fw + " not found: run scripts/install-android-tools.sh (apt-get install aapt android-framework-res)");

    long t0 = System.currentTimeMillis();
    fwAttrs = frameworkAttrs(aapt, fw, work);

    // inputs: app res dirs first (they win), then libraries in classpath order
    List<Path> inputs = new ArrayList<>();
    List<String> names = new ArrayList<>();
    for (String r : o.getOrDefault("res", List.of())) {
      Path p = Path.of(r).toAbsolutePath();
      if (Files.isDirectory(p)) { inputs.add(p); names.add("app-" + inputs.size()); }
    }
    List<String[]> libs = new ArrayList<>();
    for (String line : Files.readAllLines(aarDir.resolve("aars.txt"))) {
      if (line.isBlank()) continue;
      String[] f = line.split("\t", -1);
      libs.add(f);
      Path res = aarDir.resolve(f[0]).resolve("res");
      if (Files.isDirectory(res)) { inputs.add(res); names.add(f[0]); }
    }

    Path resOut = work.resolve("res");
    deleteTree(resOut);
    List<Path> outDirs = new ArrayList<>();
    List<XmlFile> values = new ArrayList<>(), others = new ArrayList<>();
    for (int i = 0; i < inputs.size(); i++) {
      Path out = resOut.resolve(String.format("%02d-%s", i, names.get(i)));
      outDirs.add(out);
      collect(inputs.get(i), out, maxApi, values, others);
    }
    for (XmlFile f : values) rewriteValues(f);          // also gathers macros and attrs
    for (XmlFile f : values) expandMacros(f.doc.getDocumentElement(), f);
    for (XmlFile f : others) rewriteOther(f);
    for (XmlFile f : values) f.write();
    for (XmlFile f : others) f.write();

    // attrs used in <declare-styleable> but defined nowhere (aapt2 tolerates that, aapt v1 not)
    Set<String> undefined = new TreeSet<>(referencedAttrs);
    undefined.removeAll(definedAttrs);
    Path fix = resOut.resolve("zz-fixups");
    outDirs.add(fix);
    Files.createDirectories(fix.resolve("values"));
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String a : undefined) sb.append("    <attr name=\"").append(a).append("\"/>\n");
    Files.writeString(fix.resolve("values/attrs.xml"), sb.append("</resources>\n").toString());

    // aapt
    Path apk = work.resolve("resources.ap_");
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-crunch",
        "-M", manifest.toString(), "-I", fw.toString(), "-F", apk.toString(),
        "-m", "-J", work.resolve("aapt-gen").toString(), "--output-text-symbols", work.toString()));
    String assets = opt(o, "assets", null);
    if (assets != null && Files.isDirectory(Path.of(assets))) { cmd.add("-A"); cmd.add(Path.of(assets).toAbsolutePath().toString()); }
    for (Path d : outDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    Files.createDirectories(work.resolve("aapt-gen"));
    Files.deleteIfExists(apk);
    run(cmd, work);

    // R classes
    Symbols table = Symbols.read(work.resolve("R.txt"));
    patchStyleables(table, opt(o, "android-all", null));
    String appPkg = manifestPackage(manifest);
    deleteTree(gen);
    int missing = 0;
    writeR(gen, appPkg, table, null);
    Set<String> done = new HashSet<>(Set.of(appPkg));
    int written = 1;
    for (String extra : o.getOrDefault("r-package", List.of()))   // the app's module packages that name their own R
      if (done.add(extra)) { writeR(gen, extra, table, null); written++; }
    for (String[] l : libs) {
      Path rtxt = aarDir.resolve(l[0]).resolve("R.txt");
      if (l[1].isEmpty() || !done.add(l[1]) || !Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
      missing += writeR(gen, l[1], table, Symbols.read(rtxt));
      written++;
    }
    // Robolectric: build-system API properties (what the Android Gradle plugin would generate)
    String tc = opt(o, "test-config", null);
    if (tc != null) {
      Path t = Path.of(tc);
      Files.createDirectories(t.getParent());
      Properties p = new Properties();
      p.setProperty("android_merged_manifest", manifest.toString());
      p.setProperty("android_resource_apk", apk.toString());
      p.setProperty("android_custom_package", appPkg);
      try (Writer w = Files.newBufferedWriter(t)) { p.store(w, "generated by AndroidRes"); }
    }
    System.out.printf("[AndroidRes] %d res dirs -> %s; R for %d packages; %d macros expanded; "
            + "%d undefined attrs declared; %d newer-than-framework attrs dropped from styleables (ids restored in R), "
            + "%d from XML; %d version dirs > v%d skipped; %d library symbols absent from the table; %d ms%n",
        outDirs.size(), apk, written, macros.size(), undefined.size(),
        droppedFrameworkAttrs.values().stream().mapToInt(Set::size).sum(), droppedXmlAttrs, skippedDirs, maxApi,
        missing, System.currentTimeMillis() - t0);
  }

  /** Names of the android:attr resources that the given framework-res.apk defines (cached). */
  static Set<String> frameworkAttrs(String aapt, Path fw, Path work) throws Exception {
    Files.createDirectories(work);
    Path cache = work.resolve("framework-attrs.txt");
    String key = fw.toAbsolutePath() + " " + Files.size(fw) + " " + Files.getLastModifiedTime(fw).toMillis();
    if (Files.exists(cache)) {
      List<String> l = Files.readAllLines(cache);
      if (!l.isEmpty() && l.get(0).equals(key)) return new HashSet<>(l.subList(1, l.size()));
    }
    Process p;
    try {
      p = new ProcessBuilder(aapt, "dump", "resources", fw.toString()).redirectErrorStream(true).start();
    } catch (IOException e) {
      die("cannot run " + aapt + " (" + e.getMessage() + "): run scripts/install-android-tools.sh"
          + " (apt-get install aapt android-framework-res)");
      return null;
    }
    Set<String> s = new TreeSet<>();
    Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\S+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = pat.matcher(line);
        if (m.find()) s.add(m.group(1));
      }
    }
    if (p.waitFor() != 0 || s.isEmpty()) die("aapt dump resources " + fw + " failed");
    List<String> out = new ArrayList<>();
    out.add(key);
    out.addAll(s);
    Files.write(cache, out);
    return s;
  }

  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");

  static void collect(Path in, Path out, int maxApi, List<XmlFile> values, List<XmlFile> others) throws Exception {
    try (DirectoryStream<Path> dirs = Files.newDirectoryStream(in)) {
      for (Path d : dirs) {
        if (!Files.isDirectory(d)) continue;
        String q = d.getFileName().toString();
        Matcher m = VERSION_QUALIFIER.matcher(q);
        if (m.find() && Integer.parseInt(m.group(1)) > maxApi) { skippedDirs++; continue; }
        Path od = out.resolve(q);
        Files.createDirectories(od);
        boolean isValues = q.equals("values") || q.startsWith("values-");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(d)) {
          for (Path f : files) {
            Path of = od.resolve(f.getFileName().toString());
            if (f.toString().endsWith(".xml")) {
              XmlFile x = new XmlFile(f, of);
              if (isValues) { x.parse(); values.add(x); }
              else others.add(x);
            } else {
              Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING);
            }
          }
        }
      }
    }
  }

  static void rewriteValues(XmlFile f) {
    Element root = f.doc.getDocumentElement();
    for (Element e : children(root)) {
      String tag = e.getTagName(), name = e.getAttribute("name");
      switch (tag) {
        case "macro" -> { macros.put(name, e.getTextContent().trim()); remove(e); f.modified = true; }
        case "id" -> {
          Element item = f.doc.createElement("item");
          item.setAttribute("type", "id");
          item.setAttribute("name", name);
          root.replaceChild(item, e);
          f.modified = true;
        }
        case "dimen" -> {
          if (e.getTextContent().trim().endsWith("%")) {
            Element item = f.doc.createElement("item");
            item.setAttribute("type", "dimen");
            item.setAttribute("name", name);
            item.setTextContent(e.getTextContent());
            root.replaceChild(item, e);
            f.modified = true;
          }
        }
        case "attr" -> { if (!name.startsWith("android:")) definedAttrs.add(name); }
        case "declare-styleable" -> {
          Map<String, Element> seen = new HashMap<>();
          for (Element a : children(e)) {
            if (!a.getTagName().equals("attr")) continue;
            String an = a.getAttribute("name");
            boolean defines = a.hasAttribute("format") || !children(a).isEmpty();
            if (an.startsWith("android:")) {
              if (!fwAttrs.contains(an.substring(8))) {
                droppedFrameworkAttrs.computeIfAbsent(name, k -> new TreeSet<>()).add(an.substring(8));
                remove(a); f.modified = true; continue;
              }
              if (a.hasAttribute("format")) { a.removeAttribute("format"); f.modified = true; }
              defines = false;
            }
            Element prev = seen.get(an);
            if (prev != null) {           // duplicate attr in one styleable: keep the defining one
              if (defines && !(prev.hasAttribute("format") || !children(prev).isEmpty())) { remove(prev); seen.put(an, a); }
              else remove(a);
              f.modified = true;
            } else {
              seen.put(an, a);
            }
            if (an.startsWith("android:")) continue;
            if (defines) definedAttrs.add(an); else referencedAttrs.add(an);
          }
        }
        case "style" -> {
          for (Element item : children(e)) {
            String in = item.getAttribute("name");
            if (in.startsWith("android:") && !fwAttrs.contains(in.substring(8))) { remove(item); droppedXmlAttrs++; f.modified = true; }
          }
        }
        default -> { }
      }
    }
  }

  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static String expand(String v, int depth) {
    if (!v.contains("@macro/")) return v;
    if (depth > 20) die("macro recursion: " + v);
    Matcher m = MACRO_REF.matcher(v);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String val = macros.get(m.group(1));
      if (val == null) die("undefined macro @macro/" + m.group(1));
      m.appendReplacement(sb, Matcher.quoteReplacement(expand(val, depth + 1)));
    }
    return m.appendTail(sb).toString();
  }

  static void expandMacros(Node n, XmlFile f) {
    if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
      String v = n.getNodeValue();
      if (v.contains("@macro/")) { n.setNodeValue(expand(v, 0)); f.modified = true; }
      return;
    }
    if (n instanceof Element e) {
      NamedNodeMap at = e.getAttributes();
      for (int i = 0; i < at.getLength(); i++) {
        Attr a = (Attr) at.item(i);
        if (a.getValue().contains("@macro/")) { a.setValue(expand(a.getValue(), 0)); f.modified = true; }
      }
    }
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) expandMacros(c, f);
  }

  static final Pattern ANDROID_ATTR_USE = Pattern.compile("\\sandroid:([A-Za-z0-9_]+)\\s*=");

  /** layouts, drawables, colors, menus...: only parsed when they need a change. */
  static void rewriteOther(XmlFile f) throws Exception {
    String text = Files.readString(f.src);
    boolean needs = text.contains("@id/") || text.contains("@macro/");
    Matcher m = ANDROID_ATTR_USE.matcher(text);
    while (!needs && m.find()) needs = !fwAttrs.contains(m.group(1));
    if (!needs) return;
    f.parse();
    fixAttrs(f.doc.getDocumentElement(), f);
    expandMacros(f.doc.getDocumentElement(), f);
  }

  static void fixAttrs(Element e, XmlFile f) {
    NamedNodeMap at = e.getAttributes();
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) at.item(i);
      if (ANDROID_NS.equals(a.getNamespaceURI()) && !fwAttrs.contains(a.getLocalName())) {
        e.removeAttributeNode(a); droppedXmlAttrs++; f.modified = true; continue;
      }
      // aapt v1 resolves @id/x only if x was already created; @+id/ is harmless and order-free
      if (a.getValue().startsWith("@id/")) { a.setValue("@+id/" + a.getValue().substring(4)); f.modified = true; }
    }
    for (Element c : children(e)) fixAttrs(c, f);
  }

  // ---------------------------------------------------------------- R.txt / R.java
  static final class Symbols {
    /** type -> name -> value (hex string) for plain ints. */
    final Map<String, Map<String, String>> ints = new TreeMap<>();
    /** styleable name -> ordered attr ids. */
    final Map<String, List<Integer>> arrays = new TreeMap<>();
    /** styleable name -> child name (e.g. "Foo_bar") -> index. */
    final Map<String, Map<String, Integer>> children = new TreeMap<>();

    static Symbols read(Path p) throws IOException {
      Symbols s = new Symbols();
      String current = null;                 // R.txt lists a styleable's index fields right after its array
      for (String line : Files.readAllLines(p)) {
        if (line.isBlank()) continue;
        String[] f = line.trim().split("\\s+", 4);
        if (f[0].equals("int[]")) {
          List<Integer> ids = new ArrayList<>();
          String body = f.length > 3 ? f[3].replaceAll("[{}\\s]", "") : "";
          for (String v : body.split(",")) if (!v.isEmpty()) ids.add(parseInt(v));
          s.arrays.put(f[2], ids);
          s.children.put(f[2], new LinkedHashMap<>());
          current = f[2];
        } else if (f[1].equals("styleable") && current != null && f[2].startsWith(current + "_")) {
          s.children.get(current).put(f[2], parseInt(f[3]));
        } else {
          s.ints.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], f[3]);
        }
      }
      return s;
    }

    static int parseInt(String v) {
      return v.startsWith("0x") ? Integer.parseUnsignedInt(v.substring(2), 16) : Integer.parseInt(v);
    }
  }

  /** Put back framework attrs that aapt v1's framework-res lacks (e.g. android:lStar, API 31) with their real ids. */
  static void patchStyleables(Symbols t, String androidAll) throws Exception {
    if (droppedFrameworkAttrs.isEmpty()) return;
    Map<String, Integer> ids = new HashMap<>();
    if (androidAll != null && Files.exists(Path.of(androidAll))) {
      try (URLClassLoader cl = new URLClassLoader(new URL[] {Path.of(androidAll).toUri().toURL()}, null)) {
        Class<?> c = Class.forName("android.R$attr", false, cl);
        for (java.lang.reflect.Field fl : c.getFields())
          if (fl.getType() == int.class) ids.put(fl.getName(), fl.getInt(null));
      }
    }
    for (Map.Entry<String, Set<String>> e : droppedFrameworkAttrs.entrySet()) {
      String sty = e.getKey();
      List<Integer> arr = t.arrays.get(sty);
      if (arr == null) continue;                          // styleable lost to an overriding one
      Map<String, Integer> ch = t.children.get(sty);
      List<Map.Entry<String, Integer>> entries = new ArrayList<>();
      for (Map.Entry<String, Integer> c : ch.entrySet()) entries.add(Map.entry(c.getKey(), arr.get(c.getValue())));
      for (String a : e.getValue()) {
        Integer id = ids.get(a);
        if (id == null) { System.out.println("[AndroidRes] warning: no id for android:" + a + " (give --android-all)"); continue; }
        entries.add(Map.entry(sty + "_android_" + a, id));
      }
      entries.sort((x, y) -> Integer.compareUnsigned(x.getValue(), y.getValue()));
      arr.clear(); ch.clear();
      for (int i = 0; i < entries.size(); i++) { arr.add(entries.get(i).getValue()); ch.put(entries.get(i).getKey(), i); }
    }
  }

  /** Writes PKG.R with all symbols of {@code table}, or only those listed in {@code only}. Returns # missing. */
  static int writeR(Path gen, String pkg, Symbols table, Symbols only) throws IOException {
    int missing = 0;
    StringBuilder sb = new StringBuilder();
    sb.append("// Generated by build-tools/AndroidRes.java from aapt's R.txt. Do not edit.\n");
    sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    Set<String> types = new TreeSet<>(table.ints.keySet());
    types.add("styleable");
    if (only != null) { types = new TreeSet<>(only.ints.keySet()); if (!only.arrays.isEmpty()) types.add("styleable"); }
    for (String type : types) {
      StringBuilder body = new StringBuilder();
      Map<String, String> all = table.ints.getOrDefault(type, Map.of());
      Set<String> names = only == null ? all.keySet() : only.ints.getOrDefault(type, Map.of()).keySet();
      for (String n : names) {
        String v = all.get(n);
        if (v == null) { missing++; v = "0"; }
        body.append("    public static final int ").append(n).append(" = ").append(v).append(";\n");
      }
      if (type.equals("styleable")) {
        Set<String> arrays = only == null ? table.arrays.keySet() : only.arrays.keySet();
        for (String a : arrays) {
          List<Integer> ids = table.arrays.get(a);
          if (ids == null) { missing++; continue; }
          body.append("    public static final int[] ").append(a).append(" = {");
          for (int i = 0; i < ids.size(); i++) body.append(i == 0 ? " " : ", ").append(String.format("0x%08x", ids.get(i)));
          body.append(" };\n");
          Map<String, Integer> ch = table.children.get(a);
          Set<String> wanted = only == null ? ch.keySet() : only.children.get(a).keySet();
          Set<String> all2 = new LinkedHashSet<>(wanted);
          all2.addAll(ch.keySet());              // include restored framework attrs too
          for (String c : all2) {
            Integer idx = ch.get(c);
            if (idx == null) { missing++; continue; }
            body.append("    public static final int ").append(c).append(" = ").append(idx).append(";\n");
          }
        }
      }
      if (body.length() == 0) continue;
      sb.append("\n  public static final class ").append(type).append(" {\n    private ").append(type).append("() {}\n")
          .append(body).append("  }\n");
    }
    sb.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString());
    return missing;
  }

  // ---------------------------------------------------------------- small helpers
  static final class XmlFile {
    final Path src, dst;
    Document doc;
    boolean modified;
    XmlFile(Path src, Path dst) { this.src = src; this.dst = dst; }
    void parse() throws Exception {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      f.setCoalescing(false);
      doc = f.newDocumentBuilder().parse(src.toFile());
    }
    void write() throws Exception {
      if (doc == null || !modified) { Files.copy(src, dst, StandardCopyOption.REPLACE_EXISTING); return; }
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
      try (OutputStream os = Files.newOutputStream(dst)) { t.transform(new DOMSource(doc), new StreamResult(os)); }
    }
  }

  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element x) l.add(x);
    return l;
  }

  static void remove(Node n) { n.getParentNode().removeChild(n); }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) die("no package= in " + manifest);
    return m.group(1);
  }

  static void run(List<String> cmd, Path dir) throws Exception {
    Process p;
    try {
      p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
    } catch (IOException e) {
      die("cannot run " + cmd.get(0) + " (" + e.getMessage() + "): run scripts/install-android-tools.sh");
      return;
    }
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      die(cmd.get(0) + " failed (exit " + rc + "); command: " + String.join(" ", cmd));
    }
    if (!out.isBlank()) System.out.print(out.lines().filter(l -> !l.isBlank()).limit(50)
        .collect(Collectors.joining("\n", "", "\n")));
  }

  static Path safe(Path base, String entry) throws IOException {
    Path t = base.resolve(entry).normalize();
    if (!t.startsWith(base.normalize())) throw new IOException("bad zip entry " + entry);
    return t;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
    }
  }

  static Map<String, List<String>> options(String[] a) {
    Map<String, List<String>> m = new HashMap<>();
    for (int i = 1; i < a.length; i++) {
      if (!a[i].startsWith("--") || i + 1 >= a.length) die("bad option " + a[i]);
      m.computeIfAbsent(a[i].substring(2), k -> new ArrayList<>()).add(a[++i]);
    }
    return m;
  }

  static String one(Map<String, List<String>> o, String k) {
    List<String> v = o.get(k);
    if (v == null) die("missing --" + k);
    return v.get(v.size() - 1);
  }

  static String opt(Map<String, List<String>> o, String k, String d) {
    List<String> v = o.get(k);
    return v == null ? d : v.get(v.size() - 1);
  }

  static void die(String msg) {
    System.err.println("[AndroidRes] ERROR: " + msg);
    System.exit(1);
  }
}
