#!/usr/bin/env bash
# Makes R (the app's and each AAR's) and the resource package with Debian's aapt.
# aapt.sh <unpacked AARs folder> <generated sources folder> <package file>
set -e
aars=$1 gen=$2 apk=$3
args=() pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] || continue
  args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p "$gen" src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$apk"
