#!/usr/bin/env bash
# Unpacks each AAR (a folder per artifact), puts its classes in the output folder, and makes R
# (the app's and each AAR's) and the resource package with Debian's aapt.
# aapt.sh <AARs folder> <generated sources folder> <package file> <classes folder>
set -e
aars=$1 gen=$2 apk=$3 classes=$4
args=() pkgs=()
mkdir -p "$gen" "$classes" src/main/assets
for f in "$aars"/*.aar; do
  d=${f%.aar}
  [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && jar xf "$f"); }
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$classes" && jar xf "$j"); done
  [ -d "$d/res" ] || continue
  args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$apk"
