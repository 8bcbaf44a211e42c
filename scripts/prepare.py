#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks the classes of every AAR that `dependency:list` wrote to target/aars.txt into target/classes
   (test-scoped ones into target/test-classes); module files are renamed per artifact, services files joined.
2. Lays out target/build-src: links to the files that the build lists in build-list/*.txt name
   (paths under src/main/java; a folder stands for every .kt and .java file below it; '#' starts a comment).
3. Runs Debian's aapt over src/main/res and every AAR's res: R.java for the app and every library package,
   and target/resources.ap_ for Robolectric (target/test-classes/com/android/tools/test_config.properties).
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# R packages that the code names and that have no library of their own
MODULE_PACKAGES = ["com.mitenex.saleshistory", "com.mitenex.lightbox", "com.belvomex.capture", "lightbox.feature.items",
                   "com.garbenia.scanner.core.design.system", "app"]


def aars():
    out = []
    for line in open(os.path.join(T, "aars.txt"), encoding="utf-8"):
        m = re.match(r"\s+([^:]+):([^:]+):aar:([^:]+):(\w+):(.+\.aar)", line.rstrip())
        if m:
            out.append((m.group(1), m.group(2), m.group(4), m.group(5)))
    return out


def unpack(group, artifact, scope, path, res_dirs, packages):
    dest = os.path.join(T, "test-classes" if scope == "test" else "classes")
    stamp = os.path.join(T, "aar", f"{group}_{artifact}.done")
    work = os.path.join(T, "aar", f"{group}_{artifact}")
    with zipfile.ZipFile(path) as aar:
        names = aar.namelist()
        if "AndroidManifest.xml" in names:
            manifest = aar.read("AndroidManifest.xml").decode("utf-8", "replace")
            m = re.search(r'package="([^"]+)"', manifest)
            if m:
                packages.add(m.group(1))
        if any(n.startswith("res/") and not n.endswith("/") for n in names):
            res_dirs.append(os.path.join(work, "res"))
        if os.path.exists(stamp):
            return
        for n in names:
            if n.startswith("res/") and not n.endswith("/"):
                aar.extract(n, work)
        jars = [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for j in jars:
            aar.extract(j, work)
            with zipfile.ZipFile(os.path.join(work, j)) as jar:
                for e in jar.infolist():
                    if e.is_dir():
                        continue
                    name = e.filename
                    if name.endswith(".kotlin_module") and name.startswith("META-INF/"):
                        name = f"META-INF/{group}_{artifact}_{os.path.basename(j)[:-4]}.kotlin_module"
                    target = os.path.join(dest, name)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    data = jar.read(e)
                    if name.startswith("META-INF/services/") and os.path.exists(target):
                        with open(target, "ab") as f:
                            f.write(b"\n" + data)
                    else:
                        with open(target, "wb") as f:
                            f.write(data)
    fix_res(os.path.join(work, "res"), KNOWN)
    open(stamp, "w").close()


# aapt v1 (API 29) does not know these: dropped from the unpacked copies only
NEW_ATTRS = re.compile(r'\s+(android:lStar|android:windowSplashScreen\w*|android:enableOnBackInvokedCallback|'
                       r'android:dataExtractionRules|android:windowOptOutEdgeToEdgeEnforcement|android:\w*[Ff]ocusedByDefault\w*)="[^"]*"')
NEW_ITEMS = re.compile(r'\s*<item name="(android:lStar|android:windowSplashScreen\w*|android:windowOptOutEdgeToEdgeEnforcement)"[^>]*>[^<]*</item>')


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)", out))


def fix_res(res, known):
    if not os.path.isdir(res):
        return
    macros = {}
    for d, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(d, f), encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2)
    for d, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(d, f)
            s = open(p, encoding="utf-8").read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
            t = NEW_ATTRS.sub("", t)
            t = re.sub(r'\s*<attr (?:format="[^"]*" )?name="android:(\w+)"\s*/>',
                       lambda m: m.group(0) if m.group(1) in known else "", t)
            t = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: m.group(0) if m.group(1) in known else "", t)
            t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", t)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
            t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", t)
            t = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], t)
            if os.path.basename(d).startswith("layout"):
                t = t.replace('"@id/', '"@+id/')
            t = NEW_ITEMS.sub("", t)
            if t != s:
                open(p, "w", encoding="utf-8").write(t)
    # values-v31+ and similar folders mostly hold attributes aapt v1 cannot link
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))


def listed_files():
    files = []
    for lst in sorted(os.listdir(os.path.join(ROOT, "build-list"))):
        if not lst.endswith(".txt"):
            continue
        for line in open(os.path.join(ROOT, "build-list", lst), encoding="utf-8"):
            entry = line.split("#", 1)[0].strip()
            if not entry:
                continue
            p = os.path.join(SRC, entry)
            if os.path.isdir(p):
                for d, _, fs in os.walk(p):
                    files += [os.path.relpath(os.path.join(d, f), SRC) for f in fs if f.endswith((".kt", ".java"))]
            elif os.path.isfile(p):
                files.append(entry)
            else:
                sys.exit(f"build-list/{lst}: no such file or folder under src/main/java: {entry}")
    return sorted(set(files))


def link_sources():
    out = os.path.join(T, "build-src")
    shutil.rmtree(out, ignore_errors=True)
    for f in listed_files():
        target = os.path.join(out, f)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        os.symlink(os.path.join(SRC, f), target)


def aapt(res_dirs, packages):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    app_res = os.path.join(ROOT, "src", "main", "res")
    cmd = ["aapt", "package", "-f", "-m", "--non-constant-id", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", app_res]
    for r in res_dirs:
        cmd += ["-S", r]
    extra = sorted((packages | set(MODULE_PACKAGES)) - {"com.garbenia.scanner"})
    apk = os.path.join(T, "resources.ap_")
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(extra), "-F", apk]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr[-20000:])
        sys.exit("aapt failed")
    cfg = os.path.join(T, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    with open(cfg, "w") as f:
        f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package=com.garbenia.scanner\n")


def main():
    global KNOWN
    KNOWN = framework_attrs()
    os.makedirs(os.path.join(T, "aar"), exist_ok=True)
    res_dirs, packages = [], set()
    for group, artifact, scope, path in aars():
        unpack(group, artifact, scope, path, res_dirs, packages)
    link_sources()
    aapt(res_dirs, packages)


main()
