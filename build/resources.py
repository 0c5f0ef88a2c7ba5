#!/usr/bin/env python3
"""Android resource step of the Maven build (Maven's generate-sources phase runs it).

Puts the classes of each AAR on the class path, compiles src/main/res and the AARs' resources
with Debian's aapt2, links them with src/main/AndroidManifest.xml into target/resources.ap_,
writes R for com.gartevia.sdk and for each AAR package that has resources, and tells
Robolectric where the manifest and the resource table are.
Usage: python3 build/resources.py <basedir> [<build directory>]
"""
import os, re, subprocess, sys, zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(BASE, "target")
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
RES = os.path.join(BASE, "src/main/res")
ASSETS = os.path.join(BASE, "src/main/assets")
APP_PACKAGE = "com.gartevia.sdk"
OWN_R = {"com.pelritec", "com.pelritec.game", APP_PACKAGE}


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("failed: %s\n%s%s" % (" ".join(cmd), r.stdout, r.stderr))


def unpack_aars(folder, classes):
    """Unzips each AAR once; its classes.jar and libs/*.jar go into `classes`."""
    found = []
    if not os.path.isdir(folder):
        return found
    for name in sorted(os.listdir(folder)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(T, "aar", name[:-4])
        stamp = os.path.join(out, ".unpacked")
        if not os.path.exists(stamp):
            with zipfile.ZipFile(os.path.join(folder, name)) as z:
                z.extractall(out)
            open(stamp, "w").close()
        found.append(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module") \
                                and not entry.startswith("META-INF/services/"):
                            continue
                        if not os.path.exists(os.path.join(classes, entry)):
                            z.extract(entry, classes)
    return found


def framework_apk():
    """aapt2 links against the framework table of android-all 14 (see shared build notes)."""
    apk = os.path.join(T, "android-fw.apk")
    if os.path.exists(apk):
        return apk
    fw = os.path.join(T, "fw")
    jar = [f for f in os.listdir(fw) if f.endswith(".jar")][0]
    with zipfile.ZipFile(os.path.join(fw, jar)) as src, zipfile.ZipFile(apk, "w") as dst:
        dst.writestr("AndroidManifest.xml", src.read("AndroidManifest.xml"))
        dst.writestr(zipfile.ZipInfo("resources.arsc"), src.read("resources.arsc"), zipfile.ZIP_STORED)
    return apk


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def aar_package(aar):
    text = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', text).group(1)


def write_r(package, names, app, gen):
    by_type = {}
    for kind, rtype, name in names:
        if (rtype, name) in app:
            by_type.setdefault(rtype, []).append(name)
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for name in sorted(set(by_type[rtype])):
            kind, value = app[(rtype, name)]
            java_type = "int[]" if kind == "int[]" else "int"
            lines.append("    public static final %s %s = %s;" % (java_type, name, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    classes = os.path.join(T, "classes")
    test_classes = os.path.join(T, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    aars = unpack_aars(os.path.join(T, "aars"), classes)
    main_names = {os.path.basename(a) for a in aars}
    test_dir = os.path.join(T, "test-aars")
    if os.path.isdir(test_dir):
        for name in os.listdir(test_dir):
            if name[:-4] in main_names:
                os.remove(os.path.join(test_dir, name))
    unpack_aars(test_dir, test_classes)

    flat = os.path.join(T, "flat")
    os.makedirs(flat, exist_ok=True)
    inputs = []
    for aar in aars:
        res = os.path.join(aar, "res")
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(flat, os.path.basename(aar) + ".zip")
            if not os.path.exists(out):
                run("aapt2", "compile", "--legacy", "--dir", res, "-o", out)
            inputs += ["-R", out]
    if os.path.isdir(RES):
        out = os.path.join(flat, "app.zip")
        run("aapt2", "compile", "--dir", RES, "-o", out)
        inputs += ["-R", out]

    gen = os.path.join(T, "generated-sources", "aapt")
    os.makedirs(gen, exist_ok=True)
    target_sdk = re.search(r'targetSdkVersion="(\d+)"', open(MANIFEST, encoding="utf-8").read())
    cmd = ["aapt2", "link", "-o", os.path.join(T, "resources.ap_"), "-I", framework_apk(),
           "--manifest", MANIFEST, "--min-sdk-version", "21",
           "--target-sdk-version", target_sdk.group(1) if target_sdk else "34",
           "--auto-add-overlay", "--no-version-vectors", "--java", gen,
           "--custom-package", APP_PACKAGE, "--output-text-symbols", os.path.join(T, "R.txt")]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    run(*(cmd + inputs))

    app = read_symbols(os.path.join(T, "R.txt"))
    packages = {}
    for aar in aars:
        r_txt = os.path.join(aar, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) and aar_package(aar) not in OWN_R:
            packages.setdefault(aar_package(aar), []).extend(
                (k, t, n) for (t, n), (k, _) in read_symbols(r_txt).items())
    for package, names in packages.items():
        write_r(package, names, app, gen)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\n"
                % (MANIFEST, os.path.join(T, "resources.ap_")))


if __name__ == "__main__":
    main()
