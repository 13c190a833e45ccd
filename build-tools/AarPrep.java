/*
 * Runs in one of two modes, chosen by the first argument. In the default mode, main unpacks the
 * archives listed in aars.txt and aars-test.txt and rewrites each unpacked values XML with fixRes.
 * It then gathers every referenced id into a generated ids.xml, merges the library manifest
 * elements into the app manifest, and writes a properties file of -S resource arguments and extra
 * package names. With --r-classes, it reads the app's R.txt and writes one R.java per unpacked
 * library, reusing the app's ids. All output goes through write, which leaves a file alone when
 * its content is unchanged.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build helper run by the pom (JDK only). Unpacks the AARs, makes their res readable by Debian's aapt (v1),
 * merges the manifests, and writes the library R classes from the app's R.txt.
 *
 * AarPrep GEN APP_MANIFEST APP_RES APPLICATION_ID : unpack aars.txt / aars-test.txt under GEN, write
 *   GEN/AndroidManifest.xml, GEN/res-ids and GEN/aapt.properties
 * AarPrep --r-classes R_TXT AAR_DIR OUT_DIR : one R.java per AAR package with a non-empty R.txt
 */
public class AarPrep {
    /**
     * Used with getAttributeNS in mergeInto, so android:name is matched by namespace URI whatever
     * prefix a manifest declares.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public static void main(String[] a) throws Exception {
        // In flag mode, a[1..3] are R_TXT, AAR_DIR and OUT_DIR, and all GEN work is skipped;
        // otherwise a[1] is the app manifest, a[2] the app res directory and a[3] the application
        // id.
        if (a[0].equals("--r-classes")) { rClasses(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3])); return; }
        Path gen = Paths.get(a[0]);
        List<Path> aars = unpack(gen.resolve("aars.txt"), gen.resolve("aar"));
        // Test archives are unpacked but their directories are discarded, so they get no res
        // fixing, no ids, no manifest merge and no aapt arguments.
        unpack(gen.resolve("aars-test.txt"), gen.resolve("aar-test"));
        List<Path> resDirs = new ArrayList<>();
        // A TreeSet keeps the package list sorted and free of duplicates, so the properties line
        // is the same on every run.
        Set<String> packages = new TreeSet<>();
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            // A res directory counts only when it has at least one entry; fixRes rewrites it in
            // place before it is added to the list.
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) { fixRes(res); resDirs.add(res); }
            // getAttribute returns the empty string when a manifest has no package attribute; that
            // value is removed before writing.
            if (Files.exists(aar.resolve("AndroidManifest.xml"))) packages.add(parse(aar.resolve("AndroidManifest.xml")).getDocumentElement().getAttribute("package"));
        }
        // The app's res comes first, followed by the library res directories in sorted archive
        // order; writeIds scans all of them.
        List<Path> allRes = new ArrayList<>(List.of(Paths.get(a[2])));
        allRes.addAll(resDirs);
        writeIds(allRes, gen.resolve("res-ids/values/ids.xml"));
        mergeManifests(Paths.get(a[1]), aars, a[3], gen.resolve("AndroidManifest.xml"));
        StringBuilder args = new StringBuilder();
        for (Path r : resDirs) args.append(" -S ").append(r.toAbsolutePath());
        // Without this, a manifest lacking a package attribute would add an empty item, giving a
        // leading or doubled colon in the joined list.
        packages.remove("");
        // For example, two res directories /g/aar/a.aar/res and /g/aar/b.aar/res give
        // "aapt.res.args=-S /g/aar/a.aar/res -S /g/aar/b.aar/res". Backslashes become forward
        // slashes because a backslash is an escape character in a properties file.
        write(gen.resolve("aapt.properties"), "aapt.res.args=" + args.toString().trim().replace("\\", "/") + "\naapt.extra.packages=" + String.join(":", packages) + "\n");
    }

    /**
     * Returns one directory per listed archive, named after the archive's file name and in
     * file-name order, whether or not the archive was extracted on this run. A missing or blank
     * list gives an empty result.
     */
    static List<Path> unpack(Path list, Path dest) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(list)) return out;
        String cp = Files.readString(list).trim();
        if (cp.isEmpty()) return out;
        // The list is a classpath-style string joined with the platform path separator.
        List<String> files = new ArrayList<>(Arrays.asList(cp.split(File.pathSeparator)));
        // Sorting by file name makes the result independent of the order of entries in the list.
        files.sort(Comparator.comparing(f -> Paths.get(f).getFileName().toString()));
        for (String f : files) {
            Path src = Paths.get(f);
            Path dir = dest.resolve(src.getFileName().toString());
            out.add(dir);
            Path stamp = dir.resolve(".unpacked");
            // The .unpacked stamp is written only after a complete extraction. If it is at least
            // as new as the archive, the archive is skipped; after a failed extraction any old
            // stamp is still older than the archive, so the next run extracts again.
            if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(src)) >= 0) continue;
            try (ZipInputStream zin = new ZipInputStream(new FileInputStream(src.toFile()))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    Path p = dir.resolve(e.getName()).normalize();
                    // An entry whose normalized path leaves the target directory, such as ../x, is
                    // skipped, as is any directory entry; parent directories are created from the
                    // file paths instead.
                    if (!p.startsWith(dir) || e.isDirectory()) continue;
                    // For example, res/values-night-v31/ gives group 2 = 31 and the entry is
                    // dropped, while res/layout-v21/ is kept.
                    Matcher m = Pattern.compile("^res/[a-z]+(-[a-zA-Z0-9+-]+)?-v(\\d+)/").matcher(e.getName());
                    if (m.find() && Integer.parseInt(m.group(2)) > 29) continue;   // framework-res API 29 lacks their attrs
                    Files.createDirectories(p.getParent());
                    // REPLACE_EXISTING lets a new extraction overwrite files from an earlier run;
                    // files that are no longer in the archive are not removed.
                    Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            write(stamp, "");
        }
        return out;
    }

    /** Rewrites aapt2-only forms in values XML so that aapt v1 accepts them. */
    static void fixRes(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Only .xml files whose direct parent directory name starts with values are rewritten,
            // e.g. res/values-de/strings.xml but not res/layout/main.xml.
            for (Path p : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                // For example, <id name="x"/> becomes an id item; an android: attr keeps only its
                // name, whichever order name and format appear in; a dimen whose text ends in %,
                // such as 50%, becomes a fraction item.
                String x = Files.readString(p), y = x
                        .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>")
                        .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>")
                        .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // A file is written only when some replacement changed it, so untouched files keep
                // their timestamps.
                if (!x.equals(y)) Files.writeString(p, y);
            }
        }
    }

    /** Declares every id that any res XML names, so that @id/x before or without @+id/x resolves. */
    static void writeIds(List<Path> resDirs, Path out) throws IOException {
        Set<String> ids = new TreeSet<>();
        // Matches both @id/x and @+id/x; e.g. android:id="@+id/title" adds title.
        Pattern id = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        for (Path r : resDirs) {
            // A missing directory is skipped, so if the app res path does not exist, the ids come
            // from the libraries alone.
            if (!Files.isDirectory(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path p : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = id.matcher(Files.readString(p));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Each id is written once and in sorted order, so an unchanged set of ids produces
        // identical text and write skips the file.
        for (String i : ids) b.append("  <item type=\"id\" name=\"").append(i).append("\"/>\n");
        write(out, b.append("</resources>\n").toString());
    }

    static Document parse(Path p) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required for the getAttributeNS and getNamespaceURI calls in
        // mergeInto and stripTools.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(p.toFile());
    }

    /** App manifest plus the libraries' permissions and application components; same-named ones are unioned. */
    static void mergeManifests(Path app, List<Path> aars, String appId, Path out) throws Exception {
        Document doc = parse(app);
        Element root = doc.getDocumentElement();
        // Library components are appended under the first application element of the app manifest.
        Element application = (Element) root.getElementsByTagName("application").item(0);
        for (Path aar : aars) {
            Path m = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Element lib = parse(m).getDocumentElement();
            for (Node n = lib.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) continue;
                Element e = (Element) n;
                // startsWith also matches tags such as uses-permission-sdk-23; other top-level
                // library elements, like uses-sdk, are not copied.
                if (e.getTagName().startsWith("uses-permission") || e.getTagName().equals("permission")) mergeInto(doc, root, e);
                else if (e.getTagName().equals("application"))
                    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) mergeInto(doc, application, (Element) c);
            }
        }
        // Runs after merging, so tools attributes copied in from the libraries are removed as
        // well.
        stripTools(root);
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer t = tf.newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(w));
        // The placeholder is replaced in the serialized text, so it is filled in wherever it
        // appears, in app and library elements alike.
        write(out, w.toString().replace("${applicationId}", appId));
    }

    /**
     * Two elements count as the same when both the tag and android:name match. The library
     * element's child elements are then merged recursively into the existing one, and its
     * attributes are not copied. For example, a library activity .Main that the app already
     * declares only adds its children. Elements without android:name, such as intent-filter, are
     * always appended.
     */
    static void mergeInto(Document doc, Element parent, Element e) {
        String name = e.getAttributeNS(ANDROID, "name");
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && ((Element) n).getTagName().equals(e.getTagName()) && ((Element) n).getAttributeNS(ANDROID, "name").equals(name)) {
                if (name.isEmpty()) break;
                for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) mergeInto(doc, (Element) n, (Element) c);
                return;
            }
        // importNode with deep set to true copies the whole subtree into the app document, because
        // a DOM node from another Document cannot be appended directly.
        parent.appendChild(doc.importNode(e, true));
    }

    static void stripTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Iterates backwards because removing an attribute shifts the later indexes of the live
        // NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr at = (Attr) attrs.item(i);
            // Removes every attribute in the tools namespace and also the xmlns:tools declaration
            // itself.
            if ("http://schemas.android.com/tools".equals(at.getNamespaceURI()) || "xmlns:tools".equals(at.getName())) e.removeAttributeNode(at);
        }
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) stripTools((Element) c);
    }

    static void rClasses(Path rTxt, Path aarDir, Path outDir) throws Exception {
        Map<String, String> app = new HashMap<>();
        // Keys each app line by type and name; e.g. "int string app_name 0x7f0e0001" is stored
        // under "string app_name". The limit of 4 keeps an int[] value such as "{ a, b }" whole in
        // the fourth field, and lines with fewer than four fields are skipped.
        for (String l : Files.readAllLines(rTxt)) { String[] p = l.split(" ", 4); if (p.length == 4) app.put(p[1] + " " + p[2], l); }
        // Maps package to resource type to declaration lines; the tree collections keep the
        // generated source in a stable order and drop duplicate lines.
        Map<String, Map<String, Set<String>>> packages = new TreeMap<>();
        try (Stream<Path> s = Files.list(aarDir)) {
            for (Path aar : s.sorted().collect(Collectors.toList())) {
                Path r = aar.resolve("R.txt");
                // An archive gets an R class only when it has a non-empty R.txt and a manifest.
                if (!Files.exists(r) || Files.size(r) == 0 || !Files.exists(aar.resolve("AndroidManifest.xml"))) continue;
                String pkg = parse(aar.resolve("AndroidManifest.xml")).getDocumentElement().getAttribute("package");
                for (String l : Files.readAllLines(r)) {
                    String[] p = l.split(" ", 4);
                    // A library entry is kept only if the app has the same type and name.
                    String own = p.length == 4 ? app.get(p[1] + " " + p[2]) : null;
                    if (own == null) continue;   // pruned -v30+ resources
                    String[] q = own.split(" ", 4);
                    // The Java type and value come from the app's line, so the library field
                    // equals the app's id; e.g. the app line "int string lib_title 0x7f0e0042"
                    // yields "public static final int lib_title = 0x7f0e0042;". Archives that
                    // share a package fill one map entry and end up in a single R.java.
                    packages.computeIfAbsent(pkg, k -> new TreeMap<>()).computeIfAbsent(p[1], k -> new TreeSet<>())
                            .add("    public static final " + q[0] + " " + p[2] + " = " + q[3] + ";\n");
                }
            }
        }
        for (Map.Entry<String, Map<String, Set<String>>> e : packages.entrySet()) {
            StringBuilder b = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            e.getValue().forEach((t, body) -> b.append("  public static final class ").append(t).append(" {\n").append(String.join("", body)).append("  }\n"));
            // The package becomes the directory path, e.g. com.example.lib is written to
            // OUT_DIR/com/example/lib/R.java.
            write(outDir.resolve(e.getKey().replace('.', '/') + "/R.java"), b.append("}\n").toString());
        }
    }

    static void write(Path p, String s) throws IOException {
        Files.createDirectories(p.getParent());
        // An identical existing file is left untouched, so its timestamp does not change.
        if (Files.exists(p) && Files.readString(p).equals(s)) return;
        Files.writeString(p, s, StandardCharsets.UTF_8);
    }
}
