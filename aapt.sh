#!/bin/bash
# Called by exec-maven-plugin in generate-sources.  $1 = project.build.directory
# 1) puts each AAR's classes.jar (+ libs/*.jar) into target/classes (test-scoped AARs: target/test-classes)
# 2) runs Debian's aapt over the app's res + every AAR's res: R.java for the app and each AAR package,
#    and target/resources.ap_ for Robolectric
set -euo pipefail
T=${1:-target}; B=$(cd "$(dirname "$0")" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "aapt.sh: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
for pair in main:classes test:test-classes; do
  for f in "$T/aar-files/${pair%%:*}"/*.aar; do
    [ -f "$f" ] || continue
    d=$T/aar-${pair%%:*}/$(basename "$f" .aar)
    [ "$d/.stamp" -nt "$f" ] || { rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; touch "$d/.stamp"; }
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$T/${pair#*:}"; fi
    done
  done
done
if [ -f "$T/resources.ap_" ] && [ -z "$(find "$B/src/main/res" "$B/src/main/assets" "$B/src/main/AndroidManifest.xml" "$T/aar-files" -newer "$T/resources.ap_" | head -1)" ]; then
  echo "aapt: up to date"; exit 0
fi
S=(-S "$B/src/main/res"); PKGS=()
for d in "$T"/aar-main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" "${S[@]}" -A "$B/src/main/assets" -I $FW \
  -J "$T/generated-sources/r" --extra-packages "$EXTRA" -F "$T/resources.ap_"
echo "aapt: R for org.drarator.admin.somayya + $EXTRA"
