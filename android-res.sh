#!/usr/bin/env bash
# Android build step for a plain Maven build. Run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin has copied every .aar (direct + transitive) to target/aars/.
#   1. unzips each aar to target/aars/<name>/ and its classes.jar (+ libs/*.jar) into
#      target/classes, so kotlinc, javac and surefire see the library classes
#      (Maven only puts the .aar zip itself on the classpath, which javac ignores);
#   2. runs aapt 1 once over app res + all library res (app first = highest priority), giving
#        target/generated-sources/r/**/R.java  app package + every library package with resources
#        target/resources.ap_                  binary resources apk that Robolectric loads
# usage: android-res.sh <basedir> <builddir> [aapt] [framework-res.apk]
set -euo pipefail
BASE=$1
OUT=$2
AAPT=${3:-aapt}
FRAMEWORK=${4:-/usr/share/android-framework-res/framework-res.apk}
AARS=$OUT/aars
GEN=$OUT/generated-sources/r

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

extract() { # <zip> <destdir>   (unzip is ~4x faster than the JDK's jar, which is the fallback)
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

res=(-S "$BASE/src/main/res")   # aapt 1: the first -S wins on duplicates, so app res goes first
pkgs=()
for aar in $(find "$AARS" -maxdepth 1 -name '*.aar' | LC_ALL=C sort); do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    extract "$aar" "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then extract "$jar" "$OUT/classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  # R.java only for packages that have resources (the aar's R.txt is not empty)
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done

rm -rf "$GEN" && mkdir -p "$GEN"
extra=$(IFS=:; echo "${pkgs[*]}")
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
