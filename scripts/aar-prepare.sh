#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) after maven-dependency-plugin copied every AAR of the
# closure into target/aar/main (compile/runtime scope) or target/aar/test (test scope only). It:
#  0. unzips each AAR (classes.jar, libs/, res/, AndroidManifest.xml, R.txt) into target/aar/{main,test}/<name>/,
#  1. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only AARs),
#  2. runs Debian's aapt once over the app's res/ and every AAR's res/: R.java for the app package and
#     for each library package that has resources (--extra-packages), plus target/resources.ap_ for Robolectric.
# usage: aar-prepare.sh <basedir> <target-dir> <framework: android-all jar or framework-res.apk>
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK=$3
AAR=$TARGET/aar
GEN=$TARGET/generated-sources/r
mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$GEN"

for f in "$AAR"/main/*.aar "$AAR"/test/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d" && mkdir -p "$d"
    unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
    # aapt (v1) predates the <id name=".."/> shorthand that newer AARs use in values XML
    if [ -d "$d/res" ]; then
      { grep -rlZ --include='*.xml' '<id ' "$d/res" || true; } | xargs -0 -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
      # nor <macro> (material): each @macro/x reference takes the macro's value; a format given
      # again on a framework attr (constraintlayout) is dropped
      python3 "$BASE/scripts/aapt1-compat.py" "$d/res"
    fi
  fi
done

unzip_classes() {  # $1 = aar dir root, $2 = destination
  local d j
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
  return 0
}
[ -d "$AAR/main" ] && unzip_classes "$AAR/main" "$TARGET/classes"
[ -d "$AAR/test" ] && unzip_classes "$AAR/test" "$TARGET/test-classes"

res_args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$AAR"/main/*/ "$AAR"/test/*/; do
  [ -d "$d" ] || continue
  [ -d "${d}res" ] && res_args+=(-S "${d}res")
  if [ -s "${d}R.txt" ] && [ -f "${d}AndroidManifest.xml" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# the card-payment SDK's own classes (in the tree and in stubs/sdk) import eu.quamera.pia.R: its
# resources live in the app's res, so it gets an R of its own with the same ids
pkgs+=(eu.quamera.pia)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"
echo "aar-prepare: R for app + $(echo "$extra" | tr ':' '\n' | wc -l) library packages, $(( ${#res_args[@]} / 2 )) res dirs -> $TARGET/resources.ap_"
