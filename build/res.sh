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
import glob, os, re, sys, zipfile
aar, classes = sys.argv[1], sys.argv[2]
for f in glob.glob(os.path.join(aar, '*.aar')):
    d = f[:-4]
    if not os.path.isdir(d) or os.path.getmtime(f) > os.path.getmtime(d):
        with zipfile.ZipFile(f) as z:
            z.extractall(d)
        os.utime(d)
stamp = os.path.join(aar, '.unpacked')
jars = sorted(glob.glob(os.path.join(aar, '*', 'classes.jar')) + glob.glob(os.path.join(aar, '*', 'libs', '*.jar')))
if not os.path.exists(stamp) or not os.path.isdir(classes) or any(os.path.getmtime(j) > os.path.getmtime(stamp) for j in jars):
    for j in jars:
        with zipfile.ZipFile(j) as src:
            src.extractall(classes, [n for n in src.namelist() if n.endswith('.class')])
    open(stamp, 'w').close()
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
