#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (env APP_PACKAGE, FRAMEWORK_RES, BASEDIR, TARGET):
1. unzips each AAR of target/aars into target/aar/<name>/ and its classes.jar (and libs/*.jar) into
   target/classes, so javac, kotlinc and surefire see the library classes;
2. copies each AAR's res/ to target/aar-res/<name>/ with the fix-ups Debian's aapt (v0.2) needs for
   aapt2-era resources (F1-F7 of shared build notes);
3. runs aapt over the app's res and the libraries' res: R.java for the app, resources.ap_ for Robolectric;
4. writes, for every AAR with an R.txt, <package>.R with that R.txt's symbols and their final values."""
import os, re, shutil, subprocess, sys, zipfile
from xml.dom import minidom

APP_PACKAGE = os.environ["APP_PACKAGE"]
FRAMEWORK_RES = os.environ.get("FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")
BASEDIR = os.environ.get("BASEDIR", os.getcwd())
TARGET = os.environ.get("TARGET", os.path.join(BASEDIR, "target"))
AARS = os.path.join(TARGET, "aars")
AAR_DIR = os.path.join(TARGET, "aar")
RES_DIR = os.path.join(TARGET, "aar-res")
CLASSES = os.path.join(TARGET, "classes")
GEN = os.path.join(TARGET, "generated-sources", "r")
COMPAT = os.path.join(RES_DIR, "_compat")


def framework_public():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK_RES], capture_output=True, text=True).stdout
    pub = set()
    for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+): flags=0x([0-9a-f]+)", out):
        if int(m.group(3), 16) & 0x40000000:
            pub.add((m.group(1), m.group(2)))
    return pub


def extract_jar(jar):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n == "META-INF/MANIFEST.MF" or n.endswith("module-info.class") \
                    or n.startswith("META-INF/versions/"):
                continue
            dst = os.path.join(CLASSES, n)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            with open(dst, "wb") as f:
                f.write(z.read(n))


class Fixer:
    def __init__(self, public):
        self.public = public
        self.attrs = public and {n for t, n in public if t == "attr"}
        self.compat_attrs = set()
        self.macros = {}

    def bad_ref(self, value):
        for t, n in re.findall(r"@\+?android:(\w+)/([\w.]+)", value):
            if (t, n) not in self.public:
                return t, n
        return None

    def fix_ref_value(self, value):
        bad = self.bad_ref(value)
        while bad:
            if bad[0] == "color":
                value = value.replace(f"@android:color/{bad[1]}", "#FF808080")
            else:
                return None
            bad = self.bad_ref(value)
        return value

    def values(self, txt):
        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', txt, flags=re.S):
            self.macros[m.group(1)] = m.group(2).strip()
        txt = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', "", txt, flags=re.S)
        txt = re.sub(r'<dimen(\s+name="[^"]+")\s*>\s*(-?[\d.]+%p?)\s*</dimen>',
                     r'<item type="dimen" format="fraction"\1>\2</item>', txt)
        txt = re.sub(r"<id(\s[^>]*?)/>", r'<item type="id"\1/>', txt)
        txt = re.sub(r"<id(\s[^>]*?)>\s*</id>", r'<item type="id"\1/>', txt)

        def styleable(m):
            body = m.group(0)

            def attr(a):
                name = a.group(1)
                if name not in self.attrs:
                    self.compat_attrs.add(name)
                    return f'<attr name="android_{name}"/>'
                return f'<attr name="android:{name}"/>'
            return re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="android:(\w+)"[^>]*?/>', attr, body)
        txt = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, txt, flags=re.S)

        def item(m):
            name, value = m.group(2), m.group(3)
            if name not in self.attrs:
                return ""
            fixed = self.fix_ref_value(value)
            if fixed is None:
                return ""
            return m.group(1) + fixed + m.group(4)
        txt = re.sub(r'(<item\s+name="android:(\w+)"\s*>)(.*?)(</item>)', item, txt, flags=re.S)

        def plain(m):
            fixed = self.fix_ref_value(m.group(2))
            return "" if fixed is None else m.group(1) + fixed + m.group(3)
        txt = re.sub(r'(<item\s+name="[^"]+"\s*>)(@android:[^<]*)(</item>)', plain, txt)
        txt = re.sub(r'(<(?:color|drawable|style)\b[^>]*>)(@android:[^<]*)(</(?:color|drawable|style)>)', plain, txt)
        txt = re.sub(r'(parent=")(@android:[^"]*)(")',
                     lambda m: m.group(0) if self.bad_ref(m.group(2)) is None else "", txt)
        return txt

    def xml(self, txt):
        def attr(m):
            name, value = m.group(1), m.group(2)
            if name not in self.attrs:
                return ""
            fixed = self.fix_ref_value(value)
            return "" if fixed is None else f' android:{name}="{fixed}"'
        txt = re.sub(r'\s+android:(\w+)="([^"]*)"', attr, txt)

        def other(m):
            fixed = self.fix_ref_value(m.group(2))
            return "" if fixed is None else m.group(1) + fixed + '"'
        txt = re.sub(r'(\s+\w+:\w+=")(@android:[^"]*)"', other, txt)
        txt = txt.replace('"@id/', '"@+id/')
        return txt

    def expand_macros(self, txt):
        for _ in range(5):
            new = re.sub(r"@macro/([\w.]+)", lambda m: self.macros.get(m.group(1), m.group(0)), txt)
            if new == txt:
                break
            txt = new
        return txt


def split_aapt_attrs(path):
    """F5: inline <aapt:attr> resources become files of their own."""
    txt = open(path, encoding="utf-8").read()
    if "aapt:attr" not in txt:
        return
    doc = minidom.parseString(txt.encode("utf-8"))
    base = os.path.splitext(os.path.basename(path))[0]
    dirtype = os.path.basename(os.path.dirname(path)).split("-")[0]
    counter = [0]

    def walk(node):
        for child in list(node.childNodes):
            if child.nodeType == child.ELEMENT_NODE and child.tagName == "aapt:attr":
                inner = [c for c in child.childNodes if c.nodeType == c.ELEMENT_NODE][0]
                name = f"{base}__aapt{counter[0]}"
                counter[0] += 1
                for ns in ("xmlns:android", "xmlns:aapt", "xmlns:app"):
                    if doc.documentElement.hasAttribute(ns) and not inner.hasAttribute(ns):
                        inner.setAttribute(ns, doc.documentElement.getAttribute(ns))
                walk(inner)
                with open(os.path.join(os.path.dirname(path), name + ".xml"), "w", encoding="utf-8") as f:
                    f.write('<?xml version="1.0" encoding="utf-8"?>\n' + inner.toxml())
                node.setAttribute(child.getAttribute("name"), f"@{dirtype}/{name}")
                node.removeChild(child)
            elif child.nodeType == child.ELEMENT_NODE:
                walk(child)
    walk(doc.documentElement)
    with open(path, "w", encoding="utf-8") as f:
        f.write(doc.toxml())


def copy_res(name, src, fixer):
    dst = os.path.join(RES_DIR, name)
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for d, _, fs in os.walk(dst):
        for f in fs:
            if f.endswith(".xml"):
                p = os.path.join(d, f)
                txt = open(p, encoding="utf-8").read()
                txt = fixer.values(txt) if os.path.basename(d).startswith("values") else fixer.xml(txt)
                open(p, "w", encoding="utf-8").write(txt)
    return dst


def main():
    os.makedirs(AAR_DIR, exist_ok=True)
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(GEN, exist_ok=True)
    fixer = Fixer(framework_public())
    res_dirs, r_txts = [], []
    for aar in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        out = os.path.join(AAR_DIR, name)
        if not os.path.exists(os.path.join(out, ".done")):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
                z.extractall(out)
            if os.path.exists(os.path.join(out, "classes.jar")):
                extract_jar(os.path.join(out, "classes.jar"))
            for j in sorted(os.listdir(os.path.join(out, "libs"))) if os.path.isdir(os.path.join(out, "libs")) else []:
                if j.endswith(".jar"):
                    extract_jar(os.path.join(out, "libs", j))
            open(os.path.join(out, ".done"), "w").close()
        res = os.path.join(out, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            res_dirs.append((name, res))
        rtxt = os.path.join(out, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkg = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read()).group(1)
            r_txts.append((pkg, rtxt))
    # F2 needs every macro before any file is rewritten: collect them first.
    for _, res in res_dirs:
        for d, _, fs in os.walk(res):
            if os.path.basename(d).startswith("values"):
                for f in fs:
                    fixer.values(open(os.path.join(d, f), encoding="utf-8").read())
    copied = []
    for name, res in res_dirs:
        dst = copy_res(name, res, fixer)
        copied.append(dst)
    for dst in copied:
        for d, _, fs in os.walk(dst):
            for f in list(fs):
                if f.endswith(".xml"):
                    p = os.path.join(d, f)
                    txt = open(p, encoding="utf-8").read()
                    new = fixer.expand_macros(txt)
                    if new != txt:
                        open(p, "w", encoding="utf-8").write(new)
                    if not os.path.basename(d).startswith("values"):
                        split_aapt_attrs(p)
    os.makedirs(os.path.join(COMPAT, "values"), exist_ok=True)
    with open(os.path.join(COMPAT, "values", "attrs.xml"), "w") as f:
        f.write("<resources>\n")
        for a in sorted(fixer.compat_attrs):
            f.write(f'  <attr name="android_{a}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n')
        f.write("</resources>\n")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASEDIR, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK_RES,
           "-S", os.path.join(BASEDIR, "src/main/res")]
    for dst in copied:
        cmd += ["-S", dst]
    cmd += ["-S", COMPAT]
    # The libraries' assets (e.g. libphonenumber's metadata, read by the country picker) go into the
    # APK beside the app's own: aapt takes one assets folder, so they are merged into one.
    merged = os.path.join(TARGET, "merged-assets")
    shutil.rmtree(merged, ignore_errors=True)
    for src in [os.path.join(AAR_DIR, n, "assets") for n in sorted(os.listdir(AAR_DIR))] + \
            [os.path.join(BASEDIR, "src/main/assets")]:
        if os.path.isdir(src):
            shutil.copytree(src, merged, dirs_exist_ok=True)
    if os.path.isdir(merged):
        cmd += ["-A", merged]
    cmd += ["-J", GEN, "--output-text-symbols", TARGET, "-F", os.path.join(TARGET, "resources.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    values = {}
    for line in open(os.path.join(TARGET, "R.txt")):
        parts = line.split(" ", 3)
        values[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    done = {APP_PACKAGE}
    for pkg, rtxt in r_txts:
        if pkg in done:
            continue
        done.add(pkg)
        by_type = {}
        for line in open(rtxt):
            parts = line.split(" ", 3)
            if len(parts) < 4:
                continue
            kind, typ, name = parts[0], parts[1], parts[2]
            v = values.get((typ, name))
            if v is None:
                value = "{ }" if kind == "int[]" else "0"
            else:
                value = v[1]
            by_type.setdefault(typ, []).append((kind, name, value))
        path = os.path.join(GEN, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n")
            for typ, entries in sorted(by_type.items()):
                f.write(f"  public static final class {typ} {{\n")
                for kind, name, value in entries:
                    f.write(f"    public static final {kind} {name} = {value};\n" if kind == "int[]"
                            else f"    public static final int {name} = {value};\n")
                f.write("  }\n")
            f.write("}\n")


if __name__ == "__main__":
    main()
