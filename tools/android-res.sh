#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:
#   android-res.sh <basedir> <build dir> <framework-res.apk>
# Input : <build>/aars/main/*.aar  AARs of compile/runtime scope (dependency:copy-dependencies)
#         <build>/aars/test/*.aar  AARs of every scope
# Output: <build>/aars/x/<name>/        each AAR unzipped
#         <build>/classes               classes.jar (+ libs/*.jar) of main AARs, unpacked
#         <build>/test-classes          the same for test-only AARs
#         <build>/generated-sources/r   R.java for the app packages (aapt) and each AAR package
#         <build>/r-symbols/R.txt       every resource symbol of the app with its id
#         <build>/resources.ap_         compiled resources (Robolectric: android_resource_apk)
set -euo pipefail
BASE=$1
OUT=$2
FRAMEWORK=$3

explode() { # <aar file> -> prints the unzipped dir
  local name dir
  name=$(basename "$1" .aar)
  dir="$OUT/aars/x/$name"
  if [ ! -d "$dir" ] || [ "$1" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
  fi
  echo "$dir"
}

unpack_classes() { # <aar dir> <dest>
  local d=$1 dest=$2 j
  mkdir -p "$dest"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$dest"
  done
  # keep META-INF/*.kotlin_module (Kotlin needs them to see top-level functions), drop signatures
  rm -f "$dest"/META-INF/MANIFEST.MF "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA
}

manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1/AndroidManifest.xml" | head -1; }

lib_res=()
declare -A rtxt   # AAR package -> its R.txt file(s)
for f in "$OUT"/aars/main/*.aar; do
  [ -f "$f" ] || continue
  d=$(explode "$f")
  unpack_classes "$d" "$OUT/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    lib_res+=("$d/res")
  fi
  # every AAR with resources of its own or of its dependencies (non-empty R.txt) reads its own R class
  if [ -s "$d/R.txt" ]; then
    pkg=$(manifest_pkg "$d")
    rtxt[$pkg]="${rtxt[$pkg]:-} $d/R.txt"
  fi
done
for f in "$OUT"/aars/test/*.aar; do
  [ -f "$f" ] || continue
  [ -f "$OUT/aars/main/$(basename "$f")" ] && continue
  d=$(explode "$f")
  unpack_classes "$d" "$OUT/test-classes"
done

# library res/ rewritten for aapt v1 + API-29 framework (see prep-res.py)
res_args=(-S "$BASE/src/main/res")
while IFS= read -r r; do res_args+=(-S "$r"); done < <(python3 "$(dirname "$0")/prep-res.py" "$FRAMEWORK" 29 "$OUT/aars/res" "${lib_res[@]}")

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

rm -rf "$OUT/generated-sources/r" "$OUT/r-symbols"
mkdir -p "$OUT/generated-sources/r" "$OUT/r-symbols"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets[@]}" \
  --output-text-symbols "$OUT/r-symbols" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/resources.ap_"
set +x

# R classes of the libraries, from the app's symbols and each library's R.txt (see gen-lib-r.py)
specs=()
for pkg in "${!rtxt[@]}"; do
  specs+=("$pkg=$(sed 's/^ //; s/ /,/g' <<<"${rtxt[$pkg]}")")
done
python3 "$(dirname "$0")/gen-lib-r.py" "$OUT/r-symbols/R.txt" "$OUT/generated-sources/r" "${specs[@]}"
