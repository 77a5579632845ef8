#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies
# has put the resolved AARs in target/aar/main (compile scope) and target/aar/test.
#  1. unzips each AAR into target/aar/<scope>/<name>/ (classes.jar, libs/, res/, manifest);
#  2. puts every AAR's classes.jar (+ libs/*.jar) on the class path by extracting it into
#     target/classes (compile-scope AARs) or target/test-classes (test/runtime-scope AARs);
#  3. runs Debian's aapt (v1) over src/main/res + every AAR's res/, writing R.java
#     (app package + one per AAR package via --extra-packages) and target/resources.ap_.
# Usage: android-res.sh <project.basedir> <project.build.directory>
set -euo pipefail
BASE=$1
TARGET=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

unpack_aars() { # <dir with *.aar> <class output dir>
  local dir=$1 dest=$2 aar d j
  mkdir -p "$dest"
  for aar in "$dir"/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
      # aapt v1 rejects constructs that newer AARs use in res/values*/*.xml:
      #  <id name="x"/>  ("Found tag id where item is expected")      -> <item type="id" name="x"/>
      #  <attr format="float" name="android:alpha"/> inside declare-styleable
      #                  ("Attribute "android:alpha" has already been defined") -> drop format
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        #  a layout that uses @id/x before the element declaring @+id/x -> every @id/ becomes @+id/
        find "$d/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
      touch "$d"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}
unpack_aars "$TARGET/aar/main" "$TARGET/classes"
unpack_aars "$TARGET/aar/test" "$TARGET/test-classes"

# aapt: app res first (first -S wins), then each AAR's res/
res_args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$TARGET"/aar/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

gen=$TARGET/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$gen" \
  -F "$TARGET/resources.ap_" \
  --extra-packages "$extra"
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs; R classes for: $extra"
