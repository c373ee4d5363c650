#!/usr/bin/env bash
# Android resource/AAR step for the Maven build (run by exec-maven-plugin in generate-sources).
#  1. unpack each AAR that maven-dependency-plugin copied to <aar-files>/ into <aars>/<name>/
#  2. unpack each AAR's classes.jar (and libs/*.jar) into target/classes, so javac, kotlinc
#     and the test class path see the library classes
#  3. run Debian's aapt over src/main/res + every AAR's res/ to make
#       - R.java for the app package and, via --extra-packages, for every AAR's package
#       - a resource apk (resources.arsc, compiled xml, binary manifest) for Robolectric
# usage: android-prep.sh <project dir> <build dir> <framework-res.apk>
set -euo pipefail
base=$1; build=$2; framework=$3
main=$base/src/main
aarfiles=$build/aar-files
aars=$build/aars
classes=$build/classes
rdir=$build/generated-sources/r
apk=$build/app-resources.apk

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "missing $framework: apt-get install android-framework-res" >&2; exit 1; }

unzip_to() { # zip dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

shopt -s nullglob
# When the set of AARs changed since the last run (a version bump without `mvn clean`), start over:
# old library classes would otherwise stay in target/classes. Nothing is compiled yet at this point.
stamp=$build/aars/.aar-list
list=$(cd "$build" && ls -l aar-files aar-files-test 2>/dev/null | awk '{print $5, $NF}')
if [ ! -f "$stamp" ] || [ "$list" != "$(cat "$stamp")" ]; then
  rm -rf "$aars" "$build/aars-test" "$classes" "$build/test-classes"
fi
mkdir -p "$aars" "$classes"
for f in "$aarfiles"/*.aar; do
  d=$aars/$(basename "$f" .aar)
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; unzip_to "$f" "$d"
    # aapt (v1) compatibility fixes for res/ written by newer build tools:
    #  - <id name="x"/> is not a values tag for aapt 1: write <item type="id" name="x"/>
    #  - <attr format=".." name="android:x"/> inside declare-styleable redefines a framework attr
    #  - "@id/x" before its "@+id/x" in the same layout is an error for aapt 1: write "@+id/x"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
    touch "$d/.unpacked"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip_to "$j" "$classes"; done
done
rm -f "$classes/META-INF/MANIFEST.MF"
# test-scoped AARs: classes only, for the test class path
for f in "$build"/aar-files-test/*.aar; do
  d=$build/aars-test/$(basename "$f" .aar)
  [ -f "$d/.unpacked" ] || { rm -rf "$d"; unzip_to "$f" "$d"; touch "$d/.unpacked"; }
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip_to "$j" "$build/test-classes"; done
done
rm -f "$build/test-classes/META-INF/MANIFEST.MF"
printf '%s' "$list" > "$stamp"

# resource dirs: the app's first (it wins), then the libraries
res_args=()
[ -d "$main/res" ] && res_args+=(-S "$main/res")
declare -A lib_rtxt   # library package -> its R.txt file(s)
for d in "$aars"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && lib_rtxt[$p]="${lib_rtxt[$p]:-} $d/R.txt"
  fi
done
asset_args=()
[ -d "$main/assets" ] && asset_args+=(-A "$main/assets")

rm -rf "$rdir" "$build/aapt-symbols"; mkdir -p "$rdir" "$build/aapt-symbols"
echo "aapt: ${#lib_rtxt[@]} library packages, $(( ${#res_args[@]} / 2 )) res dirs"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$rdir" \
  --extra-packages digital.antera.anteralibra:digital.antera.fingerprint \
  --output-text-symbols "$build/aapt-symbols" \
  -F "$apk"

# Library R classes: like the Android build does, each holds only the symbols its AAR's R.txt lists,
# with the final ids from aapt's R.txt (aapt --extra-packages would give every package the whole
# table: 41 copies of 42,000 lines here, 14 s of javac).
for p in "${!lib_rtxt[@]}"; do
  out=$rdir/${p//.//}/R.java; mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  cat ${lib_rtxt[$p]} 2>/dev/null | awk -v pkg="$p" '
    FNR == NR { want[$2 " " $3] = 1; next }
    ($2 " " $3) in want {
      t = $2
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); line = "    public static final int[] " $3 " = " v ";" }
      else line = "    public static final int " $3 " = " $4 ";"
      if (!(t in body)) order[++n] = t
      body[t] = body[t] line "\n"
    }
    END {
      print "package " pkg ";\n\n/** Generated by tools/android-prep.sh from aapt symbols. */\npublic final class R {"
      for (i = 1; i <= n; i++) { print "  public static final class " order[i] " {"; printf "%s", body[order[i]]; print "  }" }
      print "}"
    }' - "$build/aapt-symbols/R.txt" > "$out"
done
