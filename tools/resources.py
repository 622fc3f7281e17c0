#!/usr/bin/env python3
"""Build step between Maven's dependency copy and javac (run by exec-maven-plugin).

Unpacks the AAR libraries that maven-dependency-plugin copied to target/aar/{main,test}: their
classes go to target/classes (test-only ones to target/test-aar-classes, which surefire adds). Then aapt compiles the app's
resources over the libraries' ones into target/resources.ap_ (read by Robolectric) and writes the
app's R.java, and each library package gets a small R.java with the app's ids.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_jars(aar, out_dir):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        if entry.endswith(".class"):
                            jar.extract(entry, out_dir)


def fix_res(res_dir):
    """Rewrites the aapt2-only forms that aapt 10 rejects."""
    for folder in os.listdir(res_dir):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res_dir, folder))
            continue
        for name in os.listdir(os.path.join(res_dir, folder)):
            path = os.path.join(res_dir, folder, name)
            if not name.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", new)
            new = re.sub(r'<attr\s+(name="android:[^"]+")\s+format="[^"]*"', r"<attr \1", new)
            if folder.startswith("layout"):
                for used in set(re.findall(r'"@id/([^"]+)"', new)):
                    declared = new.find('"@+id/%s"' % used)
                    if declared > new.find('"@id/%s"' % used):
                        new = new.replace('"@id/%s"' % used, '"@+id/%s"' % used, 1)
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)


def main():
    main_aars = sorted(os.listdir(os.path.join(TARGET, "aar", "main")))
    test_aars = [a for a in sorted(os.listdir(os.path.join(TARGET, "aar", "test"))) if a not in main_aars]
    for aar in test_aars:
        unpack_jars(os.path.join(TARGET, "aar", "test", aar), os.path.join(TARGET, "test-aar-classes"))

    libs = os.path.join(TARGET, "aar-res")
    shutil.rmtree(libs, ignore_errors=True)
    res_args, packages = [], []
    for aar in main_aars:
        path = os.path.join(TARGET, "aar", "main", aar)
        unpack_jars(path, os.path.join(TARGET, "classes"))
        out = os.path.join(libs, aar[:-4])
        with zipfile.ZipFile(path) as z:
            names = z.namelist()
            for name in names:
                if name.startswith("res/") or name in ("R.txt", "AndroidManifest.xml"):
                    z.extract(name, out)
        if os.path.isdir(os.path.join(out, "res")):
            fix_res(os.path.join(out, "res"))
            res_args += ["-S", os.path.join(out, "res")]
        if os.path.exists(os.path.join(out, "R.txt")):
            with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
                package = re.search(r'package="([^"]+)"', f.read()).group(1)
            packages.append((package, os.path.join(out, "R.txt")))

    gen = os.path.join(TARGET, "generated-sources", "r")
    symbols = os.path.join(TARGET, "r-symbols")
    for d in (gen, symbols):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"] + res_args +
                   ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", symbols,
                    "-F", os.path.join(TARGET, "resources.ap_")], check=True)

    app = {}
    with open(os.path.join(symbols, "R.txt"), encoding="utf-8") as f:
        for line in f:
            kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
            app[(rtype, name)] = (kind, value)
    for package, rtxt in packages:
        if package == "com.cz.laxyplayer":
            continue
        types = {}
        with open(rtxt, encoding="utf-8") as f:
            for line in f:
                parts = line.split(" ", 3)
                if len(parts) == 4 and (parts[1], parts[2]) in app:
                    kind, value = app[(parts[1], parts[2])]
                    types.setdefault(parts[1], []).append(
                        "    public static final %s %s = %s;" % (kind, parts[2], value))
        body = "".join("  public static final class %s {\n%s\n  }\n" % (t, "\n".join(v)) for t, v in types.items())
        out = os.path.join(gen, *package.split("."))
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, "R.java"), "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


if __name__ == "__main__":
    sys.exit(main())
