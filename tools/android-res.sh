#!/usr/bin/env bash
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources).
# Needs Debian's aapt and android-framework-res:  apt-get install -y aapt android-framework-res
# Usage: android-res.sh BASEDIR BUILDDIR EXTRA_PACKAGES(colon-separated)
set -euo pipefail
base=$1 out=$2 extra=$3
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] ||
  { echo "android-res.sh: needs 'apt-get install -y aapt android-framework-res'" >&2; exit 1; }
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

gen=$out/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" "$out/classes"
res=() pkgs=$extra
# Each AAR that maven-dependency-plugin copied to $out/aars: its classes (classes.jar, libs/*.jar)
# go to target/classes, its res/ joins the merge, and its package gets an R class.
for aar in "$out"/aars/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; unz "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$out/classes"; done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || [ -s "$d/R.txt" ]; then
    if [ -d "$d/res" ]; then
      # aapt2-era AARs write <id name="x"/>; Debian's aapt (v1) only reads <item type="id" name="x"/>
      find "$d/res" -path '*/values*' -name '*.xml' -exec \
        sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$d/res")
    fi
    pkgs+=:$(manifest_package "$d/AndroidManifest.xml")
  fi
done
rm -f "$out/classes/META-INF/MANIFEST.MF"

# One aapt run: R.java for the app, the extra packages and every AAR package (same ids),
# plus the resource APK (manifest + resources + assets) for Robolectric's binary resource mode.
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets") || assets=()
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$pkgs" -J "$gen" -F "$out/resources.ap_"

# Tell Robolectric where they are (the file Android's Gradle plugin writes for unit tests).
mkdir -p "$out/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$out/resources.ap_" \
  "$(manifest_package "$base/src/main/AndroidManifest.xml")" \
  > "$out/test-classes/com/android/tools/test_config.properties"
