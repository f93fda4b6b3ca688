#!/usr/bin/env python3
"""Android's part of the build, done with Debian's aapt2 (run by Maven at generate-sources).

Usage: resources.py BUILD_DIR BASEDIR EXCLUDES
The AARs are in BUILD_DIR/aar-files (maven-dependency-plugin). This script unpacks them, puts their classes into
BUILD_DIR/classes, links their res/ with src/main/res against framework-res.apk, keeping every id of the
kept src/main/java/com/allevo/clicker/R.java (--stable-ids), and lays the sources to compile in
BUILD_DIR/src-main: src/main/java and stubs/java less EXCLUDES (comma-separated globs), plus the R
classes of the libraries. It also writes Robolectric's test_config.properties.
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

build, base, excludes = sys.argv[1], sys.argv[2], [e.strip() for e in sys.argv[3].split(",") if e.strip()]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_R = "com/allevo/clicker/R.java"
out = lambda *p: os.path.join(build, *p)


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("%s\n%s%s" % (" ".join(cmd[:3]), r.stdout, r.stderr))


def patch_values(text):
    """Rewrites what Debian's aapt2 rejects in library values files."""
    text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = a.group(1)
            if name in seen or name == "android:lStar":
                return ""
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', "", a.group(0), count=1) if name.startswith("android:") else a.group(0)
        return re.sub(r'<attr name="([^"]+)"[^>]*?(/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def compile_aar(name, src):
    flat = out("flat", name + ".zip")
    if os.path.exists(flat):
        return flat
    res = out("aar-res", name)
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(src, res)
    files = glob.glob(os.path.join(res, "**", "*.xml"), recursive=True)
    macros = {}
    for f in files:
        t = open(f, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
            macros[m.group(1)] = m.group(2).strip()
    for f in files:
        t = open(f, encoding="utf-8").read()
        t2 = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", t, flags=re.S)
        t2 = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], t2)
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            t2 = patch_values(t2)
        if t2 != t:
            open(f, "w", encoding="utf-8").write(t2)
    run("aapt2", "compile", "--dir", res, "-o", flat)
    return flat


os.makedirs(out("flat"), exist_ok=True)
os.makedirs(out("classes"), exist_ok=True)
packages, flats = [], []
for aar in sorted(glob.glob(out("aar-files", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    d = out("aar", name)
    if not os.path.isdir(d):
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
    manifest = os.path.join(d, "AndroidManifest.xml")
    if not os.path.exists(manifest):
        continue
    packages.append(re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1))
    for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(out("classes"), [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
        flats.append(compile_aar(name, os.path.join(d, "res")))

run("aapt2", "compile", "--dir", os.path.join(base, "src/main/res"), "-o", out("flat", "app.zip"))

# The kept R.java's ids, as aapt2's stable ids.
ids, kind = [], None
for line in open(os.path.join(base, "src/main/java", APP_R), encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
    m = re.match(r"\s*public static int (\w+) = (0x[0-9a-fA-F]+);", line)
    if m:
        ids.append("com.allevo.clicker:%s/%s = %s" % (kind, m.group(1), m.group(2)))
open(out("stable-ids.txt"), "w").write("\n".join(ids) + "\n")

gen = out("gen-r")
shutil.rmtree(gen, ignore_errors=True)
link = ["aapt2", "link", "-o", out("app.ap_"), "-I", FRAMEWORK, "--manifest", os.path.join(base, "src/main/AndroidManifest.xml"),
        "--java", gen, "--auto-add-overlay", "--warn-manifest-validation", "--non-final-ids", "--stable-ids", out("stable-ids.txt"),
        "--extra-packages", ":".join(packages + ["com.cyvonor.common_view_kit"])]
for f in flats + [out("flat", "app.zip")]:
    link += ["-R", f]
run(*link)
os.remove(os.path.join(gen, APP_R))
for f in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
    t = open(f, encoding="utf-8").read()
    m = re.search(r"public static int ColorStateListItem_lStar=(\d+);", t)
    if m and "ColorStateListItem_android_lStar" not in t:
        t = t.replace(m.group(0), m.group(0) + "\n    public static int ColorStateListItem_android_lStar=%s;" % m.group(1))
        open(f, "w", encoding="utf-8").write(t)

src = out("src-main")
shutil.rmtree(src, ignore_errors=True)
for root in ["src/main/java", "stubs/java"]:
    top = os.path.join(base, root)
    for d, _, names in os.walk(top):
        for n in names:
            rel = os.path.relpath(os.path.join(d, n), top)
            if not any(fnmatch.fnmatch(rel, e) for e in excludes):
                os.makedirs(os.path.join(src, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(d, n), os.path.join(src, rel))
shutil.copytree(gen, src, dirs_exist_ok=True)

cfg = out("test-classes", "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
open(os.path.join(cfg, "test_config.properties"), "w").write(
    "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.allevo.clicker\n"
    % (os.path.abspath(out("app.ap_")), os.path.abspath(os.path.join(base, "src/main/AndroidManifest.xml"))))
