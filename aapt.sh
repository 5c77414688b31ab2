#!/bin/sh
# Compiles src/main/res with the AARs' res into R.java and target/resources.ap_ (Debian's aapt).
set -e
cd "$(dirname "$0")/target"
RES=; PKGS=
for f in aar/*.aar test-aar/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}; rm -rf "$d"; unzip -q -o "$f" -d "$d"
  if [ "${f%%/*}" = aar ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r ${PKGS:+--extra-packages ${PKGS#:}} -F resources.ap_
