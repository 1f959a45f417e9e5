#!/usr/bin/env bash
# Android build steps for plain Maven + Robolectric (run in generate-sources):
# 1. puts each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes);
# 2. Debian's aapt makes R.java for the app and each library package, and target/resources.ap_;
# 3. writes Robolectric's test_config.properties.
# usage: android-res.sh <basedir> <build-dir> <app-package>
set -euo pipefail
BASE=$1 OUT=$2 APP_PKG=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "run tools/deps.sh first" >&2; exit 1; }
extract() { unzip -qo "$1" -d "$2"; rm -f "$2"/META-INF/MANIFEST.MF "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA; }

mkdir -p "$OUT/aar/test"
for aar in "$OUT"/aar/all/*.aar; do
  [ -f "$OUT/aar/main/$(basename "$aar")" ] || cp -p "$aar" "$OUT/aar/test/"
done
for pair in main:classes test:test-classes; do
  dest=$OUT/${pair#*:}; mkdir -p "$dest"
  for aar in "$OUT/aar/${pair%%:*}"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; extract "$aar" "$dir"
      # aapt1 rejects aapt2's <id name="x"/>
      [ -d "$dir/res" ] && find "$dir/res" -path '*/values*/*.xml' -print0 |
        xargs -0 -r sed -i -E 's#<id[[:space:]]+name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && extract "$jar" "$dest"; done
  done
done

RES=(-S "$BASE/src/main/res") EXTRA=()
for d in $(ls -d "$OUT"/aar/main/*/ "$OUT"/aar/test/*/ | sort); do
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    EXTRA+=("$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')")
  fi
done
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${RES[@]}" \
  -J "$OUT/generated-sources/r" --custom-package "$APP_PKG" --extra-packages "$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)" \
  -F "$OUT/resources.ap_"

mkdir -p "$OUT/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$BASE/src/main/AndroidManifest.xml" "$OUT/resources.ap_" "$APP_PKG" > "$OUT/test-classes/com/android/tools/test_config.properties"
