#!/usr/bin/env python3
"""Computes the flat list of AAR and jar dependencies the pom declares (highest version wins,
as Gradle picks), from the top-level coordinates below. Prints the <dependency> elements.
Run it again when a top-level version changes:  python3 build/deps.py > /tmp/deps.xml"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
CACHE = os.path.expanduser("~/.cache/pomcache")
TOP = """
androidx.appcompat:appcompat:1.6.1
com.google.android.material:material:1.11.0
androidx.constraintlayout:constraintlayout:2.1.4
androidx.recyclerview:recyclerview:1.3.2
androidx.activity:activity-ktx:1.8.2
androidx.fragment:fragment-ktx:1.6.2
androidx.core:core-ktx:1.12.0
androidx.lifecycle:lifecycle-runtime-ktx:2.6.2
androidx.lifecycle:lifecycle-viewmodel-ktx:2.6.2
androidx.lifecycle:lifecycle-process:2.6.2
androidx.room:room-runtime:2.6.1
androidx.room:room-ktx:2.6.1
androidx.datastore:datastore-preferences:1.0.0
androidx.viewpager2:viewpager2:1.0.0
androidx.swiperefreshlayout:swiperefreshlayout:1.1.0
androidx.cardview:cardview:1.0.0
androidx.exifinterface:exifinterface:1.3.7
androidx.work:work-runtime:2.9.1
androidx.databinding:viewbinding:8.5.2
com.yalantis:ucrop:2.2.0
de.hdodenhof:circleimageview:3.1.0
androidx.annotation:annotation-jvm:1.6.0
id.zelory:compressor:3.0.1
com.google.dagger:hilt-android:2.51
com.github.bumptech.glide:glide:4.16.0
com.airbnb.android:lottie:6.4.0
com.hbb20:ccp:2.7.3
com.google.android.gms:play-services-maps:19.0.0
com.google.android.gms:play-services-location:21.0.1
com.google.android.gms:play-services-auth-api-phone:18.0.2
com.google.firebase:firebase-messaging:24.0.1
com.google.firebase:firebase-crashlytics:18.4.3
"""
SKIP = re.compile(r"^(com\.android\.support|org\.jetbrains\.kotlin|org\.jetbrains\.kotlinx|com\.squareup\.okio|com\.squareup\.okhttp3)")

def fetch(path):
    f = os.path.join(CACHE, path.replace("/", "_"))
    if os.path.exists(f):
        d = open(f, "rb").read()
        return d or None
    os.makedirs(CACHE, exist_ok=True)
    try:
        d = urllib.request.urlopen(REPO + "/" + path, timeout=60).read()
    except Exception:
        d = b""
    open(f, "wb").write(d)
    return d or None

def vkey(v):
    return [(int(p) if p.isdigit() else -1, p) for p in re.split(r"[.\-]", v)]

NS = "{http://maven.apache.org/POM/4.0.0}"
def pom(g, a, v):
    d = fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    if not d:
        sys.exit(f"not served: {g}:{a}:{v}")
    root = ET.fromstring(d)
    def t(e, n):
        x = e.find(NS + n)
        return x.text.strip() if x is not None and x.text else None
    props = {"project.version": v, "version": v, "project.groupId": g}
    pe = root.find(NS + "properties")
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()
    def sub(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    pack = t(root, "packaging") or "jar"
    deps, mgmt = [], []
    for sect, out in (("dependencies", deps), ("dependencyManagement/" + NS + "dependencies", mgmt)):
        de = root.find(NS + sect)
        if de is None:
            continue
        for d in de.findall(NS + "dependency"):
            if (t(d, "optional") or "") == "true" or (t(d, "scope") or "compile") not in ("compile", "runtime"):
                continue
            ver = sub(t(d, "version"))
            if not ver:
                continue
            ver = ver.strip("[]()").split(",")[0]
            out.append((sub(t(d, "groupId")), t(d, "artifactId"), ver, t(d, "type")))
    return pack, deps, mgmt

def is_aar(g, a, v, pack):
    if pack == "aar":
        return True
    if pack in ("jar", "bundle"):
        if fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.jar"):
            return False
        return bool(fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.aar"))
    return False

chosen = {}
for line in TOP.split():
    g, a, v = line.split(":")
    chosen[(g, a)] = v
while True:
    want = dict(chosen)
    for (g, a), v in list(chosen.items()):
        pack, deps, mgmt = pom(g, a, v)
        follow = pack == "aar" or g.startswith(("androidx.", "com.google.android", "com.google.firebase"))
        if not follow and g not in ("com.github.bumptech.glide", "com.google.dagger", "com.airbnb.android", "com.hbb20"):
            continue
        for dg, da, dv, _ in deps:
            if SKIP.match(dg):
                continue
            cur = want.get((dg, da))
            if cur is None or vkey(dv) > vkey(cur):
                want[(dg, da)] = dv
        for dg, da, dv, _ in mgmt:
            cur = want.get((dg, da))
            if cur is not None and vkey(dv) > vkey(cur):
                want[(dg, da)] = dv
    if want == chosen:
        break
    chosen = want

for (g, a), v in sorted(chosen.items()):
    pack, _, _ = pom(g, a, v)
    if is_aar(g, a, v, pack):
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    else:
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
