#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the classes of the AARs into target/classes
# (Maven puts no AAR on a class path),
# compiles src/main/res with the AARs' resources through Debian's aapt (v1) into R.java and
# target/app.ap_, and tells Robolectric where the manifest, resources and assets are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="${1:-$base/target}"
aar="$target/aar"
fw=/usr/share/android-framework-res/framework-res.apk

python3 - "$aar" "$target/classes" <<'PY'
import glob, os, re, struct, sys, zipfile
aar, classes = sys.argv[1], sys.argv[2]
for f in glob.glob(os.path.join(aar, '*.aar')):
    d = f[:-4]
    if not os.path.isdir(d) or os.path.getmtime(f) > os.path.getmtime(d):
        with zipfile.ZipFile(f) as z:
            z.extractall(d)
        os.utime(d)

def frameless_java7_to_java6(b):
    # Umeng's jars (common, push) hold Java 7 (major 51) classes without StackMapTable frames: Android's dex never
    # needed them, but a JVM refuses such a class ("VerifyError: Expecting a stackmap frame at branch target").
    # Marked Java 6 (major 50), the JVM checks them with its older verifier, which needs no frames. Only a Java 7
    # class with no frames at all and nothing newer than Java 6 (no invokedynamic or method-handle constants) is
    # marked; in the other AARs such classes have no branches, and nothing changes for them.
    if len(b) < 10 or b[:4] != b'\xca\xfe\xba\xbe' or struct.unpack('>H', b[6:8])[0] != 51 or b'StackMapTable' in b:
        return b
    n, i, k = struct.unpack('>H', b[8:10])[0], 10, 1
    while k < n:
        t = b[i]
        if t == 1:
            i += 3 + struct.unpack('>H', b[i + 1:i + 3])[0]
        elif t in (3, 4, 9, 10, 11, 12):
            i += 5
        elif t in (5, 6):
            i += 9
            k += 1
        elif t in (7, 8, 19, 20):
            i += 3
        else:  # 15, 16, 17, 18: method handles, method types, (invoke)dynamic: Java 7 proper
            return b
        k += 1
    return b[:6] + struct.pack('>H', 50) + b[8:]
stamp = os.path.join(aar, '.unpacked')
jars = sorted(glob.glob(os.path.join(aar, '*', 'classes.jar')) + glob.glob(os.path.join(aar, '*', 'libs', '*.jar')))
# the stamp names the jars unpacked and how: a jar added since (its date is the one in the AAR) is unpacked too
what = '\n'.join(['frames-v1'] + ['%s %d' % (os.path.relpath(j, aar), os.path.getsize(j)) for j in jars])
old = open(stamp).read() if os.path.exists(stamp) else None
if old != what or not os.path.isdir(classes) or any(os.path.getmtime(j) > os.path.getmtime(stamp) for j in jars):
    for j in jars:
        with zipfile.ZipFile(j) as src:
            for n in src.namelist():
                if n.endswith('.class'):
                    out = os.path.join(classes, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as o:
                        o.write(frameless_java7_to_java6(src.read(n)))
    open(stamp, 'w').write(what)
# aapt v1 knows no <id name=".."/> tags (aapt2 only)
for f in glob.glob(os.path.join(aar, '*', 'res', 'values*', '*.xml')):
    s = open(f, encoding='utf-8').read()
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    if t != s:
        open(f, 'w', encoding='utf-8').write(t)
PY

res_args=(-S "$base/src/main/res")
pkgs=()
for d in "$aar"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  "${res_args[@]}" "${asset_args[@]}" -F "$target/app.ap_"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/app.ap_
android_custom_package=com.bradenix.h5shouyougame
PROPS
