#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# copied the AARs to target/aar/{main,test}/*.aar.
#   1. unpack each AAR (classes.jar, libs/*.jar, res/, R.txt, AndroidManifest.xml)
#      and extract the classes into target/classes (main) or target/test-classes (test)
#      so that javac and surefire see them;
#   2. run AAPT1 once over app res + all library res: resources.ap_ (for Robolectric)
#      and R.java for the app package plus every library package that has resources;
#   3. write com/android/tools/test_config.properties for Robolectric.
# Usage: android-resources.sh <jar-tool> <app-package> <framework-res.apk>
set -euo pipefail
JAR=$1 PKG=$2 FW=$3
T=$PWD/target
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

# unzip is ~15x faster than one `jar xf` JVM per archive; jar (from the JDK) is the fallback
if command -v unzip >/dev/null; then x() { unzip -qo "$1" -d "$2"; }; else x() { (cd "$2" && "$JAR" xf "$1"); }; fi

unpack() { # $1 = dir holding *.aar, $2 = class output dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d" && mkdir -p "$d"
    x "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && x "$j" "$2"
    done
  done
  rm -rf "$2/META-INF"
}
unpack "$T/aar/main" "$T/classes"
unpack "$T/aar/test" "$T/test-classes"

# Newer AARs use value-resource syntax that only aapt2 accepts; rewrite it the way
# AGP's resource merger would before AAPT1 sees it:
#  - <id name="x"/>  (savedstate 1.1, lifecycle 2.3)          -> <item type="id" name="x"/>
#  - <attr format="..." name="android:y"/> (constraintlayout 2.1) -> <attr name="android:y"/>
for f in "$T"/aar/main/*/res/values*/*.xml; do
  [ -e "$f" ] || continue
  sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
         -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
         -e 's#<attr name="android:\([A-Za-z0-9_]*\)" format="[^"]*"#<attr name="android:\1"#g' "$f"
done
# aapt2 accepts forward @id/ references inside a layout (material 1.4 timepicker); AAPT1
# does not, so pre-declare every id listed in the libraries' R.txt files in an extra,
# lowest-priority overlay directory.
mkdir -p "$T/aapt1-ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat "$T"/aar/main/*/R.txt 2>/dev/null | sed -n 's#^int id \([A-Za-z0-9_]*\) .*#  <item type="id" name="\1"/>#p' | sort -u
  echo '</resources>'; } > "$T/aapt1-ids/values/ids.xml"

# -S order = overlay priority (first wins): app first, then libraries.
res=(-S src/main/res)
pkgs=()
for d in "$T"/aar/main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
res+=(-S "$T/aapt1-ids")
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  "${res[@]}" "${assets[@]}" \
  -I "$FW" \
  -J "$T/generated-sources/r" \
  --custom-package "$PKG" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
